/*
 * Sends a customer's thumbs rating of an utterance to a feedback endpoint, then hands the
 * utterance to the view model. Like and Dislike become a "Yes" or "No" radio answer in a
 * single-question POST body that also carries the utterance and conversation ids and the
 * Authorization cookie value as metadata. NotRated sends nothing, but the utterance is still
 * passed to updateUtterance. On Dislike, speech is stopped before the feedback bottom sheet opens.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends the customer's rating of an utterance as feedback, then updates the utterance.
 */
internal suspend fun handleResponseRating(
    utterance: Utterance,
    model: ObnoDorViewModel,
    onStopSpeech: () -> Unit
) {
    // Sent verbatim as the "question" field of the only customer response in the body.
    val question = "Is this response helpful?"
    
    // Null stands for NotRated. Because this `when` is an expression over the enum with no else
    // branch, a new CustomerRating value will not compile until it gets a branch here.
    val responseValue: String? = when (utterance.customerRating) {
        CustomerRating.Like -> "Yes"
        CustomerRating.Dislike -> "No"
        CustomerRating.NotRated -> null
    }
    
    // A request is sent only for Like or Dislike. responseValue also drives the "feedbackType"
    // metadata below: "Yes" gives "positive", and "No" gives "negative".
    if (responseValue != null) {
        // Send the rating to the feedback endpoint
        val response = model.networkingService.requestUrl(
            url = model.api.FEEDBACK_URL,
            headers = model.getHeadersForApertureFeedback(),
            method = HttpMethod.Post,
            params = mapOf(
                "customerResponses" to listOf(
                    JsonObject(
                        mapOf(
                            "question" to JsonPrimitive(question),
                            "pii" to JsonPrimitive(false),
                            "response" to JsonObject(
                                mapOf(
                                    "responseType" to JsonPrimitive("radio"),
                                    "responseValue" to JsonPrimitive(responseValue)
                                )
                            ),
                        )
                    )
                ),
                "metadataList" to listOf(
                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive("utteranceId"),
                            "value" to JsonPrimitive(utterance.utteranceId)
                        )
                    ),

                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive("conversationId"),
                            "value" to JsonPrimitive(utterance.conversationId)
                        )
                    ),

                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive("query"),
                            "value" to JsonPrimitive("")
                        )
                    ),

                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive("utterance"),
                            "value" to JsonPrimitive("")
                        )
                    ),

                    JsonObject(
                        mapOf(
                            "key" to JsonPrimitive("feedbackType"),
                            "value" to JsonPrimitive(if (responseValue == "Yes") "positive" else "negative")
                        )
                    ),
                ),
                "locale" to JsonPrimitive("en_US"),
                "location" to JsonPrimitive("MobileConsole"),
                "reference" to JsonPrimitive("MobileConsole"),
                "category" to JsonPrimitive("Sidekick"),
                "name" to JsonPrimitive("ThumbsResponse"),
                "version" to JsonPrimitive("1.0.0"),
                "authorization" to
                    JsonPrimitive(model.identityService.getCookiesValuesForKMP("Authorization")),
            ),
        )
    }

    // Update the utterance after feedback is sent
    model.updateUtterance(utterance)
    
    // Stop speech and show the feedback sheet on dislike
    if (utterance.customerRating == CustomerRating.Dislike) {
        // Speech is stopped before the sheet is shown, so ongoing playback does not continue
        // behind the feedback prompt.
        onStopSpeech()
        // The sheet opens only after the rating was posted and the utterance updated, because this
        // call comes after both.
        model.showFeedbackBottomSheet(utterance)
    }
}
