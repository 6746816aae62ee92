package app.di.modules;

import analytics.MetricParameter;
import analytics.MetricsListener;

import app.metrics.MetricCollectTask;

import is.g_2;
import is.i_2;

import java.util.List;

import qt.a0_2;
import qt.x_2;

/**
 * Forwards single metric events onto a coroutine launched from the resolved scope; the five
 * providers are held unresolved and passed to each task.
 */
public final class ScopedCollector implements MetricsListener {
    public final Object source;
    public final Object sinkFactory;
    public final Object scope;
    public final Object context;
    public final Object dispatcher;

    public ScopedCollector(
            g_2 coroutineScope,
            g_2 analyticsEventSinkFactory,
            g_2 sessionScope,
            g_2 analyticsContext,
            g_2 coroutineDispatcher
    ) {
        this.source = coroutineScope;
        this.sinkFactory = analyticsEventSinkFactory;
        this.scope = sessionScope;
        this.context = analyticsContext;
        this.dispatcher = coroutineDispatcher;
    }

    /**
     * Each event gets its own MetricCollectTask, so events are not batched or ordered relative to
     * each other.
     */
    @Override
    public final void onMetric(MetricParameter event) {
        a0_2.B(
                (x_2) ((g_2) source).getValue(),
                xt.d_2.b,
                null,
                new MetricCollectTask(event, (g_2) sinkFactory, (g_2) scope, (g_2) context, (g_2) dispatcher, null), 2
        );
    }

    @Override
    public final void onMetrics(List events) {
        // Batches are not supported; any call throws.
        throw new i_2("An operation is not implemented: Not yet implemented");
    }
}
