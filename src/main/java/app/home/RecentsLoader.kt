/*
 * Fetches recently used services and turns the reply into a ScreenState stamped with requestTime.
 * A failed call, a non-2xx status or an undecodable list gives ERROR, a first entry with no
 * recents gives EMPTY, and anything else gives DEFAULT. The list is read from the string value of
 * the reply's "response" field. The raw Result is returned, so the caller also sees the status,
 * body or exception.
 */
package app.home

import com.amazon.aws.console.mobile.model.RecentServiceResponse
import app.home.ViewState as LoadState
import app.logging.LogFacade as LogUtils
import util.decodeOrNull
import util.contentString as jsonStringValue
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Fetches the user's recently-visited AWS services from CCS and publishes them to the
 * recents item list.
 */
class RecentsLoader(
    private val owner: HomeViewModel,
    private val requestTime: Long,
) {

    suspend fun load(): Result<Pair<Int, String?>> {
        val mutableState = owner.mutableState
        val result = runCatching { owner.consoleRepository.value.getRecentServices() }
        result.getOrNull()?.let { (status, body) ->
            if (status in 200..299) {
                val element = owner.json.value.parseToJsonElement(body.orEmpty())
                // A 2xx body that is not an object with a "response" key changes no state and logs
                // nothing.
                if (element is JsonObject && element.containsKey("response")) {
                    val decoded: List<RecentServiceResponse>? =
                        owner.json.value.decodeOrNull(
                            ListSerializer(RecentServiceResponse.serializer()),
                            element["response"]?.jsonStringValue() ?: ""
                        )

                    if (decoded == null) {
                        mutableState.update {
                            LoadState(requestTime, ScreenState.ERROR)
                        }
                        owner.logEvent("api_rv_get_ccs_f", message = "parse getRecents error")
                    } else {
                        // Only the first entry counts: [{recents: []}, {recents: [a]}] gives
                        // EMPTY.
                        if (decoded.isEmpty() || decoded[0].recents.isEmpty()) {
                            mutableState.update {
                                LoadState(requestTime, ScreenState.EMPTY)
                            }
                        } else {
                            // items is assigned before the state moves to DEFAULT, so anything
                            // reacting to that state reads the new list.
                            owner.items = decoded[0].recents
                            mutableState.update {
                                LoadState(requestTime, ScreenState.DEFAULT)
                            }
                        }

                        owner.logEvent("api_rv_get_ccs_s")
                    }
                }
            } else {
                mutableState.update {
                    LoadState(requestTime, ScreenState.ERROR)
                }
                owner.logApiError("api_rv_get_ccs_f", status, body)
            }
        }
        // runCatching also catches failures of the call itself, so these map to ERROR and a
        // failure event carrying the exception's message.
        result.exceptionOrNull()?.let {
            it.toString()
            LogUtils.error()
            mutableState.update {
                LoadState(requestTime, ScreenState.ERROR)
            }
            owner.logEvent("api_rv_get_ccs_f", message = it.message)
        }
        return result
    }
}
