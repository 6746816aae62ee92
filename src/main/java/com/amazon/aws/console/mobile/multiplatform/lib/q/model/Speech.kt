package com.amazon.aws.console.mobile.multiplatform.lib.q.model

/**
 * Changeable speech text with an optional utterance id
 */
data class Speech(
    var speechText: String,
    var utteranceId: String? = null
)
