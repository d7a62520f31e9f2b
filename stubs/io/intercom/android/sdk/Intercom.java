// Stand-in for the Intercom SDK: reaches no server.
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {
    public static void initialize(Application application, String apiKey, String appId) {
    }
}
