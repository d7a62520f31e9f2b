// Stand-in for the message app's settings provider: rows of key and value in an in-memory SQLite table cte.
package vn.draberex.message;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Rows last only as long as the database made in onCreate, and update and delete change nothing
 * and return zero.
 */
public class SettingsProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE cte (key TEXT, value TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("cte", projection, selection, args, null, null, sortOrder);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("cte", null, values));
    }

    @Override public String getType(Uri uri) { return null; }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
