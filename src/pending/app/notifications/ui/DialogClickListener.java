/*
 * Handles button presses for several dialogs, with kind choosing how the untyped target is used.
 * Kind 0 runs a deferred action and then dismisses the dialog, and kind 1 asks the in-app update
 * coordinator to complete an update. Kind 2 passes the press to a two-argument callback, and any
 * other kind reports a login-URL dismissal to a terminal bridge.
 */
package app.notifications.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.google.android.play.core.install.InstallException;

import app.ui.DeferredAction;
import app.navigation2.AppUpdateHandler;
import app.misc.AppUpdateCoordinator;
import app.misc.InAppUpdateManager;
import app.misc.InstallRunnable;
import app.misc.UpdateHandler;
import app.misc.UpdateLogger;
import app.util.TaskUtils;
import app.util.TaskCompletionSource;
import app.lorvolio.TerminalBridge;
import analytics.ElementName;

import kotlin.jvm.functions.Function2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                ((DeferredAction) target).invoke();
                dialog.dismiss();
                return;
            case 1:
                InAppUpdateManager inAppUpdateManager = (InAppUpdateManager) ((AppUpdateHandler) target).getAppUpdateManager();
                AppUpdateCoordinator appUpdateCoordinator = inAppUpdateManager.coordinator;
                String packageName = inAppUpdateManager.context.getPackageName();

                UpdateHandler updateHandler = appUpdateCoordinator.updateHandler;
                // Without an update handler the completion cannot be posted. Instead, it logs
                // error -9 at Android's error level (6) when the PlayCore tag allows that level,
                // and builds a task failed with an InstallException of the same code.
                if (updateHandler == null) {
                    UpdateLogger updateLogger = AppUpdateCoordinator.logger;
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = -9;
                    updateLogger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", UpdateLogger.format(updateLogger.prefix, "onError(%d)", objArr2));
                    }
                    TaskUtils.fail(new InstallException(-9));
                } else {
                    AppUpdateCoordinator.logger.info("completeUpdate(%s)", packageName);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The completion runnable is wrapped in a second runnable bound to the update
                    // handler, and only the wrapper is posted to the handler's queue. Both
                    // runnables share one TaskCompletionSource.
                    InstallRunnable CompleteUpdateRunnable = new InstallRunnable(appUpdateCoordinator, taskCompletionSource, taskCompletionSource, packageName, 1);
                    InstallRunnable runInstallRunnable = new InstallRunnable(updateHandler, taskCompletionSource, taskCompletionSource, CompleteUpdateRunnable, 2);

                    updateHandler.getHandler().post(runInstallRunnable);
                }
                return;
            // Passes the dialog and the pressed button id through unchanged.
            case 2:
                ((Function2) target).invoke(dialog, i);
                return;
            default:
                ((TerminalBridge) target).sendEvent(ElementName.KIRO_CLI_LOGIN_URL_DISMISSED, null);
        }
    }
}
