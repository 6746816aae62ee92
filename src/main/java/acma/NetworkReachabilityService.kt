package acma

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPConnectionType
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import java.util.concurrent.atomic.AtomicBoolean
import analytics.MetricParameter
import analytics.MetricsListener

class NetworkReachabilityService(
    private val connectivityManager: ConnectivityManager,
    private val metrics: MetricsListener
) : KMPReachabilityServiceInterface {
    val net = MutableLiveData(NetworkType.Unknown)
    private val available = MutableLiveData(false)
    private val vpn = MutableLiveData(false)

    // Not read anywhere.
    private val unusedFlag = MutableLiveData(false)

    val isNetworkAvailable: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    // Whether we should fire a metric when our network is available:
    private val reportWhenAvailable = AtomicBoolean(false)

    /** KMP bridge: map connection type & availability from observed LiveData. */
    private val observedNet = net

    init {
        // Seeds the LiveData from the current active network before any callback arrives.
        updateNetworkState(null)
    }

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            updateNetworkState(networkCapabilities)
        }

        override fun onLost(network: Network) {
            // Arms a one-shot availability metric, sent by the next update that finds a
            // connection.
            reportWhenAvailable.set(true)
            updateNetworkState(null)
        }
    }

    /**
     * Reads the capabilities passed in, or the active network's when none are given (start-up and
     * onLost pass null); only cellular, ethernet or WiFi transports mark the network available,
     * everything else falls through to the legacy check.
     */
    fun updateNetworkState(cap: NetworkCapabilities? = null) {
        val capabilities = cap ?: connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            vpn.value =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

            net.value = when {
                // Order sets precedence: a network with both cellular and WiFi transports reports
                // Cellular.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.Cellular
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WiFi
                else -> NetworkType.Unknown
            }

            // Early return keeps the fallback below from overwriting availability when a known
            // transport was found.
            if (net.value != NetworkType.Unknown) {
                available.value = true
                if (reportWhenAvailable.get()) {
                    reportWhenAvailable.set(false)
                    metrics.onMetric(MetricParameter("nt_av_a", 1, null))
                }
                return
            }
        } else {
            vpn.value = false
            net.value = NetworkType.Unknown
        }

        // No usable capabilities: fall back to the active network info.
        available.value = connectivityManager.activeNetworkInfo?.isConnected ?: false
        // A pending report is cleared only when the fallback finds a connection, so at most one
        // metric is sent per loss.
        if (reportWhenAvailable.get()) {
            if (available.value == true) {
                reportWhenAvailable.set(false)
                metrics.onMetric(MetricParameter("nt_av_a_o", 1, null))
            }
        }
    }

    /**
     * Reads the last value set by updateNetworkState, not the system, so it stays Unknown until an update has
     * run.
     */
    override fun getConnectionTypeInKMP(): KMPConnectionType = when (observedNet.value) {
        NetworkType.Ethernet -> KMPConnectionType.Ethernet
        NetworkType.WiFi -> KMPConnectionType.WiFi
        NetworkType.Cellular -> KMPConnectionType.Cellular
        NetworkType.Bluetooth -> KMPConnectionType.Bluetooth
        NetworkType.Unknown -> KMPConnectionType.Unknown
        null -> KMPConnectionType.Unknown
    }

    /**
     * Queries the system directly, so it can disagree with the LiveData state.
     */
    override fun isNetworkAvailableInKMP(): Boolean = isNetworkAvailable

    override fun startInKMP() {
        // Registering twice without stopInKMP in between makes ConnectivityManager throw, as the
        // same callback object is reused. The callback sets LiveData, so it runs on the main thread
        // (without a handler Android calls it on its connectivity thread, where setValue throws).
        connectivityManager.registerDefaultNetworkCallback(callback, Handler(Looper.getMainLooper()))
    }

    override fun stopInKMP() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
