/*
 * Builder-style helpers that create PathSegment values. Each one makes a fresh builder, hands it
 * to the configure lambda to set its fields, then returns the built segment.
 */
package com.amazon.aws.miroza;

import kotlin.jvm.functions.Function1;

public abstract class SegmentFactory {
    public static final PathSegment intSegment(Function1 configure) {
        PathSegment.IntSegment.IntSegmentBuilder intSegmentBuilder = new PathSegment.IntSegment.IntSegmentBuilder();
        // The lambda's return value is discarded; only its changes to the builder affect the
        // result.
        configure.invoke(intSegmentBuilder);
        return intSegmentBuilder.build();
    }

    public static final PathSegment stringSegment(Function1 configure) {
        PathSegment.StringSegment.StringSegmentBuilder stringSegmentBuilder = new PathSegment.StringSegment.StringSegmentBuilder();
        configure.invoke(stringSegmentBuilder);
        return stringSegmentBuilder.build();
    }
}
