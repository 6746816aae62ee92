/*
 * Holds the support and artifact case intents for an utterance, plus flags for whether the support
 * form or the chart was dismissed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to null or false.
 */
@Serializable
data class QUtteranceIntents(
    val support: QSupportCaseIntent? = null,
    val supportFormDismissed: Boolean = false,
    val artifact: QArtifactCaseIntent? = null,
    val chartDismissed: Boolean = false,
)
