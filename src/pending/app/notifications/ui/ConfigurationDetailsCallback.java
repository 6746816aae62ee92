/*
 * Callback that runs one of several actions on a configuration details fragment, chosen by the
 * kind fixed at construction. Kinds 0 and 2 fill label and section-header builders with fragment
 * strings. Kind 1 handles a boolean dialog result, and kind 3 points an endpoint at the
 * configuration's console page. Kind 4 and every other value take a boolean and pass a
 * BackPressCoroutine for the fragment to qt.a0_2.B. Every branch returns is.z_2.a.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import actions.Endpoint;
import actions.OpenUrlType;
import app.analytics2.AnalyticsManager;
import app.bootstrap.ConsoleActionViewModel;
import app.region2.RegionManager;
import app.util.ViewModelActionFactory;
import arn.Arn;
import arn.ArnFactory;
import arn.ParsedArn;
import notifications3.NotificationsViewModel;

public final class ConfigurationDetailsCallback implements xs.l {

    /**
     * Selects the branch in invoke. Values outside 0 to 4 fall through to the default branch.
     */
    public final int kind;

    public final ConfigurationDetailsFragment fragment;

    @Override
    public final Object invoke(final Object args) {
        // Each branch casts args to the type it expects, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                LabelComponentBuilder labelBuilder = (LabelComponentBuilder) args;
                labelBuilder.getClass();
                labelBuilder.title(
                    this.fragment
                        .t(
                            R$string.page_error_message
                        )
                );
                return is.z_2.a;
            }
            case 1:
                // When the boolean is true, m(null) is called on signInEvents of the
                // ConsoleActionViewModel held in analyticsHolder, then c on the fragment's
                // back-press dispatcher. The dialog is hidden in either case.
                final boolean isEnabled = ((Boolean) args).booleanValue();
                if (isEnabled) {
                    ((ConsoleActionViewModel) ((is.g_2) this.fragment.analyticsHolder).getValue()).signInEvents.m(null);
                    this.fragment.getOnBackPressedDispatcher().c();
                }
                this.fragment.getViewModel().setDialogVisible(false);
                return is.z_2.a;
            case 2: {
                SectionHeaderComponentBuilder headerBuilder = (SectionHeaderComponentBuilder) args;
                headerBuilder.getClass();
                headerBuilder.title(
                    this.fragment
                        .t(
                            R$string.configuration_event_rules
                        )
                );
                headerBuilder.style("transparent");
                return is.z_2.a;
            }
            case 3: {
                Endpoint endpoint = (Endpoint) args;
                endpoint.getClass();
                // getClass on the endpoint and on the view model throws NullPointerException for a
                // null value before the URL is built.
                NotificationsViewModel viewModel = this.fragment.getViewModel();
                String configArn = this.fragment.getConfigArn();
                viewModel.getClass();
                Arn.Companion.getClass();
                // Only the resource part of the parsed configuration ARN and the id of the region
                // manager's current region vary. These pieces are passed in order, with fixed text
                // around them, to x.e_2.f.
                ParsedArn parsedArn = ArnFactory.parse(configArn);
                endpoint.setUrl(
                    x.e_2.f(
                        "https://console.aws.amazon.com/notifications/home?region=",
                        ((RegionManager) viewModel
                            .getRegionService()).currentRegion().getId(),
                        "#/",
                        parsedArn.resource,
                        "/details"
                    )
                );
                // The endpoint is marked INTERNAL_BROWSER after its URL is set.
                endpoint.status = OpenUrlType.INTERNAL_BROWSER;
                return is.z_2.a;
            }
            case 4: {
                // Kind 4 first tracks an event built from SwitchedFunction1 with the boolean and
                // kind 0. It then passes BackPressCoroutine kind 0 to qt.a0_2.B, using the value
                // from qt.a0_2.c(vt.l.a).
                final boolean isAvailable = ((Boolean) args).booleanValue();
                ((AnalyticsManager) this.fragment.getEventDispatcher()).trackEvent(
                    ViewModelActionFactory.create(
                        new SwitchedFunction1(isAvailable, 0)
                    )
                );
                xt.e_2 defaultDispatcher = qt.k0_2.a;
                qt.a0_2.B(
                    qt.a0_2.c(
                        vt.l.a
                    ),
                    null,
                    null,
                    new BackPressCoroutine(
                        this.fragment,
                        null,
                        0
                    ),
                    3
                );
                return is.z_2.a;
            }
            default: {
                ((Boolean) args).booleanValue();
                xt.e_2 defaultDispatcher = qt.k0_2.a;
                qt.a0_2.B(
                    qt.a0_2.c(
                        vt.l.a
                    ),
                    null,
                    null,
                    new BackPressCoroutine(
                        this.fragment,
                        null,
                        1
                    ),
                    3
                );
                return is.z_2.a;
            }
        }
    }

    /**
     * Takes the fragment first and the kind second, the reverse of the field order.
     */
    public ConfigurationDetailsCallback(final ConfigurationDetailsFragment fragment,
        final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
