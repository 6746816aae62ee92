/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core.views;

import android.app.Activity;
import android.os.Bundle;

/**
 * The SDK's sign-in screen. This stand-in shows nothing and closes at once: no sign-in happens, so
 * the caller's listener gets no session.
 */
public class MainActivity extends Activity {
    /** No sign-in step launched yet (the SDK's default launch mode). */
    public static final int NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
