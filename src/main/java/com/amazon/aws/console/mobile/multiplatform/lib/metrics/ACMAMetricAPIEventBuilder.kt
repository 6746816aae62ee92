/*
 * Collects the parts of an API-call metric and turns them into a KMPACMAMetric keyed as Api. The
 * setter methods fill private state, and build reads it together with the feature, identity type
 * and selected region inherited from ACMAMetricEventBuilder. Set apiKey before calling build.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

import kotlin.properties.Delegates

class ACMAMetricAPIEventBuilder: ACMAMetricEventBuilder() {
    private var detail: String? = null
    private var extraDetail: String? = null
    /**
     * Delegates.notNull makes any read before assignment throw IllegalStateException, and build
     * reads it, so build fails unless apiKey or apiKey(key) was called first.
     */
    var apiKey: ACMAAPIKey by Delegates.notNull()
    /**
     * Stays 0 in the segments if responseCode is never called.
     */
    private var responseCode = 0
    private var responseType: ACMAResponseType? = null


    fun responseType(responseType: ACMAResponseType) {
        this.responseType = responseType
    }

    fun responseCode(responseCode: Int) {
        this.responseCode = responseCode
    }

    fun apiKey(key: ACMAAPIKey) {
        apiKey = key
    }

    fun detail(detail: String?) {
        this.detail = detail
    }

    fun extraDetail(extraDetail: String?) {
        this.extraDetail = extraDetail
    }

    fun build(): KMPACMAMetric {
        val key = ACMAMetricEventKey.Api
        // Each unset optional value becomes the literal string "null", so every segment key is
        // present, e.g. no detail gives API_DETAIL to "null".
        val segments = mapOf(
            ACMAEventMetricSegmentationKey.FEATURE.key to feature.feature,
            ACMAEventMetricSegmentationKey.API_KEY.key to apiKey.key,
            ACMAEventMetricSegmentationKey.API_RESPONSE_CODE.key to responseCode,
            ACMAEventMetricSegmentationKey.RESPONSE_TYPE.key to (responseType?.responseType ?: "null"),
            ACMAEventMetricSegmentationKey.API_DETAIL.key to (detail ?: "null"),
            ACMAEventMetricSegmentationKey.API_EXTRA_DETAIL.key to (extraDetail ?: "null"),
            ACMAEventMetricSegmentationKey.IDENTITY_TYPE.key to (identityType ?: "null"),
            ACMAEventMetricSegmentationKey.SELECTED_REGION.key to (selectedRegion ?: "null")
        )

        return KMPACMAMetric(key, segments)
    }


}
