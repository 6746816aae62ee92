package testsupport

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test: koin-compose keeps the first Koin container a composition read as the default of its
 * locals for the whole JVM, while each test starts its own container; the defaults are made unread again.
 */
class KoinComposeDefaultsReset : TestEnvironmentLifecyclePlugin {
    @OptIn(KoinInternalApi::class)
    override fun onSetupApplicationState() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        holder.set(LocalKoinApplication, LazyValueHolder { GlobalContext.get() })
        holder.set(LocalKoinScope, LazyValueHolder { GlobalContext.get().scopeRegistry.rootScope })
    }
}
