package app.push

import android.app.Application
import android.os.Bundle
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushProviderManagerTest {
    @Test
    fun withoutUsablePlayServicesTheFcmProviderStaysTheFallback() {
        val app = RuntimeEnvironment.getApplication()
        // The Play services version tag every app manifest carries (merged from play-services-basement).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val provider = PushProvider(app)
        val manager = PushProviderManager(listOf(provider))

        manager.retryProvider()

        assertSame(provider, manager.activeProvider)
        // Play services report SERVICE_INVALID (9) here, so the only provider is unsupported and kept as the fallback.
        assertEquals("[fcm:0] unsupported", manager.describeState())
    }
}
