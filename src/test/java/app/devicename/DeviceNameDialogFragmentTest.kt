package app.devicename

import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.PrefStore
import app.notifications.DeviceRegistrar
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.views.TextFieldView
import com.sun.net.httpserver.HttpServer
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import fennoria.store.NavHeaderBinding
import java.net.InetSocketAddress
import java.security.Key
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import security.KeyStoreHelper
import testsupport.consoleOnStandIn

/** The drawer's device name dialog: it shows the saved name and saves a new one where the app keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceNameDialogFragmentTest {
    private val metrics = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    // Answers update-device with a secret and keeps the request bodies
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            sent += exchange.requestBody.readBytes().decodeToString()
            val reply = """{"deviceSecret":"s3cret"}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    // Robolectric has no Android key store: one JDK AES key stands in for the stored key.
    private val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    @Before
    fun start() {
        System.setProperty("acma.stub.url", "http://127.0.0.1:${server.address.port}")
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(consoleOnStandIn(app, Json { ignoreUnknownKeys = true }), module {
                single<MetricsListener> {
                    object : MetricsListener {
                        override fun onMetric(metric: MetricParameter) { metrics += "${metric.name}:${metric.version}" }
                        override fun onMetrics(list: List<Any?>) {}
                    }
                }
                single<KeyStoreHelper> {
                    object : KeyStoreHelper() {
                        override fun getOrCreateKey(
                            alias: String, errorCallback: NavHeaderBinding, userAuthenticationRequired: Boolean,
                            owner: String, strongBoxBacked: Boolean
                        ): Key = key
                    }
                }
                single<ApiClient> { FennoriaStore(app, NavHeaderBinding { throw it }) }
                single { DeviceRegistrar(app) }
                single { DeviceNameRepository(get(), get(), get(), get()) }
                viewModel { DeviceNameViewModel(get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        System.clearProperty("acma.stub.url")
    }

    @Test
    fun aNewNameOfAnUnregisteredDeviceIsSavedOnTheDevice() {
        val (activity, dialog) = showDialog()
        val field = dialog.binding.thirdView as TextFieldView
        assertEquals("My Android Device", field.textInputEditText.text.toString())

        field.textInputEditText.setText("Lab phone")
        dialog.binding.firstView.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("g") == null }

        assertNull(activity.supportFragmentManager.findFragmentByTag("g"))
        assertEquals("Lab phone", PrefStore(activity).getDeviceName())
        assertTrue(metrics.toString(), "pn_dn_saved_locally:1" in metrics)
        assertTrue(sent.isEmpty())
        // The notice has no title: its message still spans the banner beside its icon
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_dialog_text)!!
        assertEquals("Device name saved.", message.text.toString())
        assertTrue(message.width > 0)
    }

    @Test
    fun aRegisteredDeviceSendsItsNewNameToUpdateDevice() {
        val store = GlobalContext.get().get<ApiClient>() as FennoriaStore
        runBlocking { store.putValue("deviceId", "device-1") }
        val (activity, dialog) = showDialog()

        (dialog.binding.thirdView as TextFieldView).textInputEditText.setText("Lab phone")
        dialog.binding.firstView.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("g") == null }

        val body = Json.parseToJsonElement(sent.single()).toString()
        assertTrue(body, "\"deviceName\":\"Lab phone\"" in body && "\"deviceId\":\"device-1\"" in body)
        assertEquals("s3cret", runBlocking { store.readValue("deviceSecret") })
        assertNull(PrefStore(activity).getDeviceName())
    }

    @Test
    fun aNameWithOtherCharactersCannotBeSubmitted() {
        val (activity, dialog) = showDialog()
        val field = dialog.binding.thirdView as TextFieldView

        field.textInputEditText.requestFocus()
        field.textInputEditText.setText("lab/phone")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.binding.firstView.isEnabled)
        assertEquals(View.VISIBLE, field.textViewHint.visibility)
        assertEquals(listOf(DeviceNameError.ALLOWED_CHARS), dialog.viewModel.errors.value)
        dialog.binding.firstView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(PrefStore(activity).getDeviceName())

        // A pasted line break is trimmed away first; 31 characters are still one over the limit of 30
        field.textInputEditText.setText("a".repeat(31) + "\n")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DeviceNameError.MAX_CHAR_LIMIT), dialog.viewModel.errors.value)
    }

    // As the drawer opens it: a new instance shown on the activity's fragment manager under "g"
    private fun showDialog(): Pair<AppCompatActivity, DeviceNameDialogFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DeviceNameDialogFragment()
        dialog.show(activity.supportFragmentManager.beginTransaction(), "g")
        waitUntil { dialog.binding != null && dialog.binding.firstView.isEnabled }
        return activity to dialog
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }
}
