package pritalor.msell.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import pritalor.msell.NewLoginActivity;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

/**
 * The user's sign-in after the company check (LoginMainActivity, CheckUserActivity,
 * newRegistration). It is NewLoginActivity's login, opened on the checked company: the user name
 * from the check is filled in and the company's name heads the screen. updatedata reloads the
 * signed-in user's data from the menu, as the home screen's data update does.
 */
public class LoginActivity extends NewLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The company check has just stored the company's URLs: the login's requests go there.
        Variables.getAllUrlList(this);
        Intent intent = getIntent();
        String userName = intent.getStringExtra("user_name");
        String companyName = intent.getStringExtra("company_name");
        String loginUrl = intent.getStringExtra("login_url");
        if (userName != null) {
            ((EditText) findViewById(R.id.username_edit)).setText(userName);
        }
        if (companyName != null) {
            ((TextView) findViewById(R.id.tv_toolbar_text)).setText(companyName);
        }
        if (loginUrl != null) {
            Constants.setPrefrence(this, "login", loginUrl);
        }
    }

    /**
     * Reloads the user's data without leaving the calling screen: "HometoLogin" "1" makes the
     * login's data load end in a toast instead of opening a screen.
     */
    public void updatedata(Context con, String loginUrl, String userName, String companyId, String baseUrl, String password) {
        Constants.setPrefrence(con, "login", loginUrl);
        Constants.setPrefrence(con, "HometoLogin", "1");
        Variables.getAllUrlList(con);
        checklogindata1(con, userName, password, new Util(con).imei());
    }
}
