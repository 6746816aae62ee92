/*
 * Value type pairing a namespace with a string-to-string dimensions map.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

data class RelatedResourcesData(val namespace: String, val dimensions: Map<String, String>)
