/*
 * Wraps ServiceApi calls so that errors come back as Result values instead of thrown exceptions,
 * and decodes the services body with the injected d_2 instance.
 */
package app.continuation

import app.cloudwatch.alarms.ServiceApi
import com.amazon.aws.console.mobile.model.service.Service
import com.amazon.aws.console.mobile.model.service.Services
import com.amazon.aws.console.mobile.repository.service.home.exception.GetAllServicesException
import ru.d_2

class ServicesRepository(
    @JvmField val api: ServiceApi,
    @JvmField val json: d_2
) {
    suspend fun fetchServices(): Result<List<Service>> {
        return try {
            // The call yields a status code and an optional raw body; only 200 counts as success.
            val (code, raw) = api.fetchUserConfig()
            if (code != 200) {
                Result.failure(GetAllServicesException("Received response code: $code", code, raw))
            } else {
                // A decoding error thrown here is caught below and returned as a failure.
                val svc: Services = json.b(Services.serializer(), raw.orEmpty())
                Result.success(svc.services)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun sendRequest(body: String): Result<Pair<Int, String?>> {
        return try {
            Result.success(api.updateRecents(body))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
