package com.amazon.aws.miroza;

import kotlin.jvm.functions.Function1;

/**
 * configure mutates a fresh builder before build. Whatever configure returns is ignored.
 */
public abstract class SegmentFactory {
    public static final Segment intSegment(Function1 configure) {
        Segment.IntSegment.IntSegmentBuilder intSegmentBuilder = new Segment.IntSegment.IntSegmentBuilder();
        configure.invoke(intSegmentBuilder);
        return intSegmentBuilder.build();
    }

    public static final Segment stringSegment(Function1 configure) {
        Segment.StringSegment.StringSegmentBuilder stringSegmentBuilder = new Segment.StringSegment.StringSegmentBuilder();
        configure.invoke(stringSegmentBuilder);
        return stringSegmentBuilder.build();
    }
}
