/*
 * Holds the state of a suspended MetricDatabase.purgeStaleMetrics call. invokeSuspend stores the
 * resumed value in result, flags label and hands this object back to purgeStaleMetrics along with
 * the database. The saved list, iterator, database and longs travel with the object between calls.
 */
package app.cloudwatch;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for MetricDatabase.purgeStaleMetrics.
public final class FetchContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final MetricDatabase database;

    public FetchContinuation(MetricDatabase metricDatabase, ContinuationImpl continuation) {
        super(continuation);
        this.database = metricDatabase;
    }

    @Override
    public final Object invokeSuspend(Object locals) {
        this.result = locals;
        // Sets the sign bit and keeps the low bits, so label 2 becomes Integer.MIN_VALUE + 2, and
        // label & Integer.MAX_VALUE still yields 2.
        this.label |= Integer.MIN_VALUE;

        return MetricDatabase.purgeStaleMetrics(this.database, null, 0, this);
    }

    public List savedList;
    public Iterator savedIterator;
    public MetricDatabase savedDatabase;
    public long longArg;
    public long longLocal;
}
