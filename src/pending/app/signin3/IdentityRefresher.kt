package app.signin3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Background work for the identity list, selected by index: 0 authenticates and reloads the
 * data, 1 updates the list state on the main thread, 2 sets the `defaultIdentity` flag only on
 * the identity matching `currentIdentity` and persists the list, 4 marks a lone identity as the
 * default, and 3 and 5 run 2 and 4 on the IO dispatcher.
 */
class IdentityRefresher(
    private val index: Int,
    private val viewModel: IdentityListViewModel,
) {
    suspend fun run() {
        val vm = viewModel
        when (index) {
            0 -> {
                vm.lazyBiometrics.value.authenticate()
                vm.viewModelScope.launch { vm.loadData() }
            }
            1 -> withContext(Dispatchers.Main) {
                vm.uiState = IdentityListUiState.Loading
                vm.uiState = IdentityListUiState.Loaded(vm.identities, vm.shouldShowBiometricsCard)
            }
            2 -> {
                val identityManager = vm.identityManager
                // A null result from loadPreferences skips the update, so nothing is persisted.
                identityManager.loadPreferences()?.let { identities ->
                    identities.forEach { it.defaultIdentity = (it.arn == vm.currentIdentity.value?.arn) }
                    identityManager.persistList(identities)
                }
            }
            3 -> withContext(Dispatchers.IO) {
                IdentityRefresher(2, vm).run()
            }
            4 -> {
                vm.identityManager.loadPreferences()?.let { identities ->
                    if (identities.size == 1) {
                        // If the lone identity is already the default, run returns without
                        // migrating it again.
                        val onlyIdentity = identities.firstOrNull { !it.defaultIdentity } ?: return
                        onlyIdentity.defaultIdentity = true
                        val identityRepository = vm.identityManager.repository
                        // Only the repository migration runs on IO; the flag is set on the
                        // caller's dispatcher.
                        withContext(Dispatchers.IO) {
                            identityRepository.migrateIdentity(onlyIdentity)
                        }
                    }
                }
            }
            else -> withContext(Dispatchers.IO) {
                IdentityRefresher(4, vm).run()
            }
        }
    }
}
