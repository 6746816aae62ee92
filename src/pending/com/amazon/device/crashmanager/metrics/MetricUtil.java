/*
 * Builds crash metric events under one fixed metric group and schema, fills them with values and
 * hands them to a Minerva client. Callers first obtain an event from getCrash3PMetricEvent or
 * getAggregatedCrash3PMetricEvent, which both add the same four environment fields. They then add
 * values through the add methods and finally pass the event to recordMetric or
 * recordAggregatedMetric. Aggregated events keep per-key accumulators, so repeated longs for a key
 * are combined on the event rather than stored separately. shutdown flushes the client's in-memory
 * buffer.
 */
package com.amazon.device.crashmanager.metrics;

import android.util.Log;

import app.stats.Accumulator;
import app.stats.SummingAccumulator;
import app.stats.SumAccumulator;
import metric.AggregatedMetricEvent;
import metric.AggregationFunction;
import metric.MetricEvent;
import metric.MinervaClient;
import client.MinervaClientImpl;
import store.MetricStore;
import buffer.MemoryBuffer;
import util.ArgumentChecker;

import java.util.HashMap;

public class MetricUtil {
    private static final String TAG = "a";

    /**
     * May be null, in which case recording and shutdown do nothing.
     */
    private final MinervaClient mAmazonMinerva;

    // Schema used to record metric values.
    private static final String CRASH_3P_SCHEMA = "okqt/2/06330400";
    // Metric group ID.
    private static final String METRIC_GROUP_ID = "xm76ellv";

    public MetricUtil(MinervaClient amazonMinerva) {
        mAmazonMinerva = amazonMinerva;
    }

    /**
     * Each call builds a new event with empty maps, so accumulated values never carry over between
     * events.
     */
    public AggregatedMetricEvent getAggregatedCrash3PMetricEvent() {
        return getAggregatedMetricEvent(CRASH_3P_SCHEMA);
    }

    public void addAggregatedString( AggregatedMetricEvent event,
                                    final String key,
                                    final String value) {
        if (event == null) {
            return;
        }

        event.addString(key, value);
    }

    public void addAggregatedLong(AggregatedMetricEvent event,
                                  final String key,
                                  final long value,
                                  final AggregationFunction func) {
        // A null event is ignored, as in every add and record method here.
        if (event == null) {
            return;
        }

        final HashMap<String, Accumulator> entries = event.longAccumulators;
        // Keys the event rejects as non-aggregatable are dropped before any accumulator is
        // created.
        if (!event.isAggregatable(key)) {
            return;
        }
        Accumulator accumulator = entries.get(key);
        // Only the first sample for a key chooses the accumulator type from func, and later calls
        // reuse the stored one: addAggregatedLong(e, k, 3, SUM) followed by addAggregatedLong(e,
        // k, 4, SUMMING) feeds both samples into one SumAccumulator.
        if (accumulator == null) {
            switch (func) {
                case SUM:
                    accumulator = new SumAccumulator();
                    break;
                case SUMMING:
                    accumulator = new SummingAccumulator();
                    break;
                // Any other function warns and returns without storing an accumulator, so the key
                // stays absent and the sample is lost.
                default:
                    ArgumentChecker.warn("Unsupported aggregation function found");
                    return;
            }
            entries.put(key, accumulator);
        }
        try{
            accumulator.addSample(value);
        } catch (ArithmeticException e) {
            Log.e(TAG, "Error when trying to add value, value not added", e);
        }
    }

    private AggregatedMetricEvent getAggregatedMetricEvent(String schemaID) {
        AggregatedMetricEvent event = new AggregatedMetricEvent(METRIC_GROUP_ID, schemaID);
        event.longAccumulators = new HashMap<String, Accumulator>();
        event.stringValues = new HashMap<String, String>();
        addEnvironmentFields(event);
        return event;
    }

    public MetricEvent getCrash3PMetricEvent() {
        return getMetricEvent(CRASH_3P_SCHEMA);
    }

    public void addString(MetricEvent event, final String key, final String value) {
        if (event == null) {
            return;
        }
        event.addString(key, value);
    }

    public void addLong(MetricEvent event, final String key, final long value) {
        if (event == null) {
            return;
        }
        // The value comes before the key here, unlike addString.
        event.addLong(value, key);
    }

    private MetricEvent getMetricEvent(String schemaID) {
        MetricEvent event = new MetricEvent(METRIC_GROUP_ID, schemaID);
        addEnvironmentFields(event);
        return event;
    }


    // Adds the standard environment fields to the event.
    private void addEnvironmentFields( AggregatedMetricEvent aggregatedMetricEvent) {
        // Adds the same four fields in the same order as the MetricEvent overload, so both event
        // kinds carry identical environment fields.
        aggregatedMetricEvent.addField(12);
        aggregatedMetricEvent.addField(8);
        aggregatedMetricEvent.addField(1);
        aggregatedMetricEvent.addField(5);
    }

    // Adds the standard environment fields to the event.
    private void addEnvironmentFields(MetricEvent metricEvent) {
        metricEvent.addField(12);
        metricEvent.addField(8);
        metricEvent.addField(1);
        metricEvent.addField(5);
    }

    public void recordAggregatedMetric(final AggregatedMetricEvent event) {
        if (mAmazonMinerva == null || event == null) {
            return;
        }

        // Requires the client to be a MinervaClientImpl; any other implementation makes this cast
        // throw ClassCastException.
        MinervaClientImpl client = (MinervaClientImpl) mAmazonMinerva;
        client.record(event);
    }

    public void recordMetric(final MetricEvent event) {
        if (mAmazonMinerva == null || event == null) {
            return;
        }

        MinervaClientImpl client = (MinervaClientImpl) mAmazonMinerva;
        client.record(event);
    }

    public void shutdown(){
        if (mAmazonMinerva != null) {
            MinervaClientImpl client = (MinervaClientImpl) mAmazonMinerva;
            // Reaches through the client to its store and buffer, so this also assumes the store
            // is a MetricStore.
            MetricStore store = (MetricStore) client.store;
            MetricStore.LOGGER.info("Shutting down the Minerva Client and write metrics from memory to disk.");
            MemoryBuffer buffer = store.buffer;
            // Locking on the buffer keeps the flush from interleaving with any other code that
            // synchronizes on this same buffer.
            synchronized(buffer) {
                buffer.flush();
            }

        }
    }
}
