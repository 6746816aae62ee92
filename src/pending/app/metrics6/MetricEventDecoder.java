/*
 * Decodes a binary list of metric event records into a map from event id to status value. The
 * static block sets up codec, which parseMetricEvents uses to read tokens: after a leading 11 it
 * scans until 0, and for each 13 it reads name and value entries until 0. Records missing an id or
 * a status are dropped from the result.
 */
package app.metrics6;

import app.binary.codec.ConfigBuilder;
import app.buffer.AllocationMode;
import app.buffer.BufferSource;
import app.buffer.Options;
import app.codec2.ValueReader;
import app.data.value.MetricEventId;
import app.data.value.MetricStatus;
import app.events.MetricEventStatus;
import app.timestamps.ClassRef;
import app.timestamps.ServiceCallback;
import app.timestamps.TimestampSettings;

import metrics.MetricCodec;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MetricEventDecoder {
    public static final ClassRef codec;

    static {
        ConfigBuilder.DEFAULT.newSession();
        codec = ServiceCallback.create();
        new Options(BufferSource.DEFAULT).allocationMode = AllocationMode.PREALLOCATE_1;
        TimestampSettings.newBuilder();
    }

    public static HashMap parseMetricEvents(byte[] bArr) {
        ValueReader reader = codec.readerFor(bArr);
        ArrayList arrayList = new ArrayList();
        // Any other first token leaves the record list empty, so an empty map is returned.
        if (reader.next() == 11) {
            reader.skipValue();
            while (true) {
                int next = reader.next();
                // A 0 token ends the outer loop; tokens other than 0 and 13 are passed over.
                if (next == 0) {
                    reader.finish();
                    break;
                }
                if (next == 13) {
                    reader.skipValue();
                    MetricEventId metricEventId = null;
                    MetricStatus status = null;
                    // Fields are matched by name, and a repeated name keeps the last value read.
                    while (reader.next() != 0) {
                        String readText = reader.readText();
                        if (readText.equals("metricEventId")) {
                            metricEventId = (MetricEventId) MetricCodec.readValue(reader, 8);
                        } else if (readText.equals("status")) {
                            status = (MetricStatus) MetricCodec.readValue(reader, 7);
                        }
                    }
                    // A record is added even when a field is missing; such records are filtered
                    // out when the map is built.
                    arrayList.add(new MetricEventStatus(metricEventId, status));
                    reader.finish();
                }
            }
        }
        Object[] array = arrayList.toArray(new MetricEventStatus[0]);
        HashMap hashMap = new HashMap();
        for (Object obj : array) {
            MetricEventStatus eventStatus = (MetricEventStatus) obj;
            // Records lacking an id or a status are left out; duplicate ids keep the later status,
            // as HashMap.put replaces the earlier one.
            if (eventStatus.eventId == null || eventStatus.status == null) {
                continue;
            }
            hashMap.put(eventStatus.eventId.id, eventStatus.status.toValue());
        }
        return hashMap;
    }
}
