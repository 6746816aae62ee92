/*
 * Encodes an InferenceStats value by adding its three fields to a ValueEncoderContext. Each field
 * goes under a FieldDescriptor built once in the static initializer. Each descriptor pairs the
 * field name with an unmodifiable copy of a ChainTarget-keyed map: tag 1 for logEventKey, 2 for
 * eventCount and 3 for inferenceDurationStats.
 */
package app.util;

import java.io.IOException;
import java.util.HashMap;

import d1.CommonUtils;
import encoders.FieldDescriptor;
import encoders.Handler2;
import encoders.ValueEncoderContext;

public final class InferenceStatsEncoder implements Handler2 {
    public static final FieldDescriptor eventCountField;
    public static final FieldDescriptor inferenceDurationStatsField;
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
    public static final FieldDescriptor logEventKeyField;

    static {
        HashMap hashMap = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(1));

        logEventKeyField = new FieldDescriptor("logEventKey", CommonUtils.unmodifiableCopy(hashMap));

        HashMap hashMap2 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(2));

        eventCountField = new FieldDescriptor("eventCount", CommonUtils.unmodifiableCopy(hashMap2));

        HashMap hashMap3 = CommonUtils.mapOfClassProvider(ChainTarget.class, new FieldTag(3));

        inferenceDurationStatsField =
                new FieldDescriptor(
                        "inferenceDurationStats", CommonUtils.unmodifiableCopy(hashMap3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {

        // Both casts throw ClassCastException if the handler gets any other object or context
        // type.
        InferenceStats inferenceStats = (InferenceStats) obj;
        ValueEncoderContext objectEncoderContext = (ValueEncoderContext) obj2;

        // Fields are added in tag order 1, 2, 3, each with the descriptor built for that field
        // name.
        objectEncoderContext.add(logEventKeyField, inferenceStats.logEventKey);
        objectEncoderContext.add(eventCountField, inferenceStats.eventCount);
        objectEncoderContext.add(inferenceDurationStatsField, inferenceStats.inferenceDurationStats);
    }
}
