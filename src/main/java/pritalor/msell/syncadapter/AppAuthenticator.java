/*
 * Serves the account framework for this app: adding an account, or asking for a token when none is
 * cached, both answer with a Bundle whose "intent" entry launches NewMainActivity. That intent
 * carries the framework's response object, the account type and the requested token type, so the
 * activity can complete the request. getAuthToken first checks AccountManager's cache and, on a
 * hit, returns the token directly with no screen. Every other operation returns null.
 */
package pritalor.msell.syncadapter;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import pritalor.msell.NewMainActivity;

public class AppAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Kept to build the login intents and to reach AccountManager in getAuthToken.
     */
    private Context context;

    public AppAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Per the framework signature, s is the account type and s1 the requested token type. The
     * framework starts the returned "intent" entry, which is the key named by
     * AccountManager.KEY_INTENT.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s1, String[] strings, Bundle bundle) throws NetworkErrorException {
        // creates an activity intent which handles user login

        final Intent intent =new Intent(context, NewMainActivity.class);

        intent.putExtra("ACCOUNT TYPE", s);

        intent.putExtra("full_access", s1);


        intent.putExtra("is_adding_new_account", true);
        // Passing the response lets the launched activity deliver the new account, or an error,
        // back to the caller that started the add.
        intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);

        final Bundle bundle1 =new Bundle();

        bundle1.putParcelable("intent", intent);

        return bundle1;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        // get the AccountManager

        final AccountManager accountManager = AccountManager.get(context);

        // extract the token

        String authToken = accountManager.peekAuthToken(account, s);

        // Empty and null are treated alike: either way the check below fails and the login screen
        // is returned instead of a token.
        if(TextUtils.isEmpty(authToken)){
            authToken = null;
        }

        if (!TextUtils.isEmpty(authToken)){
            final Bundle bundle1 =new Bundle();
            bundle1.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            bundle1.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            bundle1.putString(AccountManager.KEY_AUTHTOKEN, authToken);

            return bundle1;
        }

        // No cached token: this is the same login screen as addAccount, minus the new-account
        // flag, with the token type s placed under "full_access".
        final Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        intent.putExtra("ACCOUNT TYPE", account.type);
        intent.putExtra("full_access", s);

        final Bundle bundle1 =new Bundle();

        bundle1.putParcelable("intent", intent);

        return bundle1;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }
}
