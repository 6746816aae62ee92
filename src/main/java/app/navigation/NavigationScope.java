/*
 * Process-wide singleton, created in the static initializer, that supplies a main-thread coroutine
 * scope and a lazily resolved EventRecorder shared with NavExceptionHandler. MainScope runs on
 * Dispatchers.Main with a SupervisorJob, so one failing child does not cancel the others.
 */
package app.navigation;

import app.util.KoinHolder;

import analytics.EventRecorder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

public final class NavigationScope implements KoinComponent, CoroutineScope {
    public static final NavigationScope INSTANCE;
    public final CoroutineScope scope;
    public static final Object lazyKoin;

    static {
        INSTANCE = new NavigationScope();
        // Resolved from the Koin root scope only on the first getValue, under a lock. The field is
        // typed Object, so users cast it to Lazy.
        lazyKoin = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> INSTANCE.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
    }

    public NavigationScope() {
        this.scope = CoroutineScopeKt.MainScope();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
