/*
 * Wraps request parameters so the companion's toMap can encode them as a JSON element under the
 * "parameters" key. The encoding uses a Json instance taken from Koin on the first toMap call for
 * each request, so that container must be ready by then.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import app.util.KoinHolder
import kotlinx.serialization.Serializable
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import kotlinx.serialization.json.Json

@Serializable
data class MobileSDKRequest(
    val parameters: MobileSDKRequestParameters,
) : KoinComponent {
    companion object {
        private const val PARAMETERS_KEY = "parameters"
        const val SDK_ENDPOINT_V2 = "v2/mobilesdk"
        const val SERVICE_CONSOLE_CONTROL = "software.amazon.awssdk.services.consolecontrol"
        const val RV_GET_SERVICES_METHOD_NAME = "getRecentServices"
        const val RV_UPDATE_CCS_METHOD_NAME = "updateCallerRecents"

        /** The request as the "mobilesdk" endpoint's parameters: {"parameters": the parameters as JSON}. */
        fun toMap(request: MobileSDKRequest): Map<String, Any> =
            mapOf(PARAMETERS_KEY to request.json.encodeToJsonElement(MobileSDKRequestParameters.serializer(), request.parameters))
    }

    /**
     * Being delegated, this property has no backing field and is not serialized; SYNCHRONIZED
     * resolves it once per instance even when threads race.
     */
    private val json: Json by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Json>()
    }

    /**
     * Makes get() resolve from KoinHolder.koin() instead of KoinComponent's default container.
     */
    override fun getKoin(): Koin = KoinHolder.koin()
}
