/*
 * Acts as a deferred setter for the configurations screen. invoke writes the held value into the
 * view model's search state when switchOn is 0, and into its filter state for any other value.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import app.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {

    public final Object value;
    public final ConfigurationsCenterScreen screen;
    public final int switchOn;

    public StateUpdateAction(ConfigurationsCenterScreen screen, Object value, int switchOn) {
        this.switchOn = switchOn;
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (switchOn) {
            case 0: {
                // The view model is read on each invoke, not captured at construction.
                MutableState mutableState = screen.getViewModel().searchState;
                Object value = this.value;
                // Any value that is not a String, including null, is stored as the empty string.
                // For example, 42 stores "" while "abc" stores "abc".
                if (!(value instanceof String)) {
                    value = null;
                }
                mutableState.setValue(value == null ? "" : value);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = screen.getViewModel().filterState;
                Object value = this.value;
                if (!(value instanceof String)) {
                    value = null;
                }
                mutableState.setValue(value == null ? "" : value);
                return Unit.INSTANCE;
            }
        }
    }
}
