// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova.api;

import android.util.Log;

/** Log calls of the plug-ins, passed on to android.util.Log. */
public final class LOG {
    private LOG() {}

    public static void d(String tag, String message) { Log.d(tag, String.valueOf(message)); }

    public static void d(String tag, String message, Throwable t) { Log.d(tag, String.valueOf(message), t); }

    public static void i(String tag, String message) { Log.i(tag, String.valueOf(message)); }

    public static void i(String tag, String message, Throwable t) { Log.i(tag, String.valueOf(message), t); }

    public static void e(String tag, String message) { Log.e(tag, String.valueOf(message)); }

    public static void e(String tag, String message, Throwable t) { Log.e(tag, String.valueOf(message), t); }
}
