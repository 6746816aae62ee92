package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import acma.AuthSessionManager
import alerts.NotificationsViewModel
import android.os.Looper
import android.view.View
import app.ui2.ToolbarActivity
import androidx.work.impl.WorkManagerImpl
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import app.cookies.IdentityManager
import app.identity.store.updateIdentity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import credentials.CachedIdentity
import fennoria.store.FennoriaStore
import java.io.File
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.installPlayServices
import testsupport.launchWithEmptyScreens

/** The notifications tab's opt-in screen: a new user turns notifications on with its button and the opt-in dialog. */
@RunWith(RobolectricTestRunner::class)
class NotificationsOptInScreenTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Signed in with no device identity, on a device with Play services: the tab's button opens the opt-in dialog; No
     * closes it with nothing registered; Yes creates the device, registers it with the stand-in and goes on to the
     * inbox, where a later push shows.
     */
    @Test
    fun aNewUserTurnsNotificationsOnWithTheButtonAndYes() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // Robolectric has no Android key store: the app's encrypted store gets one key, as the start host gives it
        val store = koin.get<FennoriaStore>().apply { aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }
        val identity = Identity("k1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        val identities = koin.get<IdentityManager>()
        runBlocking { identities.getRepository().updateIdentity(identity) }
        identities.identityLiveData.value = identity
        identities.currentIdentity = identity
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        installPlayServices(app)
        val controller = launchWithEmptyScreens()
        val activity = controller.get()
        fun shown() = activity.navController.currentDestination?.id
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId = R.id.tab_notifications
        idleUntil { shown() == R.id.notificationsOptInScreen }
        fun dialog() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<NotificationsOptInDialog>().singleOrNull { it.isResumed }
        fun dialogButton(id: Int): View {
            activity.findViewById<View>(R.id.opt_in_cta_button)!!.performClick()
            idleUntil { dialog() != null }
            assertEquals(R.id.notificationsOptInDialog, shown())
            return dialog()!!.requireView().findViewById(id)!!
        }

        dialogButton(R.id.button_no).performClick()
        idleUntil { shown() == R.id.notificationsOptInScreen }
        assertEquals(R.id.notificationsOptInScreen, shown())
        assertNull(runBlocking { store.readValue("deviceId") })
        assertNull(identities.deviceIdentityArn)

        dialogButton(R.id.button_yes).performClick()
        idleUntil { shown() == R.id.notificationsCenterEmptyScreen }
        assertEquals(R.id.notificationsCenterEmptyScreen, shown())
        assertTrue(runBlocking { store.readValue("deviceId") as String }.isNotEmpty())
        val device = identities.deviceIdentityArn!!
        assertTrue(device, device.startsWith("arn:aws:notifications::111122223333:device/"))

        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(
                mapOf(
                    "payload" to """{"id":"m1","type":"UNO","title":"web-cpu-high is in ALARM","body":"CPU above 80% for 5 minutes",
                        "creationTime":1765599990000,"neArn":"arn:aws:notifications:us-east-1:111122223333:configuration/prod-alarms/event/e1",
                        "dia":"$device","eot":1765599980000,"aggET":"NONE"}"""
                )
            ).build()
        )
        idleUntil { shown() == R.id.notificationsCenterScreen }
        assertEquals(R.id.notificationsCenterScreen, shown())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    @Config(qualifiers = "night")
    fun inTheDarkThemeItsTextsAreLightOnTheDarkWindow() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        loadKoinModules(module { viewModel { NotificationsViewModel(androidApplication()) } })
        val screen = NotificationsOptInScreen()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = screen.requireView().findViewById<android.view.ViewGroup>(com.amazon.aws.console.mobile.R.id.content)!!
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun texts(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.GetTextLayoutResult in it.config }) + node.children.flatMap(::texts)
        // the title and the body, each as drawn
        assertEquals(2, texts(root).size)
        texts(root).forEach { node ->
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            assertTrue(layout.layoutInput.style.color.luminance() > 0.5f)
        }
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
