/*
 * Defines three aggregation roles. The static initializer creates a DescriptorFactory with id 8,
 * whose branch builds from these constants, and stores the result of is.a_2.c with PUBLICATION as
 * serializerDelegate.
 */
package app.notifications2;

import com.amazon.aws.console.mobile.notifications.model.AggregationEventType$Companion;

import app.descriptors.factory.DescriptorFactory;

@mu.f_2
public enum AggregationEventType {
    AGGREGATE,
    CHILD,
    NONE;

    public static final AggregationEventType$Companion Companion = new AggregationEventType$Companion();
    public static final Object serializerDelegate;

    static {
        DescriptorFactory factory = new DescriptorFactory(8);
        serializerDelegate = is.a_2.c(is.h_2.PUBLICATION, factory);
    }

    AggregationEventType() {}
}
