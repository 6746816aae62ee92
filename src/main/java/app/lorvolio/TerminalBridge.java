/*
 * Receives calls from JavaScript in a web page and turns them into clipboard work on the main
 * thread. WebView invokes JavaScript interface methods off the main thread, so both entry points
 * skip blank input and post a ClipboardTask to a main-looper Handler. URLs are also compared
 * against the last one posted. The task calls back into sendEvent and showGrantDialog. Analytics
 * go through a lazily created manager. The dialog's open button hands the URL to the callback
 * given at construction.
 */
package app.lorvolio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.amazon.aws.console.mobile.R;

import app.analytics2.AnalyticsManager;
import app.util.KoinHolder;
import app.logging.LogFacade;

import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.FeatureArea;

import java.lang.ref.WeakReference;

public final class TerminalBridge implements KoinComponent {
    public static final LoginProviders Companion = new LoginProviders();
    /**
     * Held weakly so the bridge does not keep the activity alive; showGrantDialog checks it each
     * time.
     */
    public final WeakReference activityRef;
    public final Function1 callback;
    public final Context context;
    public final Handler handler;
    /**
     * Written only by onUrlDetected. It suppresses back-to-back repeats of the same URL, but any
     * different URL in between lets it through again.
     */
    public String lastUrl;
    /**
     * Holds a kotlin Lazy whose value is cast to AnalyticsManager on first use in sendEvent.
     * SYNCHRONIZED mode means concurrent first calls create it only once.
     */
    public final Object lazyPublisher;

    public TerminalBridge(Activity activity, Context context, Function1 callback) {
        callback.getClass();
        this.context = context;
        this.callback = callback;
        this.activityRef = new WeakReference(activity);
        // Bound to the main looper so posted tasks can use the clipboard, toasts and dialogs.
        this.handler = new Handler(Looper.getMainLooper());
        ServiceGetter recorderProvider = new ServiceGetter(this, 0);
        this.lazyPublisher = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, recorderProvider);
    }

    /**
     * Builds a tap event in the general feature area with the element and an optional detail, then
     * hands it to the lazily obtained manager. The dialog paths pass null as the detail.
     */
    public final void sendEvent(ElementName elementName, String tapDetail) {
        ((AnalyticsManager) ((Lazy) this.lazyPublisher).getValue()).trackEvent(AnalyticsEventFactory.buildTapEvent$default(AnalyticsEvents.Companion, elementName, FeatureArea.GENERAL, "LorvoLio terminal", tapDetail, null, null, null, null, null, 496));
    }

    public final void showGrantDialog(String url) {
        Activity activity = (Activity) this.activityRef.get();
        // An absent, finishing or destroyed activity cannot host a dialog, so only a warning is
        // logged. The URL has already been copied by this point.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogFacade logFacade = LogFacade.INSTANCE;
            Object[] objArr = new Object[0];
            logFacade.getClass();
            LogFacade.warning(objArr);
            return;
        }
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.kiro_grant_access_title);
            dialogBuilder.setMessage(activity.getString(R.string.kiro_grant_access_message, url));
            // Open in browser: the event, then the URL to the bridge callback
            dialogBuilder.setPositiveButton(R.string.kiro_open_in_browser, (dialog, which) -> {
                sendEvent(ElementName.KIRO_CLI_LOGIN_URL_OPENED, (String) null);
                callback.invoke(url);
            });
            // Dismiss: the event only
            dialogBuilder.setNegativeButton(R.string.kiro_dismiss, (dialog, which) -> sendEvent(ElementName.KIRO_CLI_LOGIN_URL_DISMISSED, (String) null));
            // Back cancels the dialog.
            dialogBuilder.setCancelable(true);
            dialogBuilder.show();
            // Sent only after show returns. If building or showing throws, the catch logs and this
            // event is never recorded.
            sendEvent(ElementName.KIRO_CLI_LOGIN_ALERT_SHOWN, (String) null);
        } catch (Exception e) {
            LogFacade logFacade2 = LogFacade.INSTANCE;
            Object[] objArr2 = new Object[0];
            logFacade2.getClass();
            LogFacade.error(objArr2);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }

    @JavascriptInterface
    public final void onTextSelected(String text) {
        text.getClass();
        if (!StringsKt.isBlank(text)) {
            this.handler.post(new ClipboardTask(this, text, 1));
        }
    }

    @JavascriptInterface
    public final void onUrlDetected(String url) {
        url.getClass();
        // Example: A then A posts one task, while A, B, A posts three. The field is set before
        // posting, so a duplicate that arrives before the task runs is still dropped.
        if (!StringsKt.isBlank(url) && !url.equals(this.lastUrl)) {
            this.lastUrl = url;
            this.handler.post(new ClipboardTask(this, url, 0));
        }
    }
}
