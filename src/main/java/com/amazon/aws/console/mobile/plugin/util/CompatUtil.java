package com.amazon.aws.console.mobile.plugin.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.amazon.cordova.api.LOG;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatUtil {
    private static final String TAG = "CompatUtil";

    /**
     * Picks the background setter that the running API level provides.
     */
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Generate a value suitable for use in View.setId in a UI widget.
     * If possible, will use View.generateViewId. See the Javadoc regarding View.generateViewId for more information.
     * As a fallback (for backwards compatibility), an atomic counter generates values from 1 to
     * 0x00FFFFFF (just under 16.7 million), rolling over after that.
     * @return a generated ID
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    public static int generateViewId()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LOG.d(TAG, "Calling View.generateViewId()");
            return View.generateViewId();
        } else {
            LOG.d(TAG, "Calling backwards compatible generateViewId()");
            for (;;) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                // The fallback wraps to 1 past 0x00FFFFFF, so ids stay positive and below the aapt
                // range.
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over
                // This compare-and-set loop retries when another thread wins, so each returned id
                // is unique until the counter wraps.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }
}
