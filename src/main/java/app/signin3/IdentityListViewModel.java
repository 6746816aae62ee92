/*
 * Backs an identity list screen: it holds Compose states and Kotlin flows for the UI and resolves
 * its collaborators lazily from the Koin root scope. It also turns user actions into analytics
 * records and events. At construction it subscribes identitiesLiveData to the repository's
 * identity tracker, keeping only identities whose type is not Unknown. handleIdentity sets
 * loading, checks the ARN and routes the selected identity pair to standardEvents or
 * federatedEvents by type, or logs an error. setView and setLoading push values into their state
 * flows from viewModelScope coroutines.
 */
package app.signin3;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.region.CallbackAdapter;

import androidx.room.coroutines.FlowUtil;
import app.util.KoinHolder;
import app.identity.store.IdentityQueries;

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;

import app.analytics2.AnalyticsManager;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricParameter;
import analytics.TapCategory;

import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;

import app.compose.IdentityAction;

import app.notify.SingleEventViewModel;

import kotlinx.coroutines.flow.Flow;

import kotlin.NoWhenBranchMatchedException;

import app.logging.LogFacade;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IdentityListViewModel extends ViewModel implements KoinComponent {
    /**
     * Holds a kotlin Lazy typed as Object. getDependencies casts and reads it, and the first read
     * resolves IdentityResolver from the root scope under a lock, because of SYNCHRONIZED mode.
     */
    public final Object dependencies;
    public final Object analytics;
    /**
     * These three resolve a BiometricsManager, an ApiClient and SsoEndpoints, in that order, the
     * first time each Lazy is read.
     */
    public final Object storeLazy;
    public final Object routerLazy;
    public final Object sessionLazy;
    /**
     * Compose snapshot states with structural equality, so writing a value equal to the current
     * one is not a change. errorState and identityState start null, and loadingState starts false.
     */
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState identityState;
    /**
     * handleIdentity sends identities with type ordinal 0 or 1 to standardEvents and ordinal 2 to
     * federatedEvents, each time as the whole pair.
     */
    public final SingleEventViewModel standardEvents;
    public final SingleEventViewModel federatedEvents;
    public final SingleEventViewModel invalidEvents;
    public final MutableState biometricState;
    /**
     * Fed only through the tracker source added in the constructor. Values arrive via postValue,
     * so several quick updates can collapse into the last one.
     */
    public final MediatorLiveData identitiesLiveData;
    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow viewFlow;
    /**
     * Starts false. The biometric callback sets it to the negation of biometricState through
     * updateBiometricFlag.
     */
    public final MutableStateFlow biometricFlag;
    /**
     * No replay and no extra buffer with SUSPEND overflow: an emit waits until every collector has
     * taken the value, and with no collector the value is lost.
     */
    public final MutableSharedFlow navigationFlow;
    public final LinkedHashMap cachedItems;
    public IdentityType selectedType;

    /**
     * All five lazies use SYNCHRONIZED mode, so each dependency is looked up once even when
     * threads race on the first read.
     */
    public IdentityListViewModel() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.dependencies = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IdentityResolver.class), null, null));
        this.analytics = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventRecorder.class), null, null));
        this.storeLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.amazon.aws.fennoria.biometrics.BiometricsManager.class), null, null));
        this.routerLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(fennoria.store.ApiClient.class), null, null));
        this.sessionLazy = LazyKt.lazy(mode, () -> KoinHolder.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(sso.endpoint.SsoEndpoints.class), null, null));
        this.errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
        this.identityState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.standardEvents = new SingleEventViewModel();
        this.federatedEvents = new SingleEventViewModel();
        this.invalidEvents = new SingleEventViewModel();
        this.biometricState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
        this.identitiesLiveData = new MediatorLiveData();
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.viewFlow = StateFlowKt.MutableStateFlow(IdentityAction.SHOW_IDENTITY_LIST);
        this.biometricFlag = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.navigationFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.cachedItems = new LinkedHashMap();
        // getDependencies runs here, so the IdentityResolver is resolved during construction and
        // must be an IdentityManager for the cast to succeed. Each tracker list is copied without
        // its Unknown-type entries and posted. For example, three identities with one Unknown post
        // a two-element list.
        this.identitiesLiveData.addSource(((IdentityManager) this.getDependencies()).getRepository().identityTracker, new CallbackAdapter<java.util.List<Identity>>(list -> { java.util.ArrayList<Identity> known = new java.util.ArrayList<>(); for (Identity element : list) { if (element.getType() != IdentityType.Unknown) { known.add(element); } } this.identitiesLiveData.postValue(known); return Unit.INSTANCE; }));
        // (IdentitySyncCoroutine's body is declared nowhere: its start-up sync is left out.)
    }

    public final IdentityResolver getDependencies() {
        return (IdentityResolver) ((Lazy) this.dependencies).getValue();
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.analytics).getValue();
    }

    /**
     * Builds a Room flow that reruns IdentityQueries.loadIdentities each time the identity table
     * is invalidated. The false argument keeps the query out of a transaction, and nothing runs
     * until the flow is collected.
     */
    public final Flow observeIdentities() {
        return FlowUtil.createFlow(((IdentityManager) this.getDependencies()).getRepository().identityDao.database, false, new String[]{"identity"}, IdentityQueries::loadIdentities);
    }

    // Bit 4 of the mask leaves the tap detail unset
    public static void trackTap$default(IdentityListViewModel identitylistviewmodel, String label, String details, int mask) {
        // Stays null when the label matches none of the seven cases, and the tap name then becomes
        // the string "null".
        ElementName elementName = null;
        if ((mask & 4) != 0) {
            details = null;
        }
        // The plain message goes out before the label is inspected, so it is recorded even for
        // unknown labels or when the switch below throws.
        EventRecorder ar2 = identitylistviewmodel.getAnalytics();
        MetricParameter tp = new MetricParameter(label, 1, details);
        ((AnalyticsManager) ar2).recordMessage(tp);
        EventRecorder ar4 = identitylistviewmodel.getAnalytics();
        TapCategory category = TapCategory.tap;
        // Switching on a String calls hashCode on it, so a null label throws NullPointerException
        // here.
        switch (label) {
            case "ui_t_identity_signin_new":
                elementName = ElementName.ADD_NEW_IDENTITY;
                break;
            case "ui_t_identity_remove":
                elementName = ElementName.REMOVE_IDENTITY;
                break;
            case "ui_t_identity_set_default":
                elementName = ElementName.SET_DEFAULT_IDENTITY;
                break;
            case "ui_t_identity_more":
                elementName = ElementName.ACTIONS;
                break;
            case "signin_delete_dialog_identity":
                elementName = ElementName.DELETE_DEFAULT_IDENTITY_DIALOG;
                break;
            case "signin_delete_dialog_identity_confirm":
                elementName = ElementName.CONFIRM_DELETE_DEFAULT_IDENTITY;
                break;
            case "signin_delete_dialog_identity_cancel":
                elementName = ElementName.CANCEL_DELETE_DEFAULT_IDENTITY;
                break;
            default:
                break;
        }
        String tapLabel;
        if (elementName != null) {
            tapLabel = elementName.label;
        } else {
            tapLabel = "null";
        }
        // Example: label ui_t_identity_remove with mask 4 gives REMOVE_IDENTITY's label as tap
        // name, Sign-in, Identities, and "null" as tap detail.
        Pair tapName = new Pair("Tap name", tapLabel);
        Pair feature = new Pair("Feature", "Sign-in");
        Pair viewName = new Pair("View name", "Identities");
        String detail;
        if (details == null) {
            detail = "null";
        } else {
            detail = details;
        }
        // mapOf with several pairs keeps them in the given order: tap name, feature, view name,
        // detail.
        Map tapDetail = kotlin.collections.MapsKt.mapOf(tapName, feature, viewName, new Pair("Tap detail", detail));
        ACMAMetric qam = new ACMAMetric(category, tapDetail, null);
        ((AnalyticsManager) ar4).trackEvent(qam);
    }

    /**
     * Records a yes or no message, then a tap event on the Biometrics alert view: SUBMIT for a
     * positive answer, CANCEL for a negative one.
     */
    public final void trackBiometricResponse(boolean isPositive) {
        if (isPositive) {
            EventRecorder ar = this.getAnalytics();
            MetricParameter mp = new MetricParameter("a_f_bio_on_resp_yes", 0, 6, null);
            ((AnalyticsManager) ar).recordMessage(mp);
            EventRecorder ar2 = this.getAnalytics();
            ACMAMetric qam = AnalyticsEventFactory.buildTapEvent$default(AnalyticsEvents.Companion, ElementName.SUBMIT, FeatureArea.SIGNIN, "Biometrics alert", null, null, null, null, null, null, 504);
            ((AnalyticsManager) ar2).trackEvent(qam);
        } else {
            EventRecorder ar3 = this.getAnalytics();
            MetricParameter mp2 = new MetricParameter("a_f_bio_on_resp_no", 0, 6, null);
            ((AnalyticsManager) ar3).recordMessage(mp2);
            EventRecorder ar4 = this.getAnalytics();
            ACMAMetric qam2 = AnalyticsEventFactory.buildTapEvent$default(AnalyticsEvents.Companion, ElementName.CANCEL, FeatureArea.SIGNIN, "Biometrics alert", null, null, null, null, null, null, 504);
            ((AnalyticsManager) ar4).trackEvent(qam2);
        }
    }

    /**
     * Returns at once. The emit runs in a viewModelScope coroutine, so it is cancelled if the
     * ViewModel is cleared first, and the StateFlow ignores a value equal to the one it holds.
     */
    public final void setView(IdentityAction action) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.viewFlow.emit(action, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Same launch-then-emit pattern as setView, but it writes loadingFlow. loadingState is left as
     * it is.
     */
    public final void setLoading(boolean isLoading) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.loadingFlow.emit(Boolean.valueOf(isLoading), (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }

    /**
     * Leaves the flag equal to value whatever it held before. compareAndSet on a StateFlow
     * compares with equals, and the retry only matters when another writer changes the flag
     * between the read and the write.
     */
    public final void updateBiometricFlag(boolean value) {
        MutableStateFlow flag = this.biometricFlag;
        Object previous;
        // Retry until the new value replaces the one that was read
        do {
            previous = flag.getValue();
        } while (!flag.compareAndSet(previous, value));
    }

    public final void handleIdentity(Pair identity) {
        try {
            this.setLoading(true);
            Identity signInIdentity = (Identity) identity.getFirst();
            // An empty ARN throws UnexpectedBehaviorException, which the catch passes on
            // unchanged. A null ARN would throw NullPointerException instead.
            if (signInIdentity.getArn().length() == 0) {
                throw new UnexpectedBehaviorException("arn is missing, unable to retrieve encrypted identity data");
            }
            // Dispatches on the enum ordinal, so reordering the IdentityType constants changes the
            // routing. Ordinals 3 and 4 emit nothing, and higher ordinals throw
            // NoWhenBranchMatchedException.
            switch (signInIdentity.getType().ordinal()) {
                case 0:
                case 1:
                    this.standardEvents.emit(identity);
                    break;
                case 2:
                    this.federatedEvents.emit(identity);
                    break;
                case 3:
                case 4:
                    LogFacade logFacade = LogFacade.INSTANCE;
                    Throwable msgSignIn = new UnexpectedBehaviorException("Trying to retrieve invalid encrypted identity data");
                    logFacade.getClass();
                    LogFacade.logError(msgSignIn);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves as the same object, not wrapped.
            // sneakyThrow never returns, and writing throw in front lets the method end without a
            // return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails and the original
        // throwable propagates.
        throw (T) thrown;
    }
}
