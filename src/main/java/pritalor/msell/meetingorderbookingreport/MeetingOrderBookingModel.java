/*
 * Declares an empty class with no fields, constructors or methods.
 */
package pritalor.msell.meetingorderbookingreport;

public class MeetingOrderBookingModel {
}
