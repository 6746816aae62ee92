package testsupport

import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test: AppCompat hands a night-mode change to the delegates of all live activities, listed for
 * the whole JVM. An activity an earlier test left undestroyed was recreated by a later test's night mode, in that test's
 * environment: its compositions' endless animations at the reset animation scale never let the main looper idle. The
 * list is emptied.
 */
class AppCompatDelegatesReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }
}
