/*
 * Stand-in for the query-protocol services (STS, EC2, CloudWatch's Action= API), not the provider's
 * servers: part of stubs/server (see StubServer.kt). A request that names its operation in the
 * query protocol's Action field gets XML back, as those services answer and as the feed's on-device
 * retrieval (multiplatform/lib/acmaFeed/retrieval/QueryProtocolClient) reads it:
 * - a data file written in the answer's own shape, one top-level key `<Action>Response`
 *   (DescribeInstanceStatus, DescribeInstances: EC2 answers without a result element and with
 *   `item` lists), is written out as it stands, a list as repeated elements of its key;
 * - any other data file (DescribeAlarms.json, shared with the JSON protocol) is wrapped as
 *   `<Action>Response><Action>Result>...`, each list as `member` elements.
 */
package stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The content type of a query-protocol answer. */
const val QUERY_PROTOCOL_CONTENT_TYPE = "text/xml"

/** The [answer] to the query-protocol operation [action] as the service's XML. */
fun queryProtocolXml(action: String, answer: JsonElement): String {
    val root = "${action}Response"
    val out = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
    if (answer is JsonObject && answer.keys == setOf(root)) {
        element(out, root, answer.getValue(root), memberLists = false)
    } else {
        out.append("<$root>")
        element(out, "${action}Result", answer, memberLists = true)
        out.append("</$root>")
    }
    return out.toString()
}

private fun element(out: StringBuilder, name: String, value: JsonElement, memberLists: Boolean) {
    when (value) {
        is JsonArray ->
            if (memberLists) {
                out.append("<$name>")
                value.forEach { element(out, "member", it, memberLists) }
                out.append("</$name>")
            } else {
                value.forEach { element(out, name, it, memberLists) }
            }
        is JsonObject -> {
            out.append("<$name>")
            value.forEach { (key, child) -> element(out, key, child, memberLists) }
            out.append("</$name>")
        }
        JsonNull -> out.append("<$name/>")
        is JsonPrimitive -> out.append("<$name>").append(escape(value.content)).append("</$name>")
    }
}

private fun escape(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
