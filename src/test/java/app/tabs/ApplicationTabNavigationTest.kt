package app.tabs

import android.app.Application
import androidx.room.Room
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.navigation.NavigationViewModel
import app.region2.RegionManager
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.navigation.ServicesTabAction

/** Tapping the services tab sends the services tab action to the shared NavigationViewModel through the tab's navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationTabNavigationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val json = Json { ignoreUnknownKeys = true }
        startKoin {
            androidContext(app)
            modules(module {
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single { RegionManager(json, AppConfiguration(), get()) } bind RegionProvider::class
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("nav_test"), json) }
                single { NavigationViewModel() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun servicesTabNavigatesToTheServicesTab() {
        ServicesTab.SERVICES.navigate(true)
        // The request is emitted on the main looper (NavigationViewModel.navigate)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val request = ServicesTabAction.instance.getViewModel().requests.value as NavigationRequest
        assertEquals(NavigationAction.NAVIGATE, request.action)
        assertEquals(R.id.action_global_tab_services, request.popUpToId)
    }
}
