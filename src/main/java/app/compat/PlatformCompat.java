/*
 * Collects one-line static forwarders to Android framework and ICU methods for icons, display
 * cutouts, text views, view configuration, digit symbols, handlers, pictures and job parameters,
 * so callers reach them through one class. The class keeps no state, and each method makes only
 * the single platform call it wraps. The icon helpers take an Object and cast it to Icon, so
 * passing anything else fails with ClassCastException.
 */
package app.compat;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;


import java.util.List;
import java.util.concurrent.Executor;

/** Static wrappers around platform API calls. */
public abstract class PlatformCompat {

    /**
     * Returns the Icon type constant, which tells callers which of the resource or URI accessors
     * below fits this icon.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    /**
     * The framework throws IllegalStateException here unless the icon is a resource icon, so check
     * getIconType first.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    /**
     * Like getIconResId, this only suits icons whose type carries a URI; other icon types are
     * rejected by the framework.
     */
    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static Executor getMainThreadExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void setBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static List getCutoutBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static int getCutoutSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getCutoutSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params textMetricsParamsOf(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }

    public static boolean shouldShowMenuShortcutsCompat(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * The result holds the digit strings for zero through nine in the locale's numbering system,
     * indexed by digit value.
     */
    public static String[] getLocalDigits(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * Every runnable posted here carries the same fixed token, "retry_token", so passing that
     * token to the handler's removal methods drops all of them together.
     */
    public static boolean postDelayedWithToken(Handler handler, Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, "retry_token", delayMillis);
    }

    /**
     * Messages sent through the returned handler are asynchronous, so synchronous barriers on the
     * looper do not hold them back.
     */
    public static Handler asyncHandlerFor(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Bitmap pictureToBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }

    public static void ensureNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static Handler asyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
