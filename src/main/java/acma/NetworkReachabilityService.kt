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
    private val con: ConnectivityManager,
    private val metrics: MetricsListener
) : KMPReachabilityServiceInterface {
    val net = MutableLiveData(NetworkType.Unknown)
    private val av = MutableLiveData(false)
    private val vpn = MutableLiveData(false)

    // Not read anywhere.
    private val unusedFlag = MutableLiveData(false)

    val isNetworkAvailable: Boolean
        get() = con.activeNetworkInfo?.isConnected ?: false

    // Whether we should fire a metric when our network is available:
    private val reportWhenAvailable = AtomicBoolean(false)

    /** KMP bridge: map connection type & availability from observed LiveData. */
    private val observedNet = net

    init {
        // Seeds the LiveData from the current active network before any callback arrives.
        updateO(null)
    }

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            updateO(networkCapabilities)
        }

        override fun onLost(network: Network) {
            // Arms a one-shot availability metric, sent by the next update that finds a
            // connection.
            reportWhenAvailable.set(true)
            updateO(null)
        }
    }

    /**
     * Reads the capabilities passed in, or the active network's when none are given (start-up and
     * onLost pass null); only cellular, ethernet or WiFi transports mark the network available,
     * everything else falls through to the legacy check.
     */
    fun updateO(cap: NetworkCapabilities? = null) {
        val cm = con
        val cm2 = cap ?: cm.getNetworkCapabilities(cm.activeNetwork)
        val m = metrics
        val n = av
        val g = reportWhenAvailable
        if (cm2 != null) {
            vpn.value =
                cm2.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

            net.value = when {
                // Order sets precedence: a network with both cellular and WiFi transports reports
                // Cellular.
                cm2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.Cellular
                cm2.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                cm2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WiFi
                else -> NetworkType.Unknown
            }

            // Early return keeps the fallback below from overwriting availability when a known
            // transport was found.
            if (net.value != NetworkType.Unknown) {
                n.value = true
                if (g.get()) {
                    g.set(false)
                    m.onMetric(MetricParameter("nt_av_a", 1, null))
                }
                return
            }
        } else {
            vpn.value = false
            net.value = NetworkType.Unknown
        }

        // No usable capabilities: fall back to the active network info.
        n.value = cm.activeNetworkInfo?.isConnected ?: false
        // A pending report is cleared only when the fallback finds a connection, so at most one
        // metric is sent per loss.
        if (g.get()) {
            if (n.value == true) {
                g.set(false)
                m.onMetric(MetricParameter("nt_av_a_o", 1, null))
            }
        }
    }

    /**
     * Reads the last value set by updateO, not the system, so it stays Unknown until an update has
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
        con.registerDefaultNetworkCallback(callback, Handler(Looper.getMainLooper()))
    }

    override fun stopInKMP() {
        con.unregisterNetworkCallback(callback)
    }
}
