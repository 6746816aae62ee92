/*
 * Lets a suspended deleteMetrics call resume. invokeSuspend records the value it was resumed with,
 * sets the sign bit of label and passes this object back to deleteMetrics on the stored uploader,
 * with savedList carried alongside.
 */
package app.cloudwatch;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CloudWatchMetricUploader.deleteMetrics.
public final class LoadContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final CloudWatchMetricUploader uploader;
    public LoadContinuation(CloudWatchMetricUploader cloudWatchMetricUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = cloudWatchMetricUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.uploader.deleteMetrics(null, this);
    }

    public List savedList;

}
