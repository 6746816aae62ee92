/*
 * Stand-in for the support service, not the provider's servers: part of stubs/server (see StubServer.kt). The assistant's
 * support case form (SupportApi: JSON 1.1, X-Amz-Target AWSSupport_internal_v1.<operation>) creates a case with CreateCase
 * and reads its display id back with DescribeCases (caseIdList); the side menu's Help and support page lists the cases
 * through the "mobilesdk" call describeCases of software.amazon.awssdk.services.support (args includeResolvedCases,
 * maxResults; the request's "sort"). The cases are the data file's "cases" and those created while the server runs.
 * The form's attachments (AddAttachmentsToSet) are kept in attachment sets, which a created case names by attachmentSetId.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Support(private val folder: File) {
    private val created = mutableListOf<JsonObject>()
    private val attachmentSets = mutableMapOf<String, MutableList<JsonObject>>()

    /** Whether the request is one this store answers: CreateCase, AddAttachmentsToSet, DescribeCases, or the SDK's describeCases. */
    fun handles(operation: String, sdk: JsonObject?): Boolean =
        operation in OPERATIONS || (sdk != null && text(sdk, "serviceName") == SERVICE && text(sdk, "methodName") == "describeCases")

    fun respond(exchange: HttpExchange, operation: String, request: Map<String, JsonElement>, sdk: JsonObject?) {
        val (status, reply) = when (operation) {
            "CreateCase" -> create(request)
            "AddAttachmentsToSet" -> addAttachments(request)
            "DescribeCases" -> 200 to JsonObject(mapOf("cases" to JsonArray(cases(request)))).toString()
            else -> {
                val args = text(sdk!!, "args")?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() } as? JsonObject
                val sort = (request["parameters"] as? JsonObject)?.get("sort") as? JsonObject
                var kept = cases(args.orEmpty())
                sort?.let { text(it, "property") }?.let { property -> kept = kept.sortedBy { text(it, property).orEmpty() } }
                if (sort?.let { text(it, "desc") } == "true") kept = kept.reversed()
                200 to JsonObject(mapOf("response" to JsonPrimitive(JsonArray(kept).toString()))).toString()
            }
        }
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A case with the request's fields, opened now; 400 when a field that CreateCase needs is missing or it names an unknown attachment set. */
    private fun create(request: Map<String, JsonElement>): Pair<Int, String> {
        val missing = listOf("subject", "communicationBody").filter { (request[it] as? JsonPrimitive)?.content.isNullOrBlank() }
        if (missing.isNotEmpty()) return 400 to """{"__type":"ValidationException","message":"${missing.joinToString()} required"}"""
        val setId = (request["attachmentSetId"] as? JsonPrimitive)?.takeIf { it.isString }?.content
        if (setId != null && synchronized(attachmentSets) { setId !in attachmentSets }) return 400 to """{"__type":"AttachmentSetIdNotFound","message":"$setId not found"}"""
        val case = synchronized(created) {
            val number = created.size + 1
            JsonObject(mapOf(
                "caseId" to JsonPrimitive("case-111122223333-stand-in-$number"),
                "displayId" to JsonPrimitive((1800000000L + number).toString()),
                "status" to JsonPrimitive("opened"),
                "submittedBy" to JsonPrimitive("root@example.com"),
                "timeCreated" to JsonPrimitive(Instant.now().toString()),
                "language" to JsonPrimitive("en"),
            ) + FIELDS.mapNotNull { key -> request[key]?.let { key to it } }).also { created += it }
        }
        return 200 to JsonObject(mapOf("caseId" to case["caseId"]!!)).toString()
    }

    /** The request's attachments added to the set it names (a new one when it names none), expiring in an hour; 400 for an unknown set or an attachment without a name or data. */
    private fun addAttachments(request: Map<String, JsonElement>): Pair<Int, String> {
        val attachments = (request["attachments"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        val named = (request["attachmentSetId"] as? JsonPrimitive)?.takeIf { it.isString }?.content
        val id = synchronized(attachmentSets) {
            val id = named ?: "as-111122223333-stand-in-${attachmentSets.size + 1}"
            val set = attachmentSets[id] ?: if (named == null) mutableListOf() else null
            if (set == null || attachments.isEmpty() || attachments.any { text(it, "fileName").isNullOrBlank() || text(it, "data") == null }) null
            else id.also { set += attachments; attachmentSets[id] = set }
        } ?: return 400 to """{"__type":"ValidationException","message":"attachmentSetId or attachments not valid"}"""
        return 200 to JsonObject(mapOf("attachmentSetId" to JsonPrimitive(id), "expiryTime" to JsonPrimitive(Instant.now().plusSeconds(3600).toString()))).toString()
    }

    /** The file's and the created cases named in caseIdList (all when it is absent), resolved ones only with includeResolvedCases, cut to maxResults. */
    private fun cases(request: Map<String, JsonElement>): List<JsonObject> {
        val file = File(folder, "$SERVICE.json")
        val stored = if (file.isFile) ((Json.parseToJsonElement(file.readText()) as JsonObject)["cases"] as? JsonArray).orEmpty() else emptyList()
        val ids = (request["caseIdList"] as? JsonArray)?.map { (it as JsonPrimitive).content }
        val resolved = (request["includeResolvedCases"] as? JsonPrimitive)?.content == "true"
        val all = stored.filterIsInstance<JsonObject>() + synchronized(created) { created.toList() }
        return all.filter { (ids == null || text(it, "caseId") in ids) && (resolved || text(it, "status") != "resolved") }
            .take((request["maxResults"] as? JsonPrimitive)?.content?.toIntOrNull() ?: Int.MAX_VALUE)
    }

    private fun text(item: JsonObject, name: String): String? = (item[name] as? JsonPrimitive)?.content

    companion object {
        /** The SDK service name of the Help and support page's calls, and the name of the data file with the cases. */
        const val SERVICE = "software.amazon.awssdk.services.support"
        private val OPERATIONS = setOf("CreateCase", "DescribeCases", "AddAttachmentsToSet")
        private val FIELDS = listOf("subject", "issueType", "serviceCode", "categoryCode", "severityCode", "language", "ccEmailAddresses", "attachmentSetId")
    }
}
