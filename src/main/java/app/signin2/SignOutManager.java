/*
 * Looks up sign-out collaborators from Koin lazily and records a metric when signOut is called.
 * Each populated field holds a kotlin Lazy whose provider looks up one type through getKoin, which
 * returns the instance held by KoinHolder. Nothing is resolved until a getter first reads the
 * value. The fields are typed Object, so the getters cast back to Lazy before reading.
 */
package app.signin2;

import acma.AuthSessionManager;

import app.cookies.IdentityResolver;
import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import signin.AccountStore;

import analytics.EventRecorder;
import analytics.MetricParameter;

public final class SignOutManager implements KoinComponent {
    public final Object analyticsLazy;
    public final Object preferencesLazy;
    public final Object credentialsLazy;
    public final Object tokenLazy;
    public final Object networkLazy;
    public final Object sessionLazy;
    public final Object storageLazy;
    public final Object clockLazy;
    public final Object routerLazy;
    public final Object telemetryLazy;
    public final Object loggerLazy;

    public SignOutManager() {
        // Does the same lookup as resolve, written inline; it still goes through the overridden
        // getKoin.
        kotlin.jvm.functions.Function0<EventRecorder> analyticsProvider = () -> getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null);
        // With SYNCHRONIZED, each Lazy runs its provider at most once, under a lock, even if
        // several threads read it first at the same time.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analyticsLazy = LazyKt.lazy(lazyThreadSafetyMode, analyticsProvider);
        this.preferencesLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(EventRecorder.class));
        this.credentialsLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(AccountStore.class));
        this.tokenLazy = null /* pending: app.parser.CookieIdentityParser (KoinServiceProvider 26), no class */;
        this.networkLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(IdentityResolver.class));
        this.sessionLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(SignInViewModel.class));
        this.storageLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(AuthSessionManager.class));
        this.clockLazy = null /* pending: SignOutLazyProvider 0, no class */;
        this.routerLazy = null /* pending: SignOutLazyProvider 1, no class */;
        this.telemetryLazy = LazyKt.lazy(lazyThreadSafetyMode, () -> resolve(RolesViewModel.class));
        this.loggerLazy = null /* pending: MirozaJson (KoinServiceProvider 22) */;
    }

    public final EventRecorder getAnalytics() {
        // The Koin lookup runs on the first call here, so a missing definition fails at that point
        // rather than during construction.
        return (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
    }

    public final SignInViewModel getSession() {
        return (SignInViewModel) ((Lazy) this.sessionLazy).getValue();
    }

    public final void signOut(String reason) {
        EventRecorder recorder = getAnalytics();
        // Builds the metric from the name signin_sdk_signout_s, the value 1 and reason. The
        // recorder is cast to AnalyticsManager to send it, so the registered EventRecorder must be
        // one, or the cast throws ClassCastException.
        MetricParameter event = new MetricParameter("signin_sdk_signout_s", 1, reason);
        ((app.analytics2.AnalyticsManager) recorder).recordMessage(event);
        /* pending: androidx.room.s0_2 19 (the sign-out block), no class
        zb_2.e(tb.b_2.b, null, null, new s0_2(this, reason, null, 19), 2);
        */
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }

    /**
     * A null qualifier and null parameters ask Koin for the unqualified definition of the given
     * type.
     */
    private <T> T resolve(Class<T> type) {
        return getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
