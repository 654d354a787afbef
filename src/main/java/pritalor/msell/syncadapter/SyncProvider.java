package pritalor.msell.syncadapter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The content provider of the sync authority "pritalor.msell" that SyncAdapter runs under. It holds
 * no rows of its own: the data lives in DataBaseManipulate. SyncAdapter notifies URI after each sync
 * so that screens observing it (Retailer) reload.
 */
public class SyncProvider extends ContentProvider {

    public static final String AUTHORITY = "pritalor.msell";
    public static final Uri URI = Uri.parse("content://" + AUTHORITY);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
