/*
 * Sends the in-app feedback form: records metrics and a tap analytics event, posts a JSON survey
 * payload off the main thread, then reacts to the answer on the main thread. submit runs these
 * steps in a fixed order: metrics, analytics, the email-presence metric, postFeedback on
 * Dispatchers.IO, then resumableBlock on Dispatchers.Main. postFeedback reads the message, the
 * experience choice and the email from the views, and the identity type from the fragment's view
 * model. Any exception in these steps goes to one catch block, which restores the submit button,
 * records the failure metric and shows a toast.
 */
package feedback

import acma.NetworkResponse2
import android.view.View
import android.widget.Toast
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea
import analytics.MetricParameter
import app.bindings.FragmentFeedbackBinding as FeedbackBinding
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber
import app.util2.MiscUtils

/**
 * Uses the fragment for services, strings, the view model and dismissal, and the binding for the
 * progress bar, the submit button and the input fields; this class only hides the progress bar and
 * re-enables the button, never the reverse.
 */
class FeedbackSubmitCoroutine(
    private val fragment: FeedbackFragment,
    private val binding: FeedbackBinding
) {

    /**
     * Must be called from a coroutine. A non-successful response is not an exception:
     * resumableBlock handles it. Thrown errors from the metrics calls, the analytics call, the
     * post or resumableBlock are all caught below, so callers never see them.
     */
    suspend fun submit() {
        try {
            fragment.getMetricsService()
                .onMetric(
                    MetricParameter(
                        "ui_a_submitFeedback",
                        1,
                        4,
                        null
                    )
                )

            fragment.getAnalyticsService().trackEvent(
                AnalyticsEventFactory.`buildTapEvent$default`(
                    AnalyticsEvents.Companion, ElementName.SUBMIT,
                    FeatureArea.GENERAL,
                    "In app feedback", null, null, null,
                    fragment.viewModel.identityLiveData.value?.type.toString(),
                    fragment.getSessionService().currentRegionOrDefault().id, null, 312
                )
            )

            // isBlank treats whitespace-only text as no email. For example, "  " sends the
            // wo_email metric, although question 4 still posts the raw text.
            val hasEmail = !fragment.binding.emailInputEditText.text.toString().isBlank()
            fragment.getMetricsService()
                .onMetric(
                    MetricParameter(
                        if (hasEmail)
                            "ui_a_submitFeedback_w_email"
                        else
                            "ui_a_submitFeedback_wo_email",
                        1,
                        4,
                        null
                    )
                )

            // withContext suspends submit until postFeedback returns, so the post is always
            // finished before the response is handled.
            val postResponse = withContext(Dispatchers.IO) {
                postFeedback()
            }
            // The response is handled on the main thread
            withContext(Dispatchers.Main) {
                resumableBlock(fragment, postResponse, binding)
            }
        } catch (e: Exception) {
            // Mirrors the failure branch of resumableBlock, so the user can press submit again
            // after a thrown error.
            binding.progressBar.visibility = View.GONE
            binding.buttonSubmit.isEnabled = true
            MiscUtils.sendEvent(
                "ui_a_submitFeedback_f",
                1,
                null,
                4,
                fragment.getMetricsService()
            )
            // The message is empty; the logged exception carries the details.
            Timber.tag(TAG).e(e, "")
            Toast.makeText(fragment.requireContext(), R.string.could_not_submit_feedback, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Exceptions from string lookup, cookie lookup or the request are not caught here; they reach
     * the catch block in submit.
     */
    private suspend fun postFeedback(): NetworkResponse2 {
        val requests = fragment.requests
        val urls = fragment.consoleUrls
        val url = urls.feedbackUrl

        // The authorization header is the value the view model returns for the named cookie.
        val headers = mapOf(
            "content-type" to "application/json",
            "authorization" to fragment.viewModel.getCookieValue("aws-userInfo-signed"),
            "User-Agent" to urls.userAgent
        )
        val method = HttpMethod.Post
        // Typed as Any because the values mix JsonPrimitive with lists of JsonObject.
        val jsonPostDataMap = mutableMapOf<String, Any>()

        // Each question becomes an object with a question text, a pii flag and a response object
        // holding responseType and responseValue.
        val question1Data = mutableMapOf<String, JsonElement>()
        val question2Data = mutableMapOf<String, JsonElement>()
        val question3Data = mutableMapOf<String, JsonElement>()
        val question4Data = mutableMapOf<String, JsonElement>()

        val question1JsonObject: JsonObject
        val question2JsonObject: JsonObject
        val question3JsonObject: JsonObject
        val question4JsonObject: JsonObject

        // The first question always sends the fixed value "-"; it reads no input.
        question1Data["question"] = JsonPrimitive("Type")
        question1Data["pii"] = JsonPrimitive(false)
        val question1ResponseData = mutableMapOf<String, JsonElement>()
        question1ResponseData["responseType"] = JsonPrimitive("select")
        question1ResponseData["responseValue"] = JsonPrimitive("-")
        question1JsonObject = JsonObject(question1ResponseData)
        question1Data["response"] = question1JsonObject

        question2Data["question"] = JsonPrimitive(
            fragment.getString(R.string.feedback_enter_your_message)
        )
        question2Data["pii"] = JsonPrimitive(false)

        val question2ResponseData = mutableMapOf<String, JsonElement>()
        question2ResponseData["responseType"] = JsonPrimitive("textArea")
        question2ResponseData["responseValue"] = JsonPrimitive(binding.textInputEditText.text.toString())
        question2JsonObject = JsonObject(question2ResponseData)
        question2Data["response"] = question2JsonObject

        question3Data["question"] = JsonPrimitive(
            fragment.getString(R.string.feedback_experience_question)
        )
        question3Data["pii"] = JsonPrimitive(false)

        val question3ResponseData = mutableMapOf<String, JsonElement>()
        question3ResponseData["responseType"] = JsonPrimitive("radio")
        // Any state where the yes option is unchecked, including no choice at all, is sent as
        // "negative".
        question3ResponseData["responseValue"] =
            JsonPrimitive(if (fragment.binding.yesOption.isChecked) "positive" else "negative")
        question3JsonObject = JsonObject(question3ResponseData)
        question3Data["response"] = question3JsonObject

        question4Data["question"] =
            JsonPrimitive("We may want to contact you about your feedback. If you agree, provide your email address.")
        // This is the only question marked as pii. It carries the email, which is sent even when
        // empty.
        question4Data["pii"] = JsonPrimitive(true)
        val question4ResponseData = mutableMapOf<String, JsonElement>()
        question4ResponseData["responseType"] = JsonPrimitive("text")
        question4ResponseData["responseValue"] = JsonPrimitive(binding.emailInputEditText.text.toString())
        question4JsonObject = JsonObject(question4ResponseData)
        question4Data["response"] = question4JsonObject

        val customerResponses = listOf(
            JsonObject(question1Data),
            JsonObject(question2Data),
            JsonObject(question3Data),
            JsonObject(question4Data)
        )

        // adding identity type to the request
        val identityType = fragment.viewModel.currentIdentity?.getIdentityTypeForTelemetry()
        // identityType is null when there is no current identity. kotlinx.serialization's
        // JsonPrimitive turns a null String into JsonNull, so "value" is then a JSON null.
        val metaDataMapJsonObject = JsonObject(
            mapOf(
                "key" to JsonPrimitive("identityType"),
                "value" to JsonPrimitive(identityType)
            )
        )
        val metaDataList = listOf(metaDataMapJsonObject)

        // Together with metadataList, this is one of the two list values in the map; every other
        // entry is a single JsonPrimitive.
        jsonPostDataMap["customerResponses"] = customerResponses
        jsonPostDataMap["legacyFeedbackId"] = JsonPrimitive("-")
        jsonPostDataMap["legacyFeedbackSimFolderId"] = JsonPrimitive("YOUR_FEEDBACK_FOLDER_ID")
        jsonPostDataMap["locale"] =
            JsonPrimitive(fragment.getString(R.string.feedback_locale_english))
        jsonPostDataMap["location"] = JsonPrimitive("-")
        jsonPostDataMap["reference"] = JsonPrimitive("MobileConsole")
        jsonPostDataMap["category"] = JsonPrimitive("feedback_override")
        jsonPostDataMap["name"] = JsonPrimitive("AcmaFeedback")
        jsonPostDataMap["version"] = JsonPrimitive("1.0.0")
        jsonPostDataMap["metadataList"] = metaDataList

        return requests.requestWithOptions(
            url,
            headers,
            method,
            jsonPostDataMap,
            flag = true
        )
    }

    /**
     * A successful post closes the form; any other answer leaves it open with the button enabled
     * again, the failure metric and the could-not-submit toast.
     */
    private fun resumableBlock(fragment: FeedbackFragment, response: NetworkResponse2, binding: FeedbackBinding) {
        // The progress bar is hidden on both outcomes; only the failure path re-enables the
        // button.
        binding.progressBar.visibility = View.GONE
        if (response.isSuccessful) {
            fragment.dismiss()
        } else {
            binding.buttonSubmit.isEnabled = true
            MiscUtils.sendEvent("ui_a_submitFeedback_f", 1, null, 4, fragment.getMetricsService())
            Toast.makeText(fragment.requireContext(), R.string.could_not_submit_feedback, Toast.LENGTH_LONG)
                .show()
        }
    }

    companion object {
        /**
         * Tags the error log in submit's catch block.
         */
        private const val TAG = "FeedbackFragment"
    }

}
