package requests

/**
 * Fills an inbox update request; kind 16 marks the inbox as seen (its new-notification dot is
 * cleared).
 */
class InboxRequestBuilder(val kind: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(request: MutableMap<String, Any?>) {
        request["seen"] = true
    }
}
