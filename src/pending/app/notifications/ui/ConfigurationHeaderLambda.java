/*
 * Supplier that builds a header component for a configuration details fragment by passing a
 * ConfigurationHeaderBuilder, holding the configuration and the fragment, to
 * HeaderComponentKt.headerComponent.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

public final class ConfigurationHeaderLambda implements xs.a_2 {

    public final int kind;

    public final NotificationConfiguration configuration;

    public final ConfigurationDetailsFragment fragment;

    @Override
    public final Object invoke() {
        // Kind 0 maps to builder kind 1, and every other kind maps to builder kind 2. The builder
        // therefore never receives kind 0 from this class.
        switch (this.kind) {
            case 0:
                return HeaderComponentKt.headerComponent(
                    new ConfigurationHeaderBuilder(
                        this.configuration,
                        this.fragment,
                        1
                    )
                );
            default:
                return HeaderComponentKt.headerComponent(
                    new ConfigurationHeaderBuilder(
                        this.configuration,
                        this.fragment,
                        2
                    )
                );
        }
    }

    public ConfigurationHeaderLambda(
        final NotificationConfiguration configuration,
        final ConfigurationDetailsFragment fragment,
        final int kind
    ) {
        this.kind = kind;
        this.configuration = configuration;
        this.fragment = fragment;
    }
}
