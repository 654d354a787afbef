package pritalor.msell.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands AppAuthenticator to the account framework for the app's sync account.
 */
public class AuthenticatorService extends Service {

    private AppAuthenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new AppAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
