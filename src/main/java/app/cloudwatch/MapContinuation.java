/*
 * Holds the resume state for sendInBatches. invokeSuspend keeps the resumed value in result, marks
 * label by setting its sign bit and calls sendInBatches(null, null, this) on the stored uploader.
 * Two maps, an iterator and an int index are carried with it.
 */
package app.cloudwatch;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CloudWatchMetricUploader.sendInBatches.
public final class MapContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final CloudWatchMetricUploader uploader;
    public MapContinuation(CloudWatchMetricUploader cloudWatchMetricUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = cloudWatchMetricUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        
        return this.uploader.sendInBatches(null, null, this);
    }
    
    public Map savedMap;
    public Map savedSecondMap;
    public Iterator savedIterator;

    public int savedIndex;

}
