/*
 * Runs one of two actions picked by a selector that is fixed at construction, and both first set a
 * shared r2.v0 state to false. Selector 0 then records a CONFIGURATIONS_MENU action through the
 * screen's trackCreateAction. Every other selector instead passes that action to
 * maybeShowNotificationPrompt on the screen's V() result, but only when that result is a
 * MainActivity. Both paths return the shared is.z_2.a value.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;

import analytics.UiAction;
import androidx.fragment.app.h0_2;

public final class ConfigurationsMenuAction implements xs.a_2 {

    // Selects which callback invoke() runs.
    public final int selector;

    public final ConfigurationsCenterScreen screen;

    public final r2.v0 popupsVisible;

    public ConfigurationsMenuAction(ConfigurationsCenterScreen configurationsCenterScreen, r2.v0 mutableState, int i6) {
        this.selector = i6;
        this.screen = configurationsCenterScreen;
        this.popupsVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        int i6 = this.selector;
        ConfigurationsCenterScreen configurationsCenterScreen = this.screen;
        r2.v0 mutableState = this.popupsVisible;
        switch (i6) {
            case 0:
                // The state is cleared before the follow-up call in both branches, so it already
                // reads false while tracking or prompting runs.
                mutableState.setValue(Boolean.FALSE);
                configurationsCenterScreen.trackCreateAction(UiAction.CONFIGURATIONS_MENU);
                return is.z_2.a;
            // Any selector other than 0, including negative values, runs this branch.
            default:
                mutableState.setValue(Boolean.FALSE);
                h0_2 hostActivity = configurationsCenterScreen.V();
                // A null result or a non-MainActivity host skips the prompt without error.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.maybeShowNotificationPrompt(UiAction.CONFIGURATIONS_MENU);
                }
                return is.z_2.a;
        }
    }
}
