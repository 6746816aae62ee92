/*
 * Checks network reachability before running a suspend action. launchCheck samples a
 * NetworkReachabilityService, which is resolved once from the Koin root scope on first use. It
 * then launches a coroutine on a main-dispatcher scope, and that coroutine either invokes the
 * action or shows a short toast. launchCheck returns the sampled result without waiting for the
 * coroutine. checkConsent runs the same path with an action that does nothing.
 */
package app.consent;

import android.content.Context;

import android.widget.Toast;

import com.amazon.aws.console.mobile.R;

import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import acma.NetworkReachabilityService;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopedConsentChecker implements KoinComponent, CoroutineScope {
    /**
     * Main-dispatcher scope whose context getCoroutineContext exposes, so every coroutine launched
     * on this object runs on the main thread, including the toast.
     */
    public final CoroutineScope scope;
    public final Object lazyConsent$delegate;

    public ScopedConsentChecker() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // SYNCHRONIZED mode makes concurrent first reads resolve the service only once, and later
        // reads reuse that instance.
        lazyConsent$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(NetworkReachabilityService.class), null, null));
    }

    public static boolean checkConsent(ScopedConsentChecker scopedConsentChecker, Context context) {
        return scopedConsentChecker.launchCheck(context, new SuspendActionLambda(1, null));
    }

    public final boolean launchCheck(Context context, Function1 onConsent) {
        // Sampled before launching, so the coroutine acts on the same value that this method
        // returns.
        boolean zIsNetworkConnected = ((NetworkReachabilityService) ((Lazy) lazyConsent$delegate).getValue()).isNetworkAvailable();
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> consentBody(zIsNetworkConnected, context, onConsent, continuation));
        // True when a network was available; the action may not have run yet when this returns.
        return zIsNetworkConnected;
    }

    /**
     * The launched body (androidx.room.BiometricIdentityCoroutine in the first commit, declared
     * nowhere): connected, it runs the action; offline, it tells the user a connection is needed.
     */
    private static Object consentBody(boolean isConnected, Context context, Function1 onConsent, Object continuation) {
        if (isConnected) {
            return onConsent.invoke(continuation);
        }
        Toast.makeText(context, R.string.internet_connection_required_check_connectivity, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getInstance();
    }
}
