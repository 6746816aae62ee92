/*
 * Runs one of two suspend bodies bound to an IdentitiesScreen, picked by the kind number given at
 * construction. Kind 0 receives an IdentityType and passes it to the navigation view model's
 * handleSignInRole. Any other kind receives a list of identities. It switches the identity list
 * view model's view, records analytics based on the list size, and gathers the IAM and Federated
 * entries. invoke builds a fresh instance through create, which stores the incoming argument in
 * value, then runs invokeSuspend on that instance, so value is filled before the body reads it.
 */
package app.compose;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.MetricParameter;
import analytics.ViewName;

import app.analytics2.AnalyticsManager;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;
import app.signin3.IdentityListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class IdentitiesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument handed to create. It is an IdentityType for kind 0 and a List for any
     * other kind, and invokeSuspend casts it back accordingly.
     */
    public Object value;
    /**
     * Selects the body: 0 is the sign-in role path, and every other value is the identity-list
     * path.
     */
    public final int $kind;
    public final IdentitiesScreen screen;

    public IdentitiesLoadCoroutine(IdentitiesScreen identitiesScreen, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, the input value and the continuation.
        super(2, continuation);
        this.$kind = kind;
        this.screen = identitiesScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$kind) {
            case 0:
                IdentitiesLoadCoroutine identitiesLoadCoroutine = new IdentitiesLoadCoroutine(this.screen, continuation, 0);
                identitiesLoadCoroutine.value = obj;
                return identitiesLoadCoroutine;
            default:
                // Any non-zero kind is copied as 1, which still selects the list path, so the
                // choice of body is kept across create.
                IdentitiesLoadCoroutine identitiesLoadCoroutine2 = new IdentitiesLoadCoroutine(this.screen, continuation, 1);
                identitiesLoadCoroutine2.value = obj;
                return identitiesLoadCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                // The cast throws ClassCastException if the argument type does not match the kind.
                // The Unit passed on is the resume result that throwOnFailure checks.
                return ((IdentitiesLoadCoroutine) create((IdentityType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((IdentitiesLoadCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$kind) {
            case 0:
                IdentityType identityType = (IdentityType) this.value;
                // Rethrows a failed resume result before any screen state is touched.
                ResultKt.throwOnFailure(obj);
                this.screen.getNavigationViewModel().handleSignInRole(identityType);
                return Unit.INSTANCE;
            default:
                List list = (List) this.value;
                ResultKt.throwOnFailure(obj);
                IdentitiesScreen identitiesScreen = this.screen;
                // An empty list sends the user straight to the sign-in view and tracks
                // VIEW_SIGN_IN. A non-empty list shows the identity list and tracks
                // VIEW_IDENTITIES.
                if (list.isEmpty()) {
                    IdentityListViewModel listViewModel = identitiesScreen.getIdentityListViewModel();
                    listViewModel.setView(IdentityAction.SIGN_IN_WITH_DIFFERENT_IDENTITY);
                    EventRecorder analytics = identitiesScreen.getAnalyticsViewModel();
                    AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                    ViewName viewName = ViewName.VIEW_SIGN_IN;
                    ACMAMetric buildSignInEvent = AnalyticsEventFactory.buildSignInEvent$default(analyticsEventFactory, viewName, (String) null, (String) null, (String) null, (String) null, 126);
                    // The recorder from the screen must be an AnalyticsManager, or this cast
                    // throws ClassCastException.
                    AnalyticsManager analyticsManager = (AnalyticsManager) analytics;
                    analyticsManager.trackEvent(buildSignInEvent);
                } else {
                    IdentityListViewModel listViewModel2 = identitiesScreen.getIdentityListViewModel();
                    listViewModel2.setView(IdentityAction.SHOW_IDENTITY_LIST);
                    EventRecorder analytics2 = identitiesScreen.getAnalyticsViewModel();
                    AnalyticsEventFactory analyticsEventFactory2 = AnalyticsEvents.Companion;
                    ViewName viewName2 = ViewName.VIEW_IDENTITIES;
                    ACMAMetric buildSignInEvent2 = AnalyticsEventFactory.buildSignInEvent$default(analyticsEventFactory2, viewName2, (String) null, (String) null, (String) null, (String) null, 126);
                    AnalyticsManager analyticsManager2 = (AnalyticsManager) analytics2;
                    analyticsManager2.trackEvent(buildSignInEvent2);
                }
                EventRecorder analytics3 = identitiesScreen.getAnalyticsViewModel();
                // The size is sent as text. For example, a list of 3 identities gives id_count
                // "3".
                MetricParameter trackEvent = new MetricParameter("id_count", 0, 2, String.valueOf(list.size()));
                AnalyticsManager analyticsManager3 = (AnalyticsManager) analytics3;
                analyticsManager3.recordMessage(trackEvent);
                EventRecorder analytics4 = identitiesScreen.getAnalyticsViewModel();
                // Unlike the two view events above, this event carries the list size as its second
                // argument, so a list of 3 sends "3" there.
                ACMAMetric buildSignInEvent3 = AnalyticsEventFactory.buildSignInEvent$default(AnalyticsEvents.Companion, ViewName.VIEW_IDENTITIES, String.valueOf(list.size()), (String) null, (String) null, (String) null, 124);
                AnalyticsManager analyticsManager4 = (AnalyticsManager) analytics4;
                analyticsManager4.trackEvent(buildSignInEvent3);
                // Only IAM and federated identities are passed on
                Iterable<Identity> iterable = (Iterable) list;
                // Entries of any other IdentityType are dropped. For example, a list with one IAM,
                // one Federated and one entry of another type leaves two entries here.
                ArrayList arrayList = new ArrayList();
                for (Identity identity : iterable) {
                    if (identity.getType() == IdentityType.IAM || identity.getType() == IdentityType.Federated) {
                        arrayList.add(identity);
                    }
                }
                if (!arrayList.isEmpty()) {
                    /* pending: app.coroutines3.SuspendLambdaTask 2
                    a0_2.B(identitiesScreen, new LoggingExceptionHandler(qt.v_2.a, 17), null, new SuspendLambdaTask(identitiesScreen, arrayList, null, 2), 2);
                    */
                }
                return Unit.INSTANCE;
        }
    }
}
