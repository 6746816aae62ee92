/*
 * Builds a logger from an AppComponent, taking the dispatcher and resources from the app graph and
 * attaching shared static EventStore and TypedWrapper instances. It then forwards events to the
 * component's analytics sink.
 */
package analytics2;

import app.messaging3.TypedWrapper;
import app.metrics5.EventStore;
import appcore.AppComponent;
import appgraph.AppGraph;
import buffers.EventBuffer;
import dispatch.Dispatcher;
import logging.Logger;
import sinks.AnalyticsSink;

import com.google.android.gms.common.Limiter;
import com.google.android.material.internal.ResourceProvider;

public final class AnalyticsLogger {

    public static final Logger  logger = new Logger(AnalyticsLogger.class.getSimpleName(), 3);
    public static final Limiter  sharedLimiter = new Limiter(9);
    public final        AppComponent         component;
    public final        Dispatcher       scheduler;
    public final        ResourceProvider          resources;
    public final        EventStore store;
    public final        TypedWrapper wrapper;

    public AnalyticsLogger(AppComponent appComponent) {
        this.component = appComponent;
        AppGraph appGraph = appComponent.environment.services.graph;
        this.scheduler = appGraph.dispatcher;
        this.resources = appGraph.resources;
        // shared event store, created once
        if (EventStore.instance == null) {
            synchronized (EventStore.class) {
                if (EventStore.instance == null) {
                    EventStore eventStore = new EventStore();
                    eventStore.buffer = new EventBuffer(EventStore.defaults);
                    eventStore.component = appComponent;
                    EventStore.instance = eventStore;
                }
            }
        }
        this.store = EventStore.instance;
        // shared wrapper, created once
        if (TypedWrapper.instance == null) {
            synchronized (TypedWrapper.class) {
                if (TypedWrapper.instance == null) {
                    TypedWrapper typedWrapper = new TypedWrapper(0, false);
                    typedWrapper.component = appComponent;
                    TypedWrapper.instance = typedWrapper;
                }
            }
        }
        this.wrapper = TypedWrapper.instance;
    }

    public final void logEvent(String str, String str2)  {
        AnalyticsSink analyticsSink = component.analyticsSink;
        // With no sink on the component the event is dropped silently.
        if (analyticsSink != null)  {
            analyticsSink.log(str, str2);
        }
    }
}
