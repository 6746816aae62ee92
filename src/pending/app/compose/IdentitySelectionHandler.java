/*
 * Callback over an IdentityListViewModel and an IdentityAction, with the kind set by the
 * constructor. Kind 0, from the second constructor, draws ShowIdentityListSection. Kind 1, from
 * the first constructor, receives a tapped identity and its list position and acts according to
 * the action's ordinal. Ordinal 1 records a tap and passes the identity to handleIdentity, ordinal
 * 2 marks it as the delete target, and ordinal 4 makes it the default and records a tap. Every
 * other ordinal does nothing.
 */
package app.compose;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;
import app.signin3.IdentityListViewModel;

import is.Pair;
import is.Unit;

import r2.Composer;

import xs.Function2;

public final class IdentitySelectionHandler implements Function2 {
    public final int $kind;
    public final IdentityAction action;
    public final IdentityListViewModel viewModel;

    public IdentitySelectionHandler(IdentityAction identityAction, IdentityListViewModel identityListViewModel) {
        this.$kind = 1;
        this.action = identityAction;
        this.viewModel = identityListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int currentKey = r2.p_2.D(49);
                IdentityScreenComposables.ShowIdentityListSection(this.viewModel, this.action, composer, currentKey);
                return Unit.INSTANCE;
            default:
                Identity identity = (Identity) obj;
                int intValue = ((Integer) obj2).intValue();
                int ordinal = this.action.ordinal();
                IdentityListViewModel identityListViewModel2 = this.viewModel;
                // The branches depend on enum position, so reordering IdentityAction's constants
                // changes which branch runs.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 4) {
                            identityListViewModel2.defaultIdentity.setValue(identity);
                            IdentityListViewModel.trackTap$default(identityListViewModel2, "ui_t_identity_set_default", identity.getType().name(), 2);
                        }
                    } else {
                        identityListViewModel2.deleteTarget.setValue(identity);
                    }
                } else {
                    EventRecorder analytics = identityListViewModel2.getAnalytics();
                    AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                    // The position is reported one-based, so the first row at index 0 is sent as
                    // "1".
                    String valueOf = String.valueOf(intValue + 1);
                    String obj3 = identity.getType().toString();
                    // Unlike IdentityDeleteAction's portal tap, this event carries the identity's
                    // own type string.
                    AcmaMetric buildTapEvent = AnalyticsEventFactory.buildTapEvent(analyticsEventFactory, ElementName.IDENTITY, FeatureArea.SIGNIN, "Identities", valueOf, null, null, obj3, null, null, 432);
                    ((AnalyticsManager) analytics).trackEvent(buildTapEvent);
                    // The pair's Boolean is FALSE, so this selection does not ask for the ARN to
                    // be saved.
                    identityListViewModel2.handleIdentity(new Pair(identity, Boolean.FALSE));
                }
                return Unit.INSTANCE;
        }
    }

    public IdentitySelectionHandler(IdentityListViewModel identityListViewModel, IdentityAction identityAction, int i) {
        this.$kind = 0;
        this.viewModel = identityListViewModel;
        this.action = identityAction;
    }
}
