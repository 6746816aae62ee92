package com.amazon.aws.console.mobile.plugin;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.amazon.aws.console.mobile.plugin.util.WebViewUtils;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CordovaInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A native piece of the page's chrome (bars, menus) that builds its own views next to the
 * Cordova WebView and fires document events back into the page.
 */
public abstract class UIPlugin {
    protected final CordovaInterface cordova;
    protected final CordovaWebView webView;

    /** Style attributes by name (for example "typeface"), set by the host. */
    private final Map<String, Object> styleAttrs = new HashMap<String, Object>();

    public UIPlugin(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /** Builds the plug-in's views; called before the layout manager places them. */
    public abstract void constructViews();

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public CordovaInterface getCordovaInterface() {
        return cordova;
    }

    public CordovaWebView getWebView() {
        return webView;
    }

    public void setStyleAttr(String name, Object value) {
        styleAttrs.put(name, value);
    }

    /** The style attribute of that name, or the default when none is set. */
    public Object getStyleAttrByNameWithDefault(String name, Object defaultValue) {
        Object value = styleAttrs.get(name);
        return value != null ? value : defaultValue;
    }

    /** Fires a document event in the page of this plug-in's WebView. */
    public void fireDocumentEvent(String eventName, JSONObject data) {
        WebViewUtils.fireDocumentEvent(eventName, data, webView);
    }

    /** Density-independent pixels to pixels for the host activity's screen. */
    public int dpToPixels(int dp) {
        return dpToPixels(dp, cordova.getActivity().getResources().getDisplayMetrics());
    }

    public static int dpToPixels(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
