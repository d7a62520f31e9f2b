/*
 * Application that returns a single e0 instance, built on itself, from a(), and on startup
 * initializes Intercom before calling SoLoader.d.
 */
package vn.draberex.workflow;

import android.app.Application;

import com.facebook.soloader.SoLoader;

import e.h.n.e0;
import e.h.n.t;

import io.intercom.android.sdk.Intercom;

public class MainApplication extends Application implements t {

    public final e0 host =
            new e0(this) {};


    @Override public e0 a() {
        return host;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        SoLoader.d(this, false);
    }
}
