// Stand-in for the ACProgress library (cc.cloudist.acplibrary), written for this project;
// it holds only the members the app calls.
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
