/*
 * Fetches a remote update manifest and maps the running version code to an update type. Prosecuted
 * is checked before Recommended. Optional is returned when the body is null, fails to decode, or
 * lists neither.
 */
package app.navigation2

import com.amazon.aws.console.mobile.updater.UpdateResponse
import com.amazon.aws.console.mobile.updater.UpdateType
import app.logging.LogFacade
import acma.HttpRequests
import app.util.BytesAndJsonUtils

suspend fun AppUpdateHandler.checkForUpdate(versionCode: Int): UpdateType {
    // Reading value creates the lazily held HTTP service on first use.
    @Suppress("UNCHECKED_CAST")
    val bodyStr = (`deferredService$delegate` as Lazy<HttpRequests>).value.request(
        "https://config.example/mobile/updates.json")
    if (bodyStr != null) {
        val response = BytesAndJsonUtils.decodeOrNull(json, UpdateResponse.serializer(), bodyStr) as UpdateResponse?
        if (response != null) {
            // A version code found in both lists resolves to Prosecuted because this check runs
            // first.
            if (response.updates.android.prosecuted.contains(versionCode)) {
                return UpdateType.Prosecuted
            }
            if (response.updates.android.recommended.contains(versionCode)) {
                return UpdateType.Recommended
            }
        } else {
            LogFacade.log()
        }
    }
    return UpdateType.Optional
}
