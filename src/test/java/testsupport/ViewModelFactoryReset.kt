package testsupport

import androidx.lifecycle.ViewModelProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test: lifecycle's shared AndroidViewModelFactory (one for the whole JVM) keeps the Application of
 * the test that first asked for it. A later test's activity that creates a view model through it (MainActivity's
 * `viewModels()` SettingsViewModel) got an earlier test's plain Application in place of its own. The instance is dropped.
 */
class ViewModelFactoryReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
}
