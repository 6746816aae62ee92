/*
 * A zero-argument function object that, each time it is invoked, looks up one dependency for an
 * AppUpdateHandler through that handler's Koin scope, choosing by the id fixed at construction.
 * Plain types come straight from the scope. The two view models go through resolveViewModel and
 * are held in the handler's ViewModelStore.
 */
package app.navigation2

import analytics.EventRecorder
import kotlinx.serialization.json.Json
import app.bootstrap.ConsoleActionViewModel
import acma.HttpRequests
import app.navigation.NavigationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import app.auth.SettingsViewModel

/**
 * Resolves one dependency picked by id: 0 Json, 1 NavigationViewModel, 2 EventRecorder, 3
 * HttpRequests, 4 ConsoleActionViewModel. Every other id, including negative ones, resolves
 * SettingsViewModel.
 */
@OptIn(KoinInternalApi::class)
internal class KoinInjector(private val activity: AppUpdateHandler, private val id: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (id) {
        // Ids 0 to 3 call get with no qualifier and no parameters, so each type needs an
        // unqualified definition reachable from this scope or the lookup fails.
        0 -> activity
            .getKoinScope()
            .get<Json>(Json::class, null, null)
        1 -> activity
            .getKoinScope()
            .get<NavigationViewModel>(NavigationViewModel::class, null, null)
        2 -> activity
            .getKoinScope()
            .get<EventRecorder>(EventRecorder::class, null, null)
        3 -> activity
            .getKoinScope()
            .get<HttpRequests>(HttpRequests::class, null, null)
        // View models are fetched from the handler's store with its default creation extras, so
        // repeated invokes while that store lives return the same instance.
        4 -> resolveViewModel(
            ConsoleActionViewModel::class,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            qualifier = null,
            scope = activity.getKoinScope(),
            parameters = null)
        else -> resolveViewModel(
            SettingsViewModel::class,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            qualifier = null,
            scope = activity.getKoinScope(),
            parameters = null)
    }
}
