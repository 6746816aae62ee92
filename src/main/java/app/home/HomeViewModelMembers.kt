package app.home

import app.cloudwatch.alarms.ConsoleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

// HomeViewModel's members as its Kotlin loaders (RecentsLoader) read them.

/** The home cards' state (HomeViewModel.uiState). */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.mutableState: MutableStateFlow<ViewState>
    get() = uiState as MutableStateFlow<ViewState>

/** The app's Json, resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.json: Lazy<Json>
    get() = `identityProvider$delegate` as Lazy<Json>

/** The console calls (recents), resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.alarmRepository: Lazy<ConsoleRepository>
    get() = `alarmRepository$delegate` as Lazy<ConsoleRepository>

/** Records the event [name] with [message] as its detail (version 1, as logEventWithDefault). */
fun HomeViewModel.logEvent(name: String, message: String? = "") = logEvent(name, 1, message)

/** Records the failed call [name] with its HTTP status and reply as the detail. */
fun HomeViewModel.logApiError(name: String, status: Int, body: String?) =
    logEvent(name, 1, "statusCode: $status, $body")
