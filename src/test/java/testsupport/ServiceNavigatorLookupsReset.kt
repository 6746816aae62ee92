package testsupport

import app.featureflags.FeatureFlagsFetcher
import app.navigation.NavigationViewModel
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test: ServiceNavigator (one for the whole JVM) looks its JSON, feature flags and navigation view
 * model up in Koin once, in lazies, while each test starts its own container. A later test's navigation read the flags
 * of an earlier test's stopped container (never fetched: a feed card's page went to the classic service screen, not the
 * compose one, and the resolver stayed). The lookups are made unread again.
 */
class ServiceNavigatorLookupsReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        reset(ServiceNavigator.jsonLazy, Json::class)
        reset(ServiceNavigator.featureFlagsLazy, FeatureFlagsFetcher::class)
        reset(ServiceNavigator.INSTANCE.viewModel, NavigationViewModel::class)
    }

    private fun reset(lazy: Any, type: KClass<*>) {
        val field = { name: String -> lazy.javaClass.getDeclaredField(name).apply { isAccessible = true } }
        field("initializer").set(lazy, { GlobalContext.get().get<Any>(type, null, null) })
        field("_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE", true, lazy.javaClass.classLoader).getField("INSTANCE").get(null))
    }
}
