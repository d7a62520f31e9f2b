package vn.draberex.workflow;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;

import e.h.n.o;
import e.m.a.s;

public class MainActivity extends o implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Stored keys are cleared only when the cursor has at least one row, so a null or empty result
     * leaves the previous values in place.
     */
    public void cacheSettings(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                SharedPreferences sp = getSharedPreferences("base.wework", MODE_PRIVATE);
                sp.edit().remove("access_token").apply();
                sp.edit().remove("client_key").apply();
                sp.edit().remove("sys_url").apply();
                sp.edit().remove("share_url").apply();
                sp.edit().remove("socket_url").apply();
                sp.edit().remove("intercom_token").apply();
                sp.edit().remove("firebase_token").apply();
                sp.edit().remove("system_secure").apply();
                // Rows are applied in order, so if a key repeats, the last row's value is the one
                // kept.
                while (!cursor.isAfterLast()) {
                    String key = s.D(cursor, cursor.getColumnIndex("key"));
                    // The literal is compared against key, so a null key matches nothing and that
                    // row is skipped.
                    if ("client_key".equals(key)) {
                        sp.edit().putString("client_key", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("access_token".equals(key)) {
                        sp.edit().putString("access_token", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("sys_url".equals(key)) {
                        sp.edit().putString("sys_url", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("share_url".equals(key)) {
                        sp.edit().putString("share_url", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("socket_url".equals(key)) {
                        sp.edit().putString("socket_url", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("intercom_token".equals(key)) {
                        sp.edit().putString("intercom_token", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("firebase_token".equals(key)) {
                        sp.edit().putString("firebase_token", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    if ("system_secure".equals(key)) {
                        sp.edit().putString("system_secure", s.D(cursor, cursor.getColumnIndex("value"))).apply();
                    }
                    cursor.moveToNext();
                }
            }
        } catch (SQLiteException e) {

        } finally {
            // Destroying loader 1 means the next initLoader in onResume builds a new loader and
            // runs the query again.
            if (cursor != null) {
                getLoaderManager().destroyLoader(1);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        // Receivers registered for the action "onConfigurationChanged" get the new Configuration
        // under the extra "newConfig".
        sendBroadcast(intent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With null projection, selection and sort order, the query asks for every row and column
        // in the provider's own order.
        return new CursorLoader(this, Uri.parse("content://vn.draberex.message/cte"), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        cacheSettings(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Id 1 must match the id destroyed in cacheSettings.
        getLoaderManager().initLoader(1, null, this);
    }

}
