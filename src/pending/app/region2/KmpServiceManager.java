/*
 * Supplies service labels to the shared KMP code. Each request runs a MultiSuspendLambda bound to
 * this manager on the I/O scheduler, and the caller resumes with that lambda's result.
 */
package app.region2;

import android.content.Context;

import app.dialogs.MultiSuspendLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.service.KMPServiceManagerInterface;

import concurrency.CoroutineLauncher;
import concurrency.DispatcherHolder;

import coroutines.Continuation;

import json.NahualJson;

import scheduling.ComputationScheduler;
import scheduling.IoScheduler;

// Provides service labels to the shared KMP code.
public final class KmpServiceManager implements KMPServiceManagerInterface {
    public final Context context;
    public final NahualJson repository;

    public KmpServiceManager(Context context, NahualJson repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final Object getServiceLabelsForKMP(Continuation continuation) {
        ComputationScheduler dispatcher = DispatcherHolder.dispatcher;
        // withContext switches to IoScheduler.instance for the work and suspends the caller until
        // it finishes, so the calling thread is not blocked.
        return CoroutineLauncher.withContext(IoScheduler.instance, new MultiSuspendLambda(this, null, 24),
                continuation);
    }
}
