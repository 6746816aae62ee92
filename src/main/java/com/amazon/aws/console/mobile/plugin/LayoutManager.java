package com.amazon.aws.console.mobile.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CordovaInterface;

/**
 * Places the Cordova WebView and the UI plug-ins' views into the activity's root layout.
 *
 * @param <T> the kind of root layout
 */
public abstract class LayoutManager<T extends ViewGroup> {
    protected final CordovaWebView appView;
    protected final CordovaInterface ctx;
    protected final Activity activity;
    protected final T layout;

    public LayoutManager(CordovaWebView appView, CordovaInterface ctx, T layout) {
        this.appView = appView;
        this.ctx = ctx;
        this.activity = ctx.getActivity();
        this.layout = layout;
    }

    /** Adds the WebView and the plug-in views to the layout. */
    public abstract void assembleLayout();
}
