package pritalor.msell;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MainAppNew extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Fresco must be set up here, before any activity inflates Fresco views.
        Fresco.initialize(this);
    }

}
