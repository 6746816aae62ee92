package app.signin3;

import androidx.compose.runtime.d_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.o1_2;
import androidx.lifecycle.p0_2;

import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.actions2.ActionDispatcher;

import app.util.ConsentSession;
import app.util.KoinHolder;
import app.util.LogUtils;

import app.identity.IdentityType;

import app.analytics2.AnalyticsManager;

import analytics.AcmaMetric;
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

import app.session.SharedFlowHolder;

import app.signin4.Logger2;

import app.logging.Logger;

import app.log.LogFacade;

import app.notifications.ui.ObserverAdapter;

import app.data.queries.QueryDispatcher;

import is.Lazy;
import is.LazyKt;
import is.LazyThreadSafetyMode;
import is.Pair;

import ow.Koin;

import pw.KoinComponent;

import qt.a0_2;

import r2.v0;

import tt.MutableSharedFlow;
import tt.MutableStateFlow;
import tt.y0_2;

import app.bootstrap.MultiVariantSuspendLambda;

import acma.IdentitySyncCoroutine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the stored identities and sends the chosen identity to the standard or federated event
 * stream.
 */
public final class IdentityListViewModel extends o1_2 implements KoinComponent {
    public final Object dependencies;
    public final Object analytics;
    public final Object storeLazy;
    public final Object routerLazy;
    public final Object sessionLazy;
    public final v0 errorState;
    public final v0 loadingState;
    public final v0 identityState;
    public final SingleEventViewModel standardEvents;
    public final SingleEventViewModel federatedEvents;
    public final SingleEventViewModel invalidEvents;
    public final v0 biometricState;
    public final p0_2 identitiesLiveData;
    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow viewFlow;
    public final MutableStateFlow biometricFlag;
    public final MutableSharedFlow navigationFlow;
    public final LinkedHashMap cachedItems;
    public IdentityType selectedType;

    /**
     * Lazy fields are assigned first because the list observer below calls getDependencies.
     */
    public IdentityListViewModel() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.dependencies = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 11));
        this.analytics = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 12));
        this.storeLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 13));
        this.routerLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 14));
        this.sessionLazy = LazyKt.lazy(mode, new ServiceLocatorFactory(this, 15));
        this.errorState = d_2.j(null);
        this.loadingState = d_2.j(Boolean.valueOf(false));
        this.identityState = d_2.j(null);
        this.standardEvents = new SingleEventViewModel();
        this.federatedEvents = new SingleEventViewModel();
        this.invalidEvents = new SingleEventViewModel();
        this.biometricState = d_2.j(Boolean.valueOf(false));
        this.identitiesLiveData = new p0_2();
        this.loadingFlow = y0_2.c(Boolean.valueOf(false));
        this.viewFlow = y0_2.c(IdentityAction.SHOW_IDENTITY_LIST);
        this.biometricFlag = y0_2.c(Boolean.valueOf(false));
        this.navigationFlow = y0_2.b(0, 0, null, 6);
        this.cachedItems = new LinkedHashMap();
        // The repository list reaches identitiesLiveData through case 0, which drops Unknown
        // types.
        this.identitiesLiveData.m(((IdentityManager) this.getDependencies()).getRepository().identities, new ObserverAdapter(new ViewModelCallback(this, 0), 6));
        LogUtils.launchObserved(i1_2.h(this), null, null, new IdentitySyncCoroutine(this, null), 3);
    }

    public final IdentityResolver getDependencies() {
        return (IdentityResolver) ((Lazy) this.dependencies).getValue();
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.analytics).getValue();
    }

    public final SharedFlowHolder observeIdentities() {
        // Watches the "identity" table so that changes there are emitted again.
        return ConsentSession.observeTables(((IdentityManager) this.getDependencies()).getRepository().dao.database, new String[]{"identity"}, new QueryDispatcher(11));
    }

    // Bit 4 of the mask leaves the tap detail unset
    public static void trackTap$default(IdentityListViewModel identitylistviewmodel, String label, String details, int mask) {
        ElementName elementName = null;
        // When the mask has bit 4 set, details is dropped even if a value was passed.
        if ((mask & 4) != 0) {
            details = null;
        }
        EventRecorder ar2 = identitylistviewmodel.getAnalytics();
        MetricParameter tp = new MetricParameter(label, 1, details);
        ((AnalyticsManager) ar2).recordMessage(tp);
        EventRecorder ar4 = identitylistviewmodel.getAnalytics();
        TapCategory category = TapCategory.tap;
        // Labels not listed leave elementName null, which is sent as "null".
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
        Pair tapName = new Pair("Tap name", tapLabel);
        Pair feature = new Pair("Feature", "Sign-in");
        Pair viewName = new Pair("View name", "Identities");
        String detail;
        // A missing detail is sent as the text "null" rather than left out.
        if (details == null) {
            detail = "null";
        } else {
            detail = details;
        }
        Map tapDetail = js.x_2.c(tapName, feature, viewName, new Pair("Tap detail", detail));
        AcmaMetric qam = new AcmaMetric(category, tapDetail, 4);
        ((AnalyticsManager) ar4).trackEvent(qam);
    }

    /**
     * Each answer is logged twice, as a message and as a tap event on the biometrics alert.
     */
    public final void trackBiometricResponse(boolean isPositive) {
        if (isPositive) {
            EventRecorder ar = this.getAnalytics();
            MetricParameter mp = new MetricParameter("a_f_bio_on_resp_yes", 0, 6, null);
            ((AnalyticsManager) ar).recordMessage(mp);
            EventRecorder ar2 = this.getAnalytics();
            AcmaMetric qam = AnalyticsEventFactory.createEvent(AnalyticsEvents.Companion, ElementName.SUBMIT, FeatureArea.SIGNIN, "Biometrics alert", null, null, null, null, null, null, 504);
            ((AnalyticsManager) ar2).trackEvent(qam);
        } else {
            EventRecorder ar3 = this.getAnalytics();
            MetricParameter mp2 = new MetricParameter("a_f_bio_on_resp_no", 0, 6, null);
            ((AnalyticsManager) ar3).recordMessage(mp2);
            EventRecorder ar4 = this.getAnalytics();
            AcmaMetric qam2 = AnalyticsEventFactory.createEvent(AnalyticsEvents.Companion, ElementName.CANCEL, FeatureArea.SIGNIN, "Biometrics alert", null, null, null, null, null, null, 504);
            ((AnalyticsManager) ar4).trackEvent(qam2);
        }
    }

    public final void setView(IdentityAction action) {
        a0_2.B(i1_2.h(this), null, null, new MultiVariantSuspendLambda(this, action, null, 5), 3);
    }

    public final void setLoading(boolean isLoading) {
        a0_2.B(i1_2.h(this), null, null, new ActionDispatcher(this, isLoading, null, 4), 3);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getDefaultKoin();
    }

    /**
     * Compare-and-set loop; under contention it retries until the write lands.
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
            // Loading is set to true first, and nothing here sets it back to false.
            this.setLoading(true);
            Identity signInIdentity = (Identity) identity.first;
            // An empty ARN stops the call before any event is sent.
            if (signInIdentity.getArn().length() == 0) {
                throw new UnexpectedBehaviorException("arn is missing, unable to retrieve encrypted identity data");
            }
            // Switches on ordinal, so reordering IdentityType changes which stream each type
            // reaches.
            switch (signInIdentity.getType().ordinal()) {
                case 0:
                case 1:
                    this.standardEvents.emit(identity);
                    break;
                case 2:
                    this.federatedEvents.emit(identity);
                    break;
                // These ordinals are only reported and emit no event.
                case 3:
                case 4:
                    LogFacade logFacade = Logger.instance;
                    Throwable msgSignIn = new UnexpectedBehaviorException("Trying to retrieve invalid encrypted identity data");
                    logFacade.getClass();
                    LogFacade.report();
                    break;
                default:
                    Logger2.unmatchedBranch();
                    break;
            }
        } catch (Throwable thrown) {
            // Keeps the original throwable, checked or not, so the caller sees it unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
