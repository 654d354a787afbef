package pritalor.msell.databaseFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database, created as the screens create it, keeps what its insert method writes. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseManipulateTest {

    @Before
    public void newInstall() throws Exception {
        pritalor.msell.AppStart.newInstall();
    }

    @Test
    public void consentRowWrittenByInsertDataIsReadBack() {
        DataBaseManipulate db = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        ContentValues cv = new ContentValues();
        cv.put("status", "1");
        assertTrue(db.InsertData("prominent_disclosure", cv, "id") > 0);

        Cursor cr = db.getProminentDisclosureStatus();
        assertEquals(1, cr.getCount());
        cr.moveToFirst();
        assertEquals("1", cr.getString(cr.getColumnIndex("status")));
        cr.close();
    }
}
