package app.home

import acma.AuthSessionManager
import androidx.lifecycle.MutableLiveData
import app.bootstrap.UnauthorizedHandler
import app.cloudwatch.alarms.ConsoleRepository
import app.cookies.IdentityResolver
import app.region2.RegionProvider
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
    get() = `json$delegate` as Lazy<Json>

/** The console calls (recents), resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.consoleRepository: Lazy<ConsoleRepository>
    get() = `consoleRepository$delegate` as Lazy<ConsoleRepository>

/** Records the event [name] with [message] as its detail (version 1, as logEventWithDefault). */
fun HomeViewModel.logEvent(name: String, message: String? = "") = logEvent(name, 1, message)

/** Records the failed call [name] with its HTTP status and reply as the detail. */
fun HomeViewModel.logApiError(name: String, status: Int, body: String?) =
    logEvent(name, 1, "statusCode: $status, $body")

/** The signed-in identity, resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.identityResolver: Lazy<IdentityResolver>
    get() = `identityResolver$delegate` as Lazy<IdentityResolver>

/** The console session's credentials, resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.authSessionManager: Lazy<AuthSessionManager>
    get() = `authSessionManager$delegate` as Lazy<AuthSessionManager>

/** What answers a call the console refused, resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.unauthorizedHandler: Lazy<UnauthorizedHandler>
    get() = `unauthorizedHandler$delegate` as Lazy<UnauthorizedHandler>

/** The region provider, resolved from Koin on first use. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.regionProvider: Lazy<RegionProvider>
    get() = `regionProvider$delegate` as Lazy<RegionProvider>

/** The home cards' loading flag, which the home screen's liveState observer shows. */
@Suppress("UNCHECKED_CAST")
val HomeViewModel.isLoading: MutableLiveData<Boolean>
    get() = liveState as MutableLiveData<Boolean>

/**
 * Whether the session can make console calls: the signed-in session's console credentials are
 * cached in [authSessionManager] (the test the home screen makes before it loads). HomeLoader loads
 * nothing otherwise.
 */
@Suppress("UNUSED_PARAMETER")
fun runBlockingCheck(identityResolver: IdentityResolver, authSessionManager: AuthSessionManager, unauthorizedHandler: UnauthorizedHandler): Boolean =
    authSessionManager.cachedSession?.acmaCredentials != null

/**
 * Loads the recently visited services for the dashboard load started at [requestTime]
 * (RecentsLoader), for the Java dashboard load coroutine, which cannot call RecentsLoader.load by
 * its name (it returns a Result).
 */
suspend fun HomeViewModel.loadRecents(requestTime: Long) {
    RecentsLoader(this, requestTime).load()
}
