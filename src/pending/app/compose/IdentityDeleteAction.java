/*
 * No-argument action tied to one identity, a SignInViewModel and an IdentityListViewModel. The
 * constructor used fixes the kind. Kind 0 records a portal tap and passes a SuspendWorkLambda,
 * built from the identity's ARN and a DispatchingLambda over the sign-in model, to a0_2.B. Kind 1
 * records the delete-confirm tap, marks the ARN pending, clears the delete target and passes a
 * MultiVariantSuspendLambda for the identity to a0_2.B.
 */
package app.compose;

import androidx.lifecycle.i1_2;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;

import app.analytics2.AnalyticsManager;
import app.bootstrap.MultiVariantSuspendLambda;
import app.compose.lambdas.DispatchingLambda;
import app.identity.IdentityType;
import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;
import app.work.SuspendWorkLambda;

import is.Unit;

import qt.a0_2;

import xs.Function0;

public final class IdentityDeleteAction implements Function0 {
    public final int $kind;
    public final Identity identity;
    public final SignInViewModel detailsModel;
    public final IdentityListViewModel viewModel;

    /**
     * Sets kind 0. Putting the identity first distinguishes this constructor from the kind 1 one.
     */
    public IdentityDeleteAction(Identity identity2, SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel) {
        this.$kind = 0;
        this.identity = identity2;
        this.detailsModel = signInViewModel;
        this.viewModel = identityListViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        IdentityListViewModel identityListViewModel = this.viewModel;
        Identity identity2 = this.identity;
        SignInViewModel signInViewModel = this.detailsModel;
        switch (i) {
            case 0:
                String name = identity2.getName();
                int i2 = 0;
                // Role names with this prefix come from the access portal
                if (name != null && gt.x_2.t(name, "AWSReservedSSO_", false)) {
                    // i2 becomes 1 only for a non-null name that passes the prefix check. It then
                    // selects ACCESS_PORTAL instead of SIGNIN_PORTAL for the event.
                    i2 = 1;
                }
                EventRecorder analytics = signInViewModel.getAnalytics();
                AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                // This event always labels the type as Federated, whatever the identity's own type
                // is.
                String obj = IdentityType.Federated.toString();
                AcmaMetric buildTapEvent = AnalyticsEventFactory.buildTapEvent(analyticsEventFactory, i2 != 0 ? ElementName.ACCESS_PORTAL : ElementName.SIGNIN_PORTAL, FeatureArea.SIGNIN, "Identities", null, null, null, obj, null, null, 440);
                AnalyticsManager analyticsManager = (AnalyticsManager) analytics;
                analyticsManager.trackEvent(buildTapEvent);
                String arn = identity2.getArn();
                DispatchingLambda dispatchingLambda = new DispatchingLambda(16, signInViewModel);
                a0_2.B(i1_2.h(identityListViewModel), null, null, new SuspendWorkLambda(identityListViewModel, arn, dispatchingLambda, null, 28), 3);
                break;
            default:
                String obj2 = identity2.getType().toString();
                // Unlike kind 0, this tap carries the identity's real type string.
                IdentityListViewModel.trackTap$default(identityListViewModel, "signin_delete_dialog_identity_confirm", obj2, 2);
                // The ARN is made pending before the delete target is cleared and the work is
                // handed off.
                signInViewModel.pendingArn = identity2.getArn();
                // Resets the target that IdentitySelectionHandler sets when the delete action is
                // chosen.
                identityListViewModel.deleteTarget.setValue(null);
                a0_2.B(i1_2.h(identityListViewModel), null, null, new MultiVariantSuspendLambda(identity2, identityListViewModel, null, 4), 3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1 for the delete-confirm path. Putting the list view model first distinguishes
     * this constructor from the kind 0 one.
     */
    public IdentityDeleteAction(IdentityListViewModel identityListViewModel, Identity identity2, SignInViewModel signInViewModel) {
        this.$kind = 1;
        this.viewModel = identityListViewModel;
        this.identity = identity2;
        this.detailsModel = signInViewModel;
    }
}
