/*
 * Click handler for the dialog that asks whether to turn biometrics off. Kind 0, the confirm path,
 * stores the Disable state in a coroutine, detaches the cancel listener from the activity's
 * cancelable dialog, shows a success alert, sends a success event and tracks the switch position.
 * Any other kind dismisses the dialog and puts the switch back on.
 */
package app.navigation2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.amazon.aws.fennoria.biometrics.BiometricsState;

import app.notify.Throttler;
import app.util2.MiscUtils;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Click handler for MainActivity's biometrics dialogs */
public final class MainActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityDialogListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            // Disabling biometrics confirmed
            case 0 -> {
                u4.LoggingExceptionHandler dispatcher = Throttler.dispatcher;
                // launch returns at once, so the state change runs later on Throttler's dispatcher
                // while the alert and events below go ahead without waiting for it.
                BuildersKt.launch(this.activity, dispatcher,
                        CoroutineStart.DEFAULT, (scope, continuation) -> disableBiometrics());
                Dialog cancelableDialog = this.activity.cancelableDialog;
                if (cancelableDialog != null) {
                    // Clearing the cancel listener stops a later cancel of that dialog from
                    // running whatever handler it had, such as one that turns the switch back on.
                    cancelableDialog.setOnCancelListener(null);
                }
                MainActivity activity2 = this.activity;
                String title = activity2.getString(R.string.biometrics_disable_title);
                String text = activity2.getString(R.string.biometrics_disable_success);
                (activity2.regionDialog = MainActivity.buildAlertDialog(activity2, title, text)).show();
                MiscUtils.sendEvent("a_f_bio_set_dis_success_shown", 0, null, 6, activity2.getMetricsTracker());
                // The switch's checked state is read at this moment, after the tap, and is not a
                // fixed off value.
                MainActivity.trackBiometricsToggle(activity2, activity2.getBinding().drawerSettings.biometricsSwitch.isChecked());
            }
            // Disabling biometrics declined: keep the switch on
            default -> {
                dialog.dismiss();
                this.activity.getBinding().drawerSettings.biometricsSwitch.setChecked(true);
            }
        }
    }

    /** What the confirmed dialog's coroutine does: stores biometrics as off. */
    private Unit disableBiometrics() {
        this.activity.getBiometricsManager().setState(BiometricsState.Disable);
        return Unit.INSTANCE;
    }

}
