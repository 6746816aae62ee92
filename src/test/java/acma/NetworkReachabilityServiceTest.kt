package acma

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import analytics.MetricParameter
import analytics.MetricsListener
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkReachabilityServiceTest {
    private val sent = mutableListOf<String>()
    private val metrics = object : MetricsListener {
        override fun onMetric(metric: MetricParameter) {
            sent.add(metric.name)
        }

        override fun onMetrics(metrics: MutableList<Any?>) {}
    }
    private val connectivity = ApplicationProvider.getApplicationContext<Application>()
        .getSystemService(ConnectivityManager::class.java)!!

    private fun capabilities(transport: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    @Test
    fun reportsTheTransportOfTheNetworkAndSendsOneMetricAfterALoss() {
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        val service = NetworkReachabilityService(connectivity, metrics)
        assertEquals(KMPConnectionType.WiFi, service.getConnectionTypeInKMP())
        assertTrue(sent.isEmpty())

        service.callback.onLost(network!!)
        service.callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR))

        assertEquals(listOf("nt_av_a"), sent)
        assertEquals(KMPConnectionType.Cellular, service.getConnectionTypeInKMP())
    }

    @Test
    fun theMetricIsSentWhenTheNetworkReturnsAfterAnOutage() {
        val network = connectivity.activeNetwork!!
        val service = NetworkReachabilityService(connectivity, metrics)
        // The default network's loss is reported once no network is left
        shadowOf(connectivity).setActiveNetworkInfo(null)
        service.callback.onLost(network)
        assertTrue(sent.isEmpty())

        service.callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals(listOf("nt_av_a"), sent)
    }

    @Test
    fun losingTheOnlyNetworkReportsTheTypeAsUnknown() {
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        val service = NetworkReachabilityService(connectivity, metrics)
        assertEquals(KMPConnectionType.WiFi, service.getConnectionTypeInKMP())

        shadowOf(connectivity).setActiveNetworkInfo(null)
        service.callback.onLost(network)

        assertEquals(KMPConnectionType.Unknown, service.getConnectionTypeInKMP())
    }

    @Test
    fun withoutAnyNetworkTheTypeStaysUnknownAndNoMetricIsSent() {
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val service = NetworkReachabilityService(connectivity, metrics)
        service.updateNetworkState(capabilities(NetworkCapabilities.TRANSPORT_BLUETOOTH))

        assertEquals(KMPConnectionType.Unknown, service.getConnectionTypeInKMP())
        assertFalse(service.isNetworkAvailableInKMP())
        assertTrue(sent.isEmpty())
    }
}
