/*
 * Sends an app-messaging POST with quiet set to true and returns the second component of the
 * result. It is typed as a suspend lambda with a CoroutineScope receiver.
 */
package app.messaging2

import com.amazon.aws.console.mobile.comms.model.RequestAppMessage
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import acma.HttpRequests

class PostAppMessageQuiet(
    private val owner: AppMessageViewModel,
    private val message: RequestAppMessage,
) : suspend CoroutineScope.() -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Repository and Json are read through .value and cast; the message goes as body, or null
        // if it is not a JsonObject.
        return (owner.messageRepository.value as HttpRequests)
            .requestWithIdentity(
                path = "appmessaging",
                method = HttpMethod.Post,
                body = (owner.json.value as Json).encodeToJsonElement(
                    RequestAppMessage.serializer(),
                    message,
                ) as? JsonObject,
                quiet = true,
            ).second
    }
}
