package app.auth

import androidx.work.impl.WorkManagerImpl
import app.push.ProviderState
import app.push.PushProvider
import app.push.PushProviderManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notification settings read the push provider the app chose: on only while it is enabled. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun notificationsAreOnOnlyWhileTheActivePushProviderIsEnabled() {
        val app = RuntimeEnvironment.getApplication()
        val provider = PushProvider(app)
        if (GlobalContext.get().getOrNull<PushProviderManager>() == null) {
            loadKoinModules(module { single { PushProviderManager(listOf(provider)) } })
        }
        val manager = GlobalContext.get().get<PushProviderManager>()
        val settings = SettingsViewModel(app)

        assertFalse(settings.isNotificationEnabled())
        manager.activeProvider = provider.apply { state = ProviderState.ENABLED }
        assertTrue(settings.isNotificationEnabled())
        provider.state = ProviderState.DISABLED
        assertFalse(settings.isNotificationEnabled())
    }
}
