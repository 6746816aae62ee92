/*
 * Supplies the opt-in screen's host activity on demand. Both branches call requireActivity, so
 * switchingField does not change the result, and the lookup happens at each invoke rather than
 * when the provider is built.
 */
package notifications;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen;

public final class OptInScreenActivityProvider implements kotlin.jvm.functions.Function0 {

    public final int switchingField;

    public final NotificationsOptInScreen $screen;

    public OptInScreenActivityProvider(NotificationsOptInScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.switchingField;

        switch (switchingField) {
            case 0:
                return this.$screen.requireActivity();
            default:
                return this.$screen.requireActivity();
        }
    }
}
