/*
 * Receives analytics metrics and hands each one to a coroutine. The five constructor Lazies are
 * stored as plain Objects and cast back when used. The first supplies the CoroutineScope. The
 * other four go unchanged into MetricCollectTask, so onMetric does not read their values.
 */
package app.di.modules;

import analytics.MetricParameter;
import analytics.MetricsListener;

import app.metrics.MetricCollectTask;

import kotlin.Lazy;
import kotlin.NotImplementedError;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScopedCollector implements MetricsListener {
    public final Object source;
    public final Object sinkFactory;
    public final Object scope;
    public final Object context;
    public final Object dispatcher;

    public ScopedCollector(
            Lazy coroutineScope,
            Lazy analyticsEventSinkFactory,
            Lazy sessionScope,
            Lazy analyticsContext,
            Lazy coroutineDispatcher
    ) {
        this.source = coroutineScope;
        this.sinkFactory = analyticsEventSinkFactory;
        this.scope = sessionScope;
        this.context = analyticsContext;
        this.dispatcher = coroutineDispatcher;
    }

    @Override
    public final void onMetric(MetricParameter event) {
        // launch does not wait, so onMetric returns before the task runs. Passing
        // Dispatchers.Default replaces the scope's own dispatcher for this task, and the DEFAULT
        // start mode schedules the task at once.
        BuildersKt.launch(
                (CoroutineScope) ((Lazy) source).getValue(),
                Dispatchers.getDefault(),
                CoroutineStart.DEFAULT,
                new MetricCollectTask(event, (Lazy) sinkFactory, (Lazy) scope, (Lazy) context, (Lazy) dispatcher)
        );
    }

    @Override
    public final void onMetrics(List events) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
