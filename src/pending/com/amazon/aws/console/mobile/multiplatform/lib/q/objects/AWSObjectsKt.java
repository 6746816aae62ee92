package com.amazon.aws.console.mobile.multiplatform.lib.q.objects;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;
import concurrency.DispatcherHolder;

import coroutines.CoroutineContext;

import dispatchers.DefaultCoroutineContext;
import dispatchers.IoDispatcher;

import app.factory.MainDispatcherHolder;

public final class AWSObjectsKt {
    /**
     * Each read of the context creates a fresh Job, so coroutines launched here share no parent
     * and cancelling one does not cancel the others.
     */
    private static final CoroutineScope scopeIO = new CoroutineScope() {
        @Override
        public CoroutineContext getCoroutineContext() {
            // reading the holder makes sure it is initialized
            DefaultCoroutineContext defaultContext = DispatcherHolder.DEFAULT;
            // Work in this scope runs on the IO dispatcher.
            return IoDispatcher.INSTANCE.plus(CoroutineLauncher.createJob());
        }
    };
    private static final CoroutineScope scopeMain = new CoroutineScope() {
        @Override
        public CoroutineContext getCoroutineContext() {
            // reading the holder makes sure it is initialized
            DefaultCoroutineContext defaultContext = DispatcherHolder.DEFAULT;
            // Work in this scope runs on the main dispatcher, for UI updates.
            return MainDispatcherHolder.MAIN.plus(CoroutineLauncher.createJob());
        }
    };

    public static final CoroutineScope getScopeIO() {
        return scopeIO;
    }

    public static final CoroutineScope getScopeMain() {
        return scopeMain;
    }
}
