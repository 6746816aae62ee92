/*
 * Resolves a dependency by class from the root scope of KoinHolder's registry each time it is
 * invoked: switchingField 0 yields an AwsConsoleUrls and any other value a MetricsListener.
 */
package notifications;

import analytics.MetricsListener;
import app.config.AwsConsoleUrls;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.PushServicesUnavailableScreen;
import app.util2.MiscUtils;
import app.util.KoinHolder;
import kotlin.jvm.functions.Function0;

public final class PushServicesProvider implements Function0 {

    public final int switchingField;

    public final PushServicesUnavailableScreen $screen;

    public PushServicesProvider(PushServicesUnavailableScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.switchingField;
        PushServicesUnavailableScreen $screen = this.$screen;

        // The lookup runs at every invoke, against the root scope rather than any scope tied to
        // the screen.
        switch (switchingField) {
            case 0:
                return MiscUtils.resolveWithType(AwsConsoleUrls.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            default:
                return MiscUtils.resolveWithType(MetricsListener.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        }
    }
}
