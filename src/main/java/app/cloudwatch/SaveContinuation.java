/*
 * Lets a suspended fetchMetrics call on the stored repository resume. invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and calls fetchMetrics(null, 0, this). It
 * holds no saved locals beyond label and result.
 */
package app.cloudwatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CloudWatchMetricRepository.fetchMetrics.
public final class SaveContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final CloudWatchMetricRepository repository;

    public SaveContinuation(CloudWatchMetricRepository cloudWatchMetricRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cloudWatchMetricRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.repository.fetchMetrics(null, 0, this);
    }

}
