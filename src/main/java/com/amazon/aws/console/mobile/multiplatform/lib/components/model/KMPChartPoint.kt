/*
 * Serializable chart point made of a time and a value, plus a builder that collects both and then
 * creates the point.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import kotlinx.serialization.Serializable

@Serializable
data class KMPChartPoint(
    val time: Float,
    val value: Float
) {
    class KMPChartPointBuilder {
        private var time: Float by once()
        private var value: Float by once()
        fun time(time: Float) {
            this.time = time
        }

        fun value(value: Float) {
            this.value = value
        }

        /**
         * Reads both fields through their once delegates, so call time and value before this.
         */
        fun build(): KMPChartPoint {
            return KMPChartPoint(time, value)
        }
    }
}
