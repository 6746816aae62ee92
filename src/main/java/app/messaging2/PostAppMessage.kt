/*
 * Sends one app-messaging request as a POST and returns the second component of the result, shaped
 * as a suspend block taking a CoroutineScope.
 */
package app.messaging2

import com.amazon.aws.console.mobile.comms.model.RequestAppMessage
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import acma.HttpRequests

class PostAppMessage(
    private val owner: AppMessageViewModel,
    private val message: RequestAppMessage,
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The message is encoded to JSON and passed as params only when it is a JsonObject,
        // otherwise null; both owner fields are cast, so another type throws ClassCastException.
        return (owner.messageRepository as HttpRequests)
            .requestWithIdentity(
                path = "appmessaging",
                method = HttpMethod.Post,
                params = (owner.json as Json).encodeToJsonElement(
                    RequestAppMessage.serializer(),
                    message,
                ) as? JsonObject,
            ).second
    }
}
