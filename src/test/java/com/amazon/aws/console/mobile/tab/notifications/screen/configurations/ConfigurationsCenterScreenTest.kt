package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import acma.AuthSessionManager
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.navigation.NavigationViewModel
import app.push.PushProvider
import app.push.PushProviderManager
import app.push.ProviderState
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.ui.MainActivity
import credentials.CachedIdentity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/**
 * The notifications tab's centre of stored notifications opens the configurations centre from its
 * header's Manage label; the configurations centre lists the stand-in's configurations (stubs/server/data),
 * and one created in its create dialog is sent and then listed.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for both of the stand-in's configurations and a created one.
@Config(qualifiers = "w411dp-h891dp")
// The stand-in's own data, in a copy that a created configuration is added to (see [standIn]).
class ConfigurationsCenterScreenTest : StandInTest(Files.createTempDirectory("stub").toFile().also { File("stubs/server/data").copyRecursively(it) }) {
    private val created = mutableListOf<JsonObject>()
    private val standIn = standIn().also { System.setProperty("acma.stub.url", "http://127.0.0.1:${it.address.port}") }
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        standIn.stop(0)
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * The stand-in as the app sees it: a notifications createNotificationConfiguration call is recorded
     * and its configuration added to the stand-in's data (so the list answers with it from then on);
     * every other request goes on to the stand-in.
     */
    private fun standIn(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.use {
                val body = exchange.requestBody.readBytes()
                val sdk = (runCatching { Json.parseToJsonElement(body.decodeToString()) }.getOrNull() as? JsonObject)
                    ?.get("parameters")?.jsonObject?.get("sdk")?.jsonObject
                if (sdk?.get("methodName")?.jsonPrimitive?.content == "createNotificationConfiguration") {
                    val args = Json.parseToJsonElement(sdk["args"]!!.jsonPrimitive.content).jsonObject
                    created += args
                    val data = File(folder, "software.amazon.awssdk.services.notifications.json")
                    val list = Json.parseToJsonElement(Json.parseToJsonElement(data.readText()).jsonObject["response"]!!.jsonPrimitive.content).jsonArray
                    val added = JsonObject(mapOf(
                        "arn" to JsonPrimitive("arn:aws:notifications::111122223333:configuration/new"), "aggregationDuration" to JsonPrimitive("NONE"),
                        "creationTime" to JsonObject(mapOf("nanos" to JsonPrimitive(0), "seconds" to JsonPrimitive(1765600000))),
                        "description" to args["description"]!!, "name" to args["name"]!!, "status" to JsonPrimitive("ACTIVE"), "isSubscribed" to JsonPrimitive(true),
                    ))
                    data.writeText(JsonObject(mapOf("response" to JsonPrimitive(JsonArray(listOf(added) + list).toString()))).toString())
                    val reply = """{"response": "{}"}""".toByteArray()
                    exchange.sendResponseHeaders(200, reply.size.toLong())
                    exchange.responseBody.write(reply)
                    return@use
                }
                val connection = URL(server.url + exchange.requestURI).openConnection() as HttpURLConnection
                connection.requestMethod = exchange.requestMethod
                exchange.requestHeaders.filterKeys { it != null && !it.equals("Host", true) && !it.equals("Content-Length", true) }
                    .forEach { (k, v) -> v.forEach { connection.addRequestProperty(k, it) } }
                if (body.isNotEmpty()) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val code = connection.responseCode
                val reply = (if (code < 400) connection.inputStream else connection.errorStream)?.readBytes() ?: ByteArray(0)
                connection.headerFields.filterKeys { it != null && !it.equals("Content-Length", true) && !it.equals("Transfer-Encoding", true) }
                    .forEach { (k, v) -> v.forEach { exchange.responseHeaders.add(k, it) } }
                exchange.sendResponseHeaders(code, if (reply.isEmpty()) -1 else reply.size.toLong())
                exchange.responseBody.write(reply)
            }
        }
        start()
    }

    private fun composeRoot(fragment: Fragment?): ViewRootForTest? {
        val root = (fragment?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return null
        root.measureAndLayoutForTest()
        return root
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The node of [fragment]'s composition that shows [text] or has it among its children's texts. */
    private fun clickable(fragment: Fragment?, text: String): SemanticsNode? =
        composeRoot(fragment)?.let { nodes(it.semanticsOwner.rootSemanticsNode) }
            ?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }

    private fun texts(fragment: Fragment?): List<String> =
        composeRoot(fragment)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText).let { listOfNotNull(it?.text) } +
            node.children.flatMap { texts(it) }

    /** Signs in a device identity with a stored notification and opens the configurations centre as the notifications tab does. */
    private fun openCentre(): () -> Fragment? {
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val device = "arn:aws:notifications::111122223333:device/d1"
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1",
            "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device)
        koin.get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        runBlocking {
            koin.get<NotificationRepository>().insertNotification(Notification(
                "arn:aws:notifications::111122223333:event/e1", "ALARM", device, System.currentTimeMillis(),
                Notification.UNREAD, "web-cpu-high is in ALARM", "CPU above 80% for 5 minutes", null))
        }
        controller = launchMainActivity()
        koin.get<PushProviderManager>().activeProvider = PushProvider(controller!!.get()).apply { state = ProviderState.ENABLED }
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        advanceUntil { shown() != null }

        // The notifications tab opens the centre of the device's stored notifications.
        koin.get<NavigationViewModel>().navigateTo(R.id.action_global_tab_notifications)
        advanceUntil { shown() is NotificationsCenterScreen }
        assertTrue("shown: ${shown()}", shown() is NotificationsCenterScreen)

        // Its header's Manage label (id "eventLabel", NotificationsHeaderBuilder) opens the configurations centre,
        // which lists the stand-in's configurations.
        (shown() as NotificationsCenterScreen).onActionTriggered(null, "eventLabel", null)
        advanceUntil { "billing-alerts" in texts(shown()) }
        return shown
    }

    @Test
    fun theCentresManageLabelOpensTheConfigurationsOfTheStandIn() {
        val shown = openCentre()

        assertTrue("shown: ${shown()}", shown() is ConfigurationsCenterScreen)
        assertTrue(texts(shown()).toString(), texts(shown()).containsAll(listOf("prod-alarms", "CloudWatch alarms of the production account", "billing-alerts")))
        // Services, then Notifications again: the centre shows again, under the Notifications tab
        val tabs = controller!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        tabs.selectedItemId = R.id.tab_services
        advanceUntil { controller!!.get().navController.currentDestination?.id == R.id.servicesTab }
        tabs.selectedItemId = R.id.tab_notifications
        advanceUntil { shown() is ConfigurationsCenterScreen }
        assertEquals(R.id.tab_notifications, tabs.selectedItemId)
    }

    @Test
    fun aConfigurationCreatedInTheDialogIsSentAndShownInTheCentre() {
        val shown = openCentre()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<ConfigurationCreateDialog>().firstOrNull() }

        // The centre's Create button opens the create dialog, prefilled with CloudWatch and the current region.
        clickable(shown(), "Create")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val fields = { composeRoot(dialog())?.let { nodes(it.semanticsOwner.rootSemanticsNode) }.orEmpty().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        advanceUntil { clickable(dialog(), "Save") != null && fields().size >= 2 }
        val form = fields()
        form[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ops-alarms"))
        form[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alarms of the ops account"))
        shadowOf(Looper.getMainLooper()).idle()

        // Save sends the configuration and, once the service took it, goes to the centre, which lists it.
        clickable(dialog(), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { dialog() == null && shown() is ConfigurationsCenterScreen && "ops-alarms" in texts(shown()) }

        val sent = created.single()
        assertEquals("ops-alarms", sent["name"]!!.jsonPrimitive.content)
        assertEquals("Alarms of the ops account", sent["description"]!!.jsonPrimitive.content)
        assertEquals("arn:aws:notifications::111122223333:device/d1", sent["deviceIdentityArn"]!!.jsonPrimitive.content)
        assertEquals("us-east-1", sent["notificationEventRules"]!!.jsonArray.single().jsonObject["regions"]!!.jsonArray.single().jsonPrimitive.content)
        assertTrue(texts(shown()).toString(), texts(shown()).containsAll(listOf("ops-alarms", "prod-alarms")))
        // The new centre takes the old one's place: Back does not show the centre as it was before the save
        assertEquals(1, (host as androidx.navigation.fragment.NavHostFragment).navController.currentBackStack.value.count { it.destination.id == R.id.configurationsCenterScreen })
    }

    @Test
    fun aNameOverSixtyFourCharactersLeavesSaveOff() {
        val shown = openCentre()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<ConfigurationCreateDialog>().firstOrNull() }
        clickable(shown(), "Create")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val fields = { composeRoot(dialog())?.let { nodes(it.semanticsOwner.rootSemanticsNode) }.orEmpty().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        advanceUntil { clickable(dialog(), "Save") != null && fields().size >= 2 }

        // 65 characters: the service takes names of 1 to 64
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a".repeat(65)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(SemanticsProperties.Disabled in clickable(dialog(), "Save")!!.config)
    }
}
