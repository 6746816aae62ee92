/*
 * Listens for a dialog being cancelled, and kind decides what target is and what happens. With
 * kind 0, target is the MainActivity and its biometrics switch is turned back on. With any other
 * kind, target is a one-argument callback that receives false.
 */
package app.navigation2;

import android.content.DialogInterface;

import com.amazon.aws.console.mobile.ui.MainActivity;

import kotlin.jvm.functions.Function1;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch(kind) {
            // Biometrics dialog cancelled: keep the switch on
            case 0 -> ((MainActivity)target).getBinding().drawerSettings.biometricsSwitch.setChecked(true);
            default -> ((Function1)target).invoke(Boolean.FALSE);
        }
    }
}
