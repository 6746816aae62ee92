/*
 * Carries a suspended buildPayload call on the stored uploader. Each resume records the incoming
 * value in result, sets the top bit of label and calls buildPayload(null, this) again. A list, two
 * maps and a string ride along on this object.
 */
package app.cloudwatch;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CloudWatchMetricUploader.buildPayload.
public final class IndexContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final CloudWatchMetricUploader uploader;

    public IndexContinuation(CloudWatchMetricUploader cloudWatchMetricUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = cloudWatchMetricUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits of label intact, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;

        return this.uploader.buildPayload(null, this);
    }
    
    public List savedList;

    public HashMap savedMap;
    public HashMap savedSecondMap;

    public String savedString;

}
