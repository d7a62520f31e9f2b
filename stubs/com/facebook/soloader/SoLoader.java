// Stand-in for the native-library loader: this app ships no native libraries.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void d(Context context, boolean nativeExopackage) {
    }
}
