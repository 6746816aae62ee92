/*
 * Holds a namespace with an optional resource type and identifier.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

data class RelatedMetricsData(val namespace: String, val resourceType: String? = null, val identifier: String? = null)
