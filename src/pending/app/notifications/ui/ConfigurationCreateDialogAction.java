/*
 * Zero-argument callback bound to a create-configuration dialog, with kind choosing the action: 0
 * dismisses the dialog's currently held Dialog, and any other kind opens a new
 * ConfigurationOptionsDialog via j0 with the dialog's r() and "g2"; both return the shared unit.
 */
package app.notifications.ui;

import android.app.Dialog;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;

public final class ConfigurationCreateDialogAction implements xs.a_2 {
    public final int kind;
    public final ConfigurationCreateDialog dialog;

    public ConfigurationCreateDialogAction(ConfigurationCreateDialog configurationCreateDialog, int i) {
        this.kind = i;
        this.dialog = configurationCreateDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        is.z_2 unit = is.z_2.a;
        ConfigurationCreateDialog configurationCreateDialog = this.dialog;
        switch (i) {
            case 0: {
                Dialog shownDialog = configurationCreateDialog.d1_3;
                // d1_3 can be null, in which case kind 0 does nothing but return unit.
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return unit;
            }
            default: {
                ConfigurationOptionsDialog.Companion.getClass();
                new ConfigurationOptionsDialog().j0(configurationCreateDialog.r(), "g2");
                return unit;
            }
        }
    }
}
