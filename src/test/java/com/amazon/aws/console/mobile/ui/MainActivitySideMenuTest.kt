package com.amazon.aws.console.mobile.ui

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.impl.WorkManagerImpl
import app.devicename.DeviceNameDialogFragment
import app.iam.IdentityRecord
import app.push.ProviderState
import app.push.PushProvider
import app.signin.SignInBootstrap
import app.signin3.SignInViewModel
import app.ui2.ThemeMode
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.common.LoadingFragment
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.views.TextFieldView
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import android.content.Context
import android.content.ContextWrapper
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import feedback.FeedbackFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.idleUntil
import testsupport.launchWithEmptyScreens

/** MainActivity's side menu, from the manifest's Application: its entries open their dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySideMenuTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch() = launchWithEmptyScreens()

    @Test
    fun theFeedbackEntryOpensTheFeedbackForm() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)

        activity.findViewById<android.view.View>(R.id.textViewFeedback)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") is FeedbackFragment)
        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun backWithTheSideMenuOpenClosesItAndStaysOnTheScreen() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_services
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu, false)
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        // The closing slide's frames, which Robolectric does not draw
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); activity.binding.drawerLayout.computeScroll() }

        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        assertEquals(R.id.servicesTab, activity.navController.currentDestination?.id)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun backWithTheSideMenuOpenOverAPageOpenedInTheServicesContainerClosesItFirst() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_services
        val lambda = ServicePageRequest("mobile/layout", "lambda", "functions", 17, "functions", emptyMap(), pageRequestCustomData = null, pagination = null)
        activity.navController.navigate(R.id.servicesContainerFragment, androidx.core.os.bundleOf("servicePageRequest" to lambda))
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ServicesContainerFragment
        // A page the first one asks for, on the container's own stack
        androidx.lifecycle.ViewModelProvider(activity)[app.bootstrap.ConsoleActionViewModel::class.java].configEvents.emit(lambda.copy(service = "ec2"))
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu, false)
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); activity.binding.drawerLayout.computeScroll() }

        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        assertEquals(1, container.childFragmentManager.backStackEntryCount)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun backAfterARotationWithTheSideMenuOpenClosesIt() {
        val controller = launch()
        controller.get().binding.bottomNavigation.selectedItemId = R.id.tab_services
        controller.get().binding.drawerLayout.openDrawer(controller.get().binding.sideMenu, false)
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); activity.binding.drawerLayout.computeScroll() }

        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        assertEquals(R.id.servicesTab, activity.navController.currentDestination?.id)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theLegalEntryShowsTheLegalNotices() {
        val controller = launch()
        val activity = controller.get()

        activity.findViewById<android.view.View>(R.id.textViewLegal)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("HTML_DIALOG") as HTMLDialogFragment
        assertEquals(activity.getString(R.string.legal_notices_title), dialog.title)
        assertEquals("file:///android_res/raw/legal.html", dialog.titleState.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theSettingsMenusDeviceNameRowOpensTheDeviceNameDialog() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)
        activity.findViewById<View>(R.id.drawerViewSettings)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.rowViewDeviceName)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("g") as DeviceNameDialogFragment
        assertEquals(activity.getString(R.string.device_nick_name), (dialog.binding.thirdView as TextFieldView).textViewTitle.text.toString())
        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(activity.binding.sideMenu))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theSettingsEntryShowsTheSettingsMenuAndBackTheSideMenu() {
        val controller = launch()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)

        activity.findViewById<View>(R.id.drawerViewSettings)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.settingsMenu.root.visibility)
        assertEquals(View.GONE, activity.binding.mainMenu.root.visibility)
        // The menu's title and the rows that only take taps show their words; the theme row's title stands above it
        val menu = activity.binding.settingsMenu.root
        assertEquals(listOf(R.string.settings, R.string.device_nick_name, R.string.notifications, R.string.theme).map { activity.getString(it) },
            listOf(R.id.textViewSettings, R.id.rowViewDeviceName, R.id.rowViewNotification).map { activity.findViewById<android.widget.TextView>(it)!!.text.toString() } +
                (menu.getChildAt(menu.indexOfChild(activity.binding.settingsMenu.themeRow) - 1) as android.widget.TextView).text.toString())

        activity.findViewById<View>(R.id.textViewBack)!!.performClick()
        assertEquals(View.VISIBLE, activity.binding.mainMenu.root.visibility)
        assertEquals(View.GONE, activity.binding.settingsMenu.root.visibility)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aThemePickedInTheSettingsMenuBecomesTheNightMode() {
        val controller = launch()
        val activity = controller.get()

        activity.findViewById<View>(R.id.rowViewTheme)!!.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Follow system, dark, light
        assertEquals(activity.getString(R.string.dark), list.adapter.getItem(1))
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        // The choice is stored (off the main thread) before it applies
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(activity.getString(R.string.dark), activity.binding.settingsMenu.themeRow.textViewSubtitle.text.toString())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theAccountSupportAndNotificationSettingsEntriesOpenTheirPages() {
        val controller = launch()
        val activity = controller.get()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        activity.findViewById<View>(R.id.textViewAccount)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://us-east-1.console.aws.amazon.com/billing/home?#/account", app.nextStartedActivity?.dataString)

        // The support cases page, in the services tab
        activity.findViewById<View>(R.id.textViewHelpAndSupport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = activity.navController.getBackStackEntry(R.id.servicesTab).arguments?.get("servicePageRequest") as ServicePageRequest
        assertEquals("cases/list", request.resource)
        // Back shows the services home, back again the home tab (the services tab stacked once)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.dashboardHomeScreen, activity.navController.currentDestination?.id)

        // With push on, the app's notification settings
        activity.pushNotificationSettings.activeProvider = PushProvider(activity).apply { state = ProviderState.ENABLED }
        activity.findViewById<View>(R.id.rowViewNotification)!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.nextStartedActivity?.action)
        // With no Google Play services (push off), the notice that it is missing
        activity.pushNotificationSettings.activeProvider = PushProvider(activity).apply { state = ProviderState.DISABLED }
        activity.findViewById<View>(R.id.rowViewNotification)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notice = ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.message_dialog_title)?.text.toString()
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertEquals(activity.getString(R.string.no_google_services_title), notice)
    }

    @Test
    fun theStoredThemeAppliesAgainAtTheNextStart() {
        // Robolectric has no Android key store: one in memory holds the store's key across the restart
        Security.addProvider(object : Provider("AndroidKeyStore", "1", "") { init { put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name) } })
        try {
            val app = RuntimeEnvironment.getApplication()
            runBlocking { (GlobalContext.get().get<ApiClient>() as FennoriaStore).apply { aesKey = MemoryKeyStore.key }.putValue("theme", ThemeMode.ALWAYS_DARK.name) }
            assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

            // The app starts again, on the same device data
            stopKoin()
            WorkManagerImpl.setDelegate(null)
            val next = AWSConsoleMobileApplication()
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(next, app.baseContext)
            next.onCreate()
            idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    @Test
    fun anIamSignInPickedAgainStartsTheSignInSdkOverTheLoadingScreen() {
        val controller = launch()
        val activity = controller.get()
        val bob = Identity("k2", "111122223333", "bob", "my-account", IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/bob", 1L)
        val seen = mutableListOf<String>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> (destination as? FragmentNavigator.Destination)?.let { seen += it.className } }

        GlobalContext.get().get<SignInViewModel>().emitIdentityChange(IdentityRecord(IdentityType.IAM, bob))
        shadowOf(Looper.getMainLooper()).idle()

        // The identity's sign-in hints and the app's defaults go to the SDK, whose screen starts
        val parameters = SignInBootstrap.core.settings.asyncParameters
        assertEquals("bob", parameters["login_hint"])
        assertEquals("true", parameters["iam_user"])
        assertEquals("my-account", parameters["account"])
        assertEquals("iam", parameters["acma_id_type"])
        assertEquals("android", parameters["acma_client"])
        assertEquals("com.aws.idntity.core.views.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // The loading screen was shown; the stand-in's cancel then leaves it (SignInCancelTest)
        assertTrue(seen.toString(), LoadingFragment::class.java.name in seen)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}

/** The device key store's stand-in: the one key the encrypted store asks for. */
class MemoryKeyStore : KeyStoreSpi() {
    companion object {
        val key: Key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    }
    override fun engineGetKey(alias: String?, password: CharArray?): Key = key
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String?): Certificate? = null
    override fun engineGetCreationDate(alias: String?): Date? = null
    override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = Unit
    override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
    override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
    override fun engineDeleteEntry(alias: String?) = Unit
    override fun engineAliases(): Enumeration<String> = Collections.emptyEnumeration()
    override fun engineContainsAlias(alias: String?) = true
    override fun engineSize() = 1
    override fun engineIsKeyEntry(alias: String?) = true
    override fun engineIsCertificateEntry(alias: String?) = false
    override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}
