package app.lorvolio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.amazon.aws.console.mobile.R;

import app.analytics2.AnalyticsManager;
import app.dialogs.DialogClickListener2;
import app.notifications.ui.DialogClickListener;
import app.util.KoinHolder;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.FeatureArea;

import java.lang.ref.WeakReference;

/**
 * JavaScript bridge from the terminal WebView; its callbacks run on a WebView thread, so any UI
 * work is posted to the main-thread handler.
 */
public final class TerminalBridge implements pw.a_2 {
    public static final LoginProviders Companion = new LoginProviders();
    public final WeakReference activityRef;
    public final xs.l callback;
    public final Context context;
    public final Handler handler;
    public String lastUrl;
    public final Object lazyPublisher;

    public TerminalBridge(Activity activity, Context context, xs.l callback) {
        callback.getClass();
        this.context = context;
        this.callback = callback;
        // The activity is held weakly so the bridge does not keep a finished activity alive.
        this.activityRef = new WeakReference(activity);
        this.handler = new Handler(Looper.getMainLooper());
        RecorderProvider recorderProvider = new RecorderProvider(this, 0);
        // The analytics manager is created lazily on first use, guarded by a lock because bridge
        // calls come from several threads.
        this.lazyPublisher = is.a_2.c(is.h_2.SYNCHRONIZED, recorderProvider);
    }

    public final void sendEvent(ElementName elementName, String str) {
        ((AnalyticsManager) ((is.g_2) this.lazyPublisher).getValue()).record(AnalyticsEventFactory.buildTapEvent(AnalyticsEvents.Companion, elementName, FeatureArea.GENERAL, "LorvoLio terminal", str, null, null, null, null, null, 496));
    }

    public final void showGrantDialog(String str) {
        Activity activity = (Activity) this.activityRef.get();
        // No dialog is shown for a gone, finishing or destroyed activity, because showing one
        // there would fail.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            i.a_2 logFacade = sx.a_2.a;
            Object[] objArr = new Object[0];
            logFacade.getClass();
            i.a_2.v(objArr);
            return;
        }
        try {
            androidx.room.d0_2 dialogBuilder = new androidx.room.d0_2(activity);
            k.e_2 resourceContext = (k.e_2) dialogBuilder.x;
            resourceContext.d = resourceContext.a.getText(R.string.kiro_grant_access_title);
            resourceContext.f = activity.getString(R.string.kiro_grant_access_message, str);
            DialogClickListener2 dialogClickListener2 = new DialogClickListener2(6, this, str);
            resourceContext.g = resourceContext.a.getText(R.string.kiro_open_in_browser);
            resourceContext.h = dialogClickListener2;
            DialogClickListener dialogClickListener = new DialogClickListener(3, this);
            resourceContext.i = resourceContext.a.getText(R.string.kiro_dismiss);
            resourceContext.j = dialogClickListener;
            // Setting m to true makes the dialog cancelable.
            resourceContext.m = true;
            dialogBuilder.w();
            sendEvent(ElementName.KIRO_CLI_LOGIN_ALERT_SHOWN, (String) null);
        } catch (Exception e) {
            i.a_2 logFacade2 = sx.a_2.a;
            Object[] objArr2 = new Object[0];
            logFacade2.getClass();
            i.a_2.m(objArr2);
        }
    }

    @Override
    public final ow.a_2 getKoin() {
        return KoinHolder.koin();
    }

    @JavascriptInterface
    public final void onTextSelected(String str) {
        str.getClass();
        if (!gt.q_2.M(str)) {
            this.handler.post(new ClipboardTask(this, str, 1));
        }
    }

    @JavascriptInterface
    public final void onUrlDetected(String str) {
        str.getClass();
        // Only a URL that differs from the previous one is handled, so a repeated detection of the
        // same URL does not copy it again or reopen the dialog.
        if (!gt.q_2.M(str) && !str.equals(this.lastUrl)) {
            this.lastUrl = str;
            this.handler.post(new ClipboardTask(this, str, 0));
        }
    }
}
