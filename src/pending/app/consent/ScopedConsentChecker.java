package app.consent;

import android.content.Context;

import androidx.room.BiometricIdentityCoroutine;

import app.util.KoinHolder;

import is.Lazy;
import is.LazyThreadSafetyMode;
import is.ResultUtils;

import acma.NetworkReachabilityService;
import acma.ServiceLookup;

import lr.ScopeHolder;

import ms.CoroutineContext;

import ow.Koin;

import pw.KoinComponent;

import qt.CoroutineLauncher;
import qt.CoroutineScope;
import qt.DispatcherHolder;

import app.factory.MainDispatcherHolder;

import xs.Function1;

import xt.SchedulerDispatcher;

public final class ScopedConsentChecker implements KoinComponent, CoroutineScope {
    public final ScopeHolder scope;
    public final Object lazyConsent$delegate;

    /**
     * The dispatcher read into defaultDispatcher is not used; the scope runs on the main
     * dispatcher.
     */
    public ScopedConsentChecker() {
        SchedulerDispatcher defaultDispatcher = DispatcherHolder.dispatcher;
        scope = CoroutineLauncher.createScope(MainDispatcherHolder.dispatcher);
        ServiceLookup serviceLookup = new ServiceLookup(this, 3);
        // The reachability service is looked up lazily on first use and the lookup is
        // synchronized, so concurrent first callers get one instance.
        lazyConsent$delegate = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, serviceLookup);
    }

    /**
     * Passes a no-op action as the consent callback.
     */
    public static boolean checkConsent(ScopedConsentChecker scopedConsentChecker, Context context) {
        return scopedConsentChecker.launchCheck(context, new SuspendActionLambda(1, null));
    }

    /**
     * Returns the connectivity state as sampled before launch; the coroutine gets the same value,
     * so caller and coroutine agree even if connectivity changes.
     */
    public final boolean launchCheck(Context context, Function1 onConsent) {
        boolean zIsNetworkConnected = ((NetworkReachabilityService) ((Lazy) lazyConsent$delegate).getValue()).isNetworkConnected();
        // Fire-and-forget launch in this object's scope; the method returns before the coroutine
        // finishes.
        CoroutineLauncher.launch(this, null, null, new BiometricIdentityCoroutine(zIsNetworkConnected, context, onConsent, null), 3);
        return zIsNetworkConnected;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.coroutineContext;
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getInstance();
    }
}
