/*
 * Names the kinds of detail a metric can carry, one singleton per kind, each with a fixed display
 * name. The detail property builds the text that is reported from that name and an optional value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

sealed class ACMAMetricDetail(val detailName: String) {
    private var detailValue: String? = null
    object Successful : ACMAMetricDetail("Successful")
    object Unsucessful : ACMAMetricDetail("Unsuccessful")


    object RegionName : ACMAMetricDetail("Region name")
    object ServiceName : ACMAMetricDetail("Service name")
    object Text : ACMAMetricDetail("Text")
    object Number : ACMAMetricDetail("Number")
    object ActionDetails : ACMAMetricDetail("Action details")
    object ButtonTitle : ACMAMetricDetail("Button title")
    /**
     * Gives the bare name when detailValue is null, so RegionName reads "Region name"; with a
     * value v it would read "Region name: v".
     */
    val detail: String
        get() {
            val value = detailValue
            val name = detailName
            return if (value == null) {
                name
            } else {
                "$name: $value"
            }
        }
}
