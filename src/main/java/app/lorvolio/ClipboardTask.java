/*
 * Runs on the bridge's main-thread handler and puts text from the web page on the system
 * clipboard. Mode 0 treats the text as a sign-in URL. After copying it, the task records an
 * analytics event tagged with the provider that LoginProviders derives from the URL. It then asks
 * the bridge to show a dialog offering to open the URL. Any other mode copies a selection and,
 * below Android 13, shows a short toast. Both paths catch and log any exception, so nothing
 * escapes to the handler.
 */
package app.lorvolio;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.amazon.aws.console.mobile.R;

import analytics.ElementName;

// Mode 0 copies a detected login URL and offers to open it; any other mode copies selected text.
public final class ClipboardTask implements Runnable {
    public final int mode;
    public final TerminalBridge bridge;
    public final String text;

    public ClipboardTask(TerminalBridge terminalBridge, String text, int mode) {
        this.mode = mode;
        this.bridge = terminalBridge;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TerminalBridge terminalBridge = this.bridge;
                String url = this.text;
                try {
                    Object systemService = terminalBridge.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // getClass() throws if no clipboard service comes back, and the catch below
                    // then logs instead of copying.
                    systemService.getClass();
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Kiro CLI URL", url));
                    ElementName elementName = ElementName.KIRO_CLI_LOGIN_URL_TYPE;
                    LoginProviders loginProviders = TerminalBridge.Companion;
                    loginProviders.getClass();
                    // The event is sent before the dialog is requested. If sendEvent throws, the
                    // catch below runs and no dialog is shown.
                    terminalBridge.sendEvent(elementName, LoginProviders.detectProvider(url));
                    terminalBridge.showGrantDialog(url);
                    return;
                } catch (Exception e) {
                    app.logging.LogFacade logFacade = app.logging.LogFacade.INSTANCE;
                    Object[] objArr = new Object[0];
                    logFacade.getClass();
                    app.logging.LogFacade.error(objArr);
                    return;
                }
            default:
                Context context = this.bridge.context;
                String selection = this.text;
                try {
                    Object systemService2 = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    systemService2.getClass();
                    ((ClipboardManager) systemService2).setPrimaryClip(ClipData.newPlainText("LorvoLio selection", selection));
                    // Android 13 and later show their own confirmation when the clipboard changes,
                    // so the toast is shown only on older releases.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    app.logging.LogFacade logFacade2 = app.logging.LogFacade.INSTANCE;
                    Object[] objArr2 = new Object[0];
                    logFacade2.getClass();
                    app.logging.LogFacade.error(objArr2);
                    return;
                }
        }
    }
}
