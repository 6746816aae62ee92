package app.signin2;

import androidx.room.s0_2;

import app.util.nc;
import app.util.zb_2;

import app.metrics.KoinServiceProvider;

import is.g_2;
import is.h_2;

import app.signin3.SignInViewModel;

import analytics.EventRecorder;
import analytics.MetricParameter;

public final class SignOutManager implements sf.d_2, pw.a_2 {
    public static final SignOutManagerCompanion Companion = new SignOutManagerCompanion();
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

    /**
     * Every dependency is a SYNCHRONIZED lazy, so each is resolved from Koin at most once, on
     * first use, even across threads.
     */
    public SignOutManager() {
        KoinServiceProvider analyticsProvider = new KoinServiceProvider(this, 23);
        h_2 lazyThreadSafetyMode = h_2.SYNCHRONIZED;
        this.analyticsLazy = is.a_2.c(lazyThreadSafetyMode, analyticsProvider);
        this.preferencesLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 24));
        this.credentialsLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 25));
        this.tokenLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 26));
        this.networkLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 27));
        this.sessionLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 28));
        this.storageLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 29));
        this.clockLazy = is.a_2.c(lazyThreadSafetyMode, new SignOutLazyProvider(this, 0));
        this.routerLazy = is.a_2.c(lazyThreadSafetyMode, new SignOutLazyProvider(this, 1));
        this.telemetryLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 21));
        this.loggerLazy = is.a_2.c(lazyThreadSafetyMode, new KoinServiceProvider(this, 22));
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((g_2) this.analyticsLazy).getValue();
    }

    public final SignInViewModel getSession() {
        return (SignInViewModel) ((g_2) this.sessionLazy).getValue();
    }

    /**
     * The sign-out event is recorded before the block is launched, so it is logged even if the
     * asynchronous sign-out later fails.
     */
    public final void signOut(String reason) {
        EventRecorder recorder = getAnalytics();
        MetricParameter event = new MetricParameter("signin_sdk_signout_s", 0, 2, reason);
        ((app.analytics2.AnalyticsManager) recorder).recordMessage(event);
        s0_2 block = new s0_2(this, reason, null, 19);
        // Launched on tb.b_2.b and not awaited, so signOut returns before the sign-out work
        // finishes.
        zb_2.e(tb.b_2.b, null, null, block, 2);
    }

    @Override
    public final ow.a_2 getKoin() {
        return nc.a();
    }
}
