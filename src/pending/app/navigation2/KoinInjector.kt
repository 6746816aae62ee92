package app.navigation2

import analytics.EventRecorder
import fennoria.store.ApiClient
import app.bootstrap.ConsoleActionViewModel
import acma.HttpRequests
import app.navigation.NavigationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.auth.SettingsViewModel

/**
 * Resolves one dependency picked by id: 0 ApiClient, 1 NavigationViewModel, 2 EventRecorder, 3
 * HttpRequests, 4 ConsoleActionViewModel. Every other id, including negative ones, resolves
 * SettingsViewModel.
 */
internal class KoinInjector(private val id: Int, private val activity: AppUpdateHandler) {
    /**
     * Each call resolves again, so the caller controls when resolution happens.
     */
    operator fun invoke(): Any? = when (id) {
        0 -> activity
            .getKoinScope()
            .get<ApiClient>(ApiClient::class, null, null)
        1 -> activity
            .getKoinScope()
            .get<NavigationViewModel>(NavigationViewModel::class, null, null)
        2 -> activity
            .getKoinScope()
            .get<EventRecorder>(EventRecorder::class, null, null)
        3 -> activity
            .getKoinScope()
            .get<HttpRequests>(HttpRequests::class, null, null)
        // View models come from the activity's ViewModelStore, so repeated calls return the same
        // instance while that store lives.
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
