package app.pageload

import acma.HttpRequests
import app.cloudwatch.alarms.ConsoleApi
import app.util.KoinHolder
import com.amazon.aws.console.mobile.model.service.Service
import com.amazon.aws.console.mobile.model.service.Services
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequestParameters
import com.amazon.aws.console.mobile.repository.service.home.exception.GetAllServicesException
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

/**
 * The services list of the path without the services API (ServicesViewModel's legacy fetch): the
 * user config call that [ConsoleApi.fetchUserConfig] describes, sent as a "mobilesdk" request. A
 * reply other than 200 fails with a [GetAllServicesException] carrying the code and the raw body;
 * a body that does not parse, or any other exception, fails with that exception.
 */
suspend fun ServicesUtil.fetchServices(): Result<List<Service>> {
    return try {
        val koin = KoinHolder.koin()
        val json = koin.get<Json>()
        val parameters = koin.get<ConsoleApi>().fetchUserConfig()?.first
            ?: return Result.failure(GetAllServicesException("Received response code: -1", -1, null))
        val (code, raw) = koin.get<HttpRequests>().requestWithIdentity(
            "mobilesdk",
            HttpMethod.Post,
            mapOf("parameters" to json.encodeToJsonElement(MobileSDKRequestParameters.serializer(), parameters)),
        )
        if (code != 200) {
            Result.failure(GetAllServicesException("Received response code: $code", code, raw))
        } else {
            Result.success(json.decodeFromString(Services.serializer(), raw.orEmpty()).services)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
