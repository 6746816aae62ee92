/*
 * Holds two shared coroutine scopes: one runs on the IO dispatcher and the other on the Main
 * dispatcher.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.objects;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class AWSObjectsKt {
    private static final CoroutineScope scopeIO = new CoroutineScope() {
        @Override
        public CoroutineContext getCoroutineContext() {
            // A new Job is built each time the context is read, so coroutines launched through
            // this scope are not children of one common Job.
            return Dispatchers.getIO().plus(JobKt.Job(null));
        }
    };
    private static final CoroutineScope scopeMain = new CoroutineScope() {
        @Override
        public CoroutineContext getCoroutineContext() {
            return Dispatchers.getMain().plus(JobKt.Job(null));
        }
    };

    public static final CoroutineScope getScopeIO() {
        return scopeIO;
    }

    public static final CoroutineScope getScopeMain() {
        return scopeMain;
    }
}
