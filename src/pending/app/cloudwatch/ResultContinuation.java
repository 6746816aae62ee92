/*
 * Holds the state of a suspended postToServer call on the stored uploader. invokeSuspend saves the
 * resumed value, sets the sign bit of label and calls postToServer(null, null, this).
 */
package app.cloudwatch;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

import runtime.Result;

// Suspension state for CloudWatchMetricUploader.postToServer; a finished value is wrapped in a Result.
public final class ResultContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final CloudWatchMetricUploader uploader;

    public ResultContinuation(CloudWatchMetricUploader cloudWatchMetricUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = cloudWatchMetricUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object obj2 = this.uploader.postToServer(null, null, this);
        // The COROUTINE_SUSPENDED marker is compared by identity and passed through unwrapped, so
        // the caller can still recognise that the call has not finished.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
