/*
 * Builds header and page content for a notification configuration details screen, choosing the
 * behavior by a variant fixed at construction. Variant 0 adds a header whose content is a
 * ConfigurationHeaderContent of variant 1. The default variant adds a variant 0 header plus a
 * label body. Variants 1 and 2 fill a header's title and subtitle from the configuration name and
 * the fragment's string resources.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentImpl;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory;
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import functions.Function1;

import lang.Unit;

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder;
import page.PageScope;

import text.ParameterChecks;

public final class ConfigurationHeaderBuilder implements Function1 {
    public final NotificationConfiguration configuration;
    public final ConfigurationDetailsFragment fragment;
    /**
     * Selects the branch in invoke. Any value other than 0, 1 or 2 behaves like the default.
     */
    public final int variant;

    public ConfigurationHeaderBuilder(NotificationConfiguration notificationConfiguration, ConfigurationDetailsFragment configurationDetailsFragment, int i) {
        this.variant = i;
        this.configuration = notificationConfiguration;
        this.fragment = configurationDetailsFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        NotificationConfiguration notificationConfig = this.configuration;
        Unit unit = Unit.INSTANCE;
        ConfigurationDetailsFragment fragment = this.fragment;
        int i = this.variant;
        // Reused first for the title and then for the subtitle.
        String str = null;
        switch (i) {
            case 0:
                PageScope page = (PageScope) obj;
                page.header(new ConfigurationHeaderContent(notificationConfig, fragment, 1));
                return unit;
            case 1:
                HeaderComponentBuilder header = (HeaderComponentImpl) obj;
                NotificationConfiguration notificationConfiguration = this.configuration;
                // A null configuration and a null name both fall back to the error title. For
                // example, a configuration named "alerts" gives the title "alerts".
                if (notificationConfiguration == null || (str = notificationConfiguration.getName()) == null) {
                    str = fragment.getString(R.string.error_title);
                }
                header.title(str);
                // Subtitle reads "<configuration label> / <name>", or the error subtitle when
                // the configuration or its name is null.
                if (notificationConfig != null && notificationConfig.getName() != null) {
                    str = ParameterChecks.concat(fragment.getString(R.string.configuration), " / ", notificationConfig.getName());
                } else {
                    str = fragment.getString(R.string.page_error_subtitle);
                }
                header.subtitle(str);
                return unit;
            case 2:
                HeaderComponentBuilder header2 = (HeaderComponentImpl) obj;
                // Reads the name with no null guard, so this variant requires a non-null
                // configuration. A null name goes straight to title, and string concatenation
                // turns it into the text "null" in the subtitle.
                header2.title(notificationConfig.getName());
                header2.subtitle(fragment.getString(R.string.configuration) + " / " + notificationConfig.getName());
                return unit;
            default:
                PageScope page2 = (PageScope) obj;
                page2.header(new ConfigurationHeaderContent(notificationConfig, fragment, 0));
                // The body is a label component built from a callback bound to the fragment.
                page2.body(LabelFactory.labelComponent(new ConfigurationDetailsCallback(fragment, 0)));
                return unit;
        }
    }
}
