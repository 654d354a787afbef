package pritalor.msell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own Application starts under its manifest, with its linked resources. */
@RunWith(RobolectricTestRunner.class)
public class MainAppNewTest {

    @Test
    public void applicationStartsWithFrescoAndResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainAppNew);
        assertTrue(com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized());
        assertEquals("mSELL", app.getString(R.string.app_name));
    }
}
