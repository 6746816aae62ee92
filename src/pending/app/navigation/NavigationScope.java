package app.navigation;

import app.metrics.KoinServiceProvider;
import app.util.KoinHolder;

import base.LazyThreadSafetyMode;
import base.ResultUtils;

import continuation.CoroutineContext;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import di.component.KoinComponent;
import di.core.Koin;

import scopes.ContextScope;

public final class NavigationScope implements KoinComponent, CoroutineScope {
    public static final NavigationScope INSTANCE;
    public final ContextScope scope;
    public static final Object lazyKoin;

    static {
        INSTANCE = new NavigationScope();
        lazyKoin = ResultUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(INSTANCE, 13));
    }

    public NavigationScope() {
        this.scope = CoroutineLauncher.newScope();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.context;
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
