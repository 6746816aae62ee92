/*
 * Serializable enum naming three aggregation event kinds: aggregate, child and none.
 */
package com.amazon.aws.console.mobile.notifications.model

import kotlinx.serialization.Serializable

@Serializable
enum class AggregationEventType {
    AGGREGATE,
    CHILD,
    NONE
}
