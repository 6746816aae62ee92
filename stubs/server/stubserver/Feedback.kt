/*
 * Stand-in for the console's feedback service, not the provider's server: the app's feedback form (side menu >
 * Feedback, FeedbackSubmitCoroutine) and the assistant's answer ratings (ObnoDorViewModel, ApertureClient) post their
 * answers as JSON to API.FEEDBACK_URL, `.../aperture/feedback/submit`, and read only whether the reply is a success.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The feedback the server has received, kept in order while it runs. */
class FeedbackStore {
    private val submissions = mutableListOf<JsonObject>()

    /** The submissions so far, oldest first. */
    val received: List<JsonObject> get() = synchronized(submissions) { submissions.toList() }

    /**
     * A POST whose body has a list of customer responses, each an object with its "response", is stored and answered
     * 200 with its number in the store; any other request is answered 400, as a rejected form.
     */
    fun submit(exchange: HttpExchange, request: Map<String, JsonElement>) {
        val responses = request["customerResponses"] as? JsonArray
        val valid = exchange.requestMethod == "POST" && !responses.isNullOrEmpty() &&
            responses.all { it is JsonObject && it["response"] is JsonObject }
        val (status, reply) = if (valid) {
            val number = synchronized(submissions) { submissions += JsonObject(request); submissions.size }
            println("feedback $number: ${request["name"] ?: "-"}, ${responses!!.size} responses")
            200 to """{"id":"$number"}"""
        } else {
            400 to """{"__type":"ValidationException","message":"a POST with customerResponses, each with its response, is required"}"""
        }
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The path that the app's feedback URL ends with. */
        const val PATH = "/aperture/feedback/submit"
    }
}
