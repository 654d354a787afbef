package pritalor.msell.createRetailer;

import pritalor.msell.CreateRetailerActivity1;

/**
 * Retailer creation for a company whose retailer-creation module id is "2" (BeatFragment opens it
 * then): the same form as CreateRetailerActivity1, but the mobile number is always verified by OTP
 * before the retailer is saved.
 */
public class CreateRetailerWithOTP extends CreateRetailerActivity1 {
    {
        otpAlways = true;
    }
}
