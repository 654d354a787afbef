/*
 * Empty public class with no fields, methods or constructors declared.
 */
package pritalor.msell.ranking;

public class UserRankingRecyclerAdapter1 {
}
