/*
 * Records one conversation utterance: its content, format, speaker, client timestamp and
 * conversation ID, plus display flags and optional extras. The rating defaults to NotRated and
 * sources start collapsed, while suggestions has no default and must always be passed, even as
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType

import java.util.LinkedHashMap

data class UtteranceEntity(
    val utteranceId: String,
    val content: UtteranceContent,
    val formatType: FormatType,
    val speakerType: SpeakerType,
    val clientTimestamp: Long,
    val conversationId: String,
    val customerRating: CustomerRating = CustomerRating.NotRated,
    val sourcesCollapsed: Boolean = true,
    val speechOn: Boolean = false,
    val interactionComponents: LinkedHashMap<String, InteractionComponent> = linkedMapOf(),
    val suggestions: InteractionComponent.SuggestionList?,
    val type: String,
    val userPrompt: String? = null,
    val didFinishStreaming: Boolean = false,
    val intents: QUtteranceIntents? = null
) {
}
