package app.request

import app.config.AwsConsoleUrls
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okio.Buffer

/** What the network metrics read of a request: whether it counts, and which SDK call it makes. */
object RequestUtils {

    /** The SDK call of a mobile SDK request body ({"parameters": {"sdk": {serviceName, methodName}}}). */
    class SdkOptions(val serviceName: String?, val operationName: String?)

    private val json = Json { ignoreUnknownKeys = true }

    /** Requests to the configured metric hosts record no network metrics and no 401 handling. */
    fun isExcludedUrl(config: AwsConsoleUrls, url: String): Boolean = config.matchesAnyHost(url)

    /** The SDK options of the request's JSON body; null when there is no body or it holds none. */
    fun sdkOptions(request: Request): SdkOptions? {
        return try {
            val body = request.body ?: return null
            val buffer = Buffer()
            body.writeTo(buffer)
            val root = json.parseToJsonElement(buffer.readUtf8()) as? JsonObject ?: return null
            val sdk = (root["parameters"] as? JsonObject)?.get("sdk") as? JsonObject ?: return null
            SdkOptions(sdk["serviceName"]?.jsonPrimitive?.content, sdk["methodName"]?.jsonPrimitive?.content)
        } catch (e: Exception) {
            null
        }
    }
}
