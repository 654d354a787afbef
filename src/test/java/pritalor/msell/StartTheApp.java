package pritalor.msell;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start of the app (not part of the test run): from the launcher through consent,
 * splash, company check, login and attendance to the home screen, as the seed user given by
 * msell.user / msell.password (default junior), against the server that msell.server names (or
 * one started here). It prints each screen it reaches and what it shows, and saves the home
 * screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AppStart.pointAtServer();
        System.out.println("server: " + System.getProperty("msell.server"));
        AppStart.phone();
        AppStart.tell = true;
        Activity home = AppStart.markAttendance(AppStart.signIn(System.getProperty("msell.user", "junior"),
                System.getProperty("msell.password", "junior123")));
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen saved: target/home.png");
        if (server != null) {
            server.stop(0);
        }
    }
}
