// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova;

import android.util.Base64;
import org.json.JSONArray;
import org.json.JSONException;

/** The arguments of one plug-in call, read by position. */
public class CordovaArgs {
    private final JSONArray baseArgs;

    public CordovaArgs(JSONArray args) {
        this.baseArgs = args;
    }

    public boolean isNull(int index) { return baseArgs.isNull(index); }

    public String getString(int index) throws JSONException { return baseArgs.getString(index); }

    public byte[] getArrayBuffer(int index) throws JSONException {
        return Base64.decode(baseArgs.getString(index), Base64.DEFAULT);
    }
}
