// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova.api;

import android.app.Activity;
import java.util.concurrent.ExecutorService;

/** What a plug-in asks of the activity that hosts the WebView. */
public interface CordovaInterface {
    Activity getActivity();

    ExecutorService getThreadPool();
}
