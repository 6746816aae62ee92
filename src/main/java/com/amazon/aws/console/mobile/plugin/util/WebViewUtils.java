package com.amazon.aws.console.mobile.plugin.util;

import android.webkit.WebView;

import com.amazon.cordova.api.LOG;

import org.json.JSONObject;

/**
 * Util class for helpful utilities related to the webview
 */
public class WebViewUtils {
	private static final String TAG = "WebViewUtils";
	/**
	 * Fires of a Javascript event to the given webview. The event is fully qualfied by the eventName,
	 * json data, and the given view
	 * 
	 * @param eventName Event name to fire (ex: native.pause)
	 * @param data JSONObject that provides the data for this event
	 * @param view The view associated with the event that gets notified
	 */
	public static void fireDocumentEvent(String eventName, JSONObject data, final WebView view) {
		// If eventName or view are null, return
		if (eventName == null || view == null) {
			return;
		}
		
		StringBuffer jsCommand = new StringBuffer("javascript:try {");
		
		// The event name is quoted as a string literal so it cannot break out of the call
		if (data == null) {
			jsCommand.append("cordova.fireDocumentEvent(" + JSONObject.quote(eventName) + ");");
		} else {
			jsCommand.append("cordova.fireDocumentEvent(" + JSONObject.quote(eventName) + ", " + data.toString() + ");");
		}
		
		jsCommand.append("}catch(err){}");
		LOG.d(TAG, "js url: " + jsCommand.toString());
		
		view.loadUrl(jsCommand.toString());
	}
	
	/**
     * Fires of a Javascript event without data to the given webview. The event is fully qualfied
     * by the eventName and the given view
     * 
     * @param eventName Event name to fire (ex: native.pause)
     * @param view The view associated with the event that gets notified
     */
    public static void fireDocumentEvent(String eventName, final WebView view) {
        fireDocumentEvent(eventName, null, view);
    }
}
