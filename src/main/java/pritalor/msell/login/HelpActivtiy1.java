package pritalor.msell.login;

import pritalor.msell.tools.HelpActivtiy;

/**
 * The help desk screen opened from the login screens ("forget password", help icon). No user is
 * signed in there, so Back and Up return to the login screen instead of a dashboard.
 */
public class HelpActivtiy1 extends HelpActivtiy {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
