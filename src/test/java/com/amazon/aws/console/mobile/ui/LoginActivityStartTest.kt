package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import java.io.File
import androidx.work.impl.WorkManagerImpl
import comms.storage.CommunicationRepository
import comms.storage.getAllMessageRefs
import identities.IdentitiesStore
import kotlinx.coroutines.runBlocking
import com.amazon.aws.console.mobile.AppMessageDialogFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.signin.signin_native.ui.FederatedLoginFragment
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesFragment
import com.amazon.aws.console.mobile.updater.UpdateType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.StandInTest

/** The app starts as Android starts it: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
// Whatever the screens request goes to the stand-in, never to the default base URLs.
class LoginActivityStartTest : StandInTest(setUrl = true) {
    // Robolectric has no Android key store: one JDK AES key stands in for the device's (FennoriaStore keeps the sessions)
    @Before
    fun setUp() {
        GlobalContext.get().get<fennoria.store.FennoriaStore>().aesKey = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theLauncherShowsTheFirstTimeScreenOnAFirstStart() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        // onPostResume replaces the loading placeholder with the first-time screen once the start's checks are done
        testsupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FirstTimeUseFragment }

        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is FirstTimeUseFragment)
        assertTrue(shown!!.requireView().findViewById<android.view.View>(R.id.first_time_use_sign_in)!!.isShown)
    }

    /** The rooted-device notice's Ignore (under Robolectric the device looks rooted) is kept: the next start shows the notice no more. */
    @Test
    fun theRootedDeviceNoticeIgnoredIsNotShownAtTheNextStart() {
        val notice = { activity: LoginActivity ->
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
                .firstOrNull { it.isShowing && it.listView?.adapter?.getItem(0) == activity.getString(R.string.ignore) }
        }
        val first = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        testsupport.idleUntil { notice(first) != null }
        val shown = notice(first)!!
        shown.listView.performItemClick(null, 0, 0)
        testsupport.idleUntil { !shown.isShowing }

        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        testsupport.idleUntil { next.supportFragmentManager.findFragmentById(R.id.fragment_container) is FirstTimeUseFragment }
        assertEquals(false to null, shown.isShowing to notice(next))
    }

    @Test
    fun aLaterStartShowsTheIdentityListAndTheServicesMessage() {
        val activity = startWithMessage()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdentitiesFragment)
        // The message the stand-in answered is shown as a dialog
        val dialog = activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) as AppMessageDialogFragment
        assertEquals("A new version", dialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    /** The first-time screen's Legal button opens the legal notices dialog with the legal page. */
    @Test
    fun theFirstTimeScreensLegalButtonShowsTheLegalNotices() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        testsupport.idleUntil { activity.findViewById<android.view.View>(R.id.first_time_use_legal) != null }
        activity.findViewById<android.view.View>(R.id.first_time_use_legal)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = (activity.supportFragmentManager.findFragmentByTag("HTML_DIALOG") as HTMLDialogFragment).getBinding()
        assertEquals(activity.getString(R.string.legal) to "file:///android_res/raw/legal.html",
            (binding.thirdView as androidx.appcompat.widget.Toolbar).title.toString() to shadowOf(binding.fifthView as android.webkit.WebView).lastLoadedUrl)
    }

    /** A message with a banner part is shown over the identity list as a banner with its title and text. */
    @Test
    fun aServicesMessageWithABannerIsShownAsABanner() {
        val banner = """{\"type\":\"information\",\"title\":\"Heads up\",\"message\":\"Maintenance tonight\"}"""
        assertEquals("Heads up\nMaintenance tonight", bannerAtStart(banner))
    }

    /** A shown-once banner is recorded as read when shown, so the next start shows it no more. */
    @Test
    fun aShownOnceBannerIsNotShownAtTheNextStart() {
        val banner = """{\"type\":\"information\",\"title\":\"Heads up\",\"message\":\"Maintenance tonight\",\"showOnce\":true}"""
        assertEquals("Heads up\nMaintenance tonight", bannerAtStart(banner))
        val store = GlobalContext.get().get<CommunicationRepository>()
        testsupport.idleUntil { runBlocking { store.getAllMessageRefs() }.isNotEmpty() }

        assertEquals(null, bannerAtStart(banner, 3_000))
    }

    /** The launcher started over a services message whose banner part is [banner]: the banner's text once shown, null if none shows within [wait]. */
    private fun bannerAtStart(banner: String, wait: Long = 20_000): String? {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        File(folder, "appmessaging.json").writeText("""{"messages":["{\"id\":\"b1\",\"version\":1,\"banner\":$banner}"]}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val shown = { activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        testsupport.idleUntil(wait) { shown() != null }
        return shown()
    }

    @Test
    fun aShownOnceMessageAcceptedIsNotShownAtTheNextStart() {
        val dialog = startWithMessage().supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) as AppMessageDialogFragment
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val store = GlobalContext.get().get<CommunicationRepository>()
        testsupport.idleUntil { runBlocking { store.getAllMessageRefs() }.isNotEmpty() }

        assertTrue(startWithMessage(3_000).supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) == null)
    }

    @Test
    fun theLaunchersUpdateCheckReadsTheStandInsUpdatesConfig() {
        // Play's update service stood in by its fake, version 9 available: a required update opens Play's immediate flow
        val (_, updates) = requiredVersion9Checked { setUpdateAvailable(9) }
        testsupport.idleUntil { updates.isImmediateFlowVisible }
        assertTrue(updates.isImmediateFlowVisible)
    }

    @Test
    fun aRequiredVersionThatCannotBeInstalledAtOnceShowsTheUpdateToContinueScreen() {
        // The update service offers version 9 only as a flexible update: a required one cannot go that way
        val (activity, updates) = requiredVersion9Checked { setUpdateAvailable(9, AppUpdateType.FLEXIBLE) }
        val shown = { activity.supportFragmentManager.findFragmentByTag("ProsecutedUpdateFragment") }
        testsupport.idleUntil { shown() != null }
        assertTrue(shown() != null && !updates.isConfirmationDialogVisible)
    }

    /** The launcher with version 9 required in the updates config (/mobile/updates.json: the file named after its last segment), its update check run against Play's fake update service set up by [offer]. */
    private fun requiredVersion9Checked(offer: FakeAppUpdateManager.() -> Unit): Pair<LoginActivity, FakeAppUpdateManager> {
        File(folder, "updates.json.json").writeText("""{"updates":{"android":{"recommended":[],"prosecuted":[9]}}}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val updates = FakeAppUpdateManager(activity).apply(offer)
        activity.appUpdateManager = updates
        activity.checkForAppUpdate()
        return activity to updates
    }

    /** The user backs out of a required update's immediate flow: the update-to-continue screen, and the next check shows it again, not the flow. */
    @Test
    fun aDeclinedRequiredUpdateShowsTheUpdateToContinueScreenAndIsNotOfferedAgain() {
        val (activity, updates) = requiredVersion9Checked { setUpdateAvailable(9) }
        testsupport.idleUntil { updates.isImmediateFlowVisible }
        // The flow closed by the user: it answers cancelled under the required update's request code
        updates.userRejectsUpdate()
        shadowOf(activity).callOnActivityResult(UpdateType.Prosecuted.requestCode, android.app.Activity.RESULT_CANCELED, null)
        val fragments = activity.supportFragmentManager
        val screens = { (0 until fragments.backStackEntryCount).count { fragments.getBackStackEntryAt(it).name == "ProsecutedUpdateFragment" } }
        testsupport.idleUntil { screens() == 1 }
        activity.checkForAppUpdate()
        testsupport.idleUntil { screens() == 2 }
        assertEquals(2 to false, screens() to updates.isImmediateFlowVisible)
    }

    @Test
    fun theServicesMessageIsTheOneForWhatTheAppTellsIt() {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        // The service picks the message by the request's fields: the stand-in answers its first page that they match
        fun message(id: String, title: String) =
            """{\"id\":\"$id\",\"version\":1,\"modal\":{\"title\":\"$title\",\"body\":\"b\",\"displayOnce\":false,\"leftButtonTitle\":null,\"rightButtonTitle\":\"OK\",\"useDefaultRightButton\":true}}"""
        File(folder, "appmessaging.json").writeText(
            """{"pages":[{"currentAppVersion":"0.0.0","messages":["${message("m0", "Not for this app")}"]},""" +
                """{"messages":["${message("m1", "For this app")}"]}]}"""
        )

        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        testsupport.idleUntil { activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) as AppMessageDialogFragment
        val title = dialog.dialog!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        assertEquals("For this app", title)
    }

    // A later start (the identity list) with the stand-in answering one shown-once message; the app-message
    // store's Koin lines are declared here until the app's modules hold them.
    private fun startWithMessage(wait: Long = 10_000): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        val modal = """{\"title\":\"Update\",\"body\":\"A new version\",\"displayOnce\":true,\"leftButtonTitle\":null,\"rightButtonTitle\":\"OK\",\"useDefaultRightButton\":true}"""
        val message = """{\"id\":\"m1\",\"version\":1,\"modal\":$modal}"""
        File(folder, "appmessaging.json").writeText("""{"messages":["$message"]}""")

        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        testsupport.idleUntil(wait) { activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) != null }
        return activity
    }

    @Test
    fun aTypePickedForANewSignInOnTheIdentityListOpensThatTypesForm() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The identity list's "Select identity type" dialog hands its pick to the identities store
        GlobalContext.get().get<IdentitiesStore>().signInWith(com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType.Federated)
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) !is FederatedLoginFragment && System.currentTimeMillis() < deadline) {
            // Biometrics are decided first where the manager has not been set up
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FederatedLoginFragment)
    }

    /** Back from the form that the empty identity list's Root button opened shows the list again, and it stays. */
    @Test
    fun backFromTheFormTheEmptyListOpenedShowsTheListAgain() {
        AwsPersistentPreferences(RuntimeEnvironment.getApplication()).setFirstTimeUse(false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { it.view != null }?.javaClass?.simpleName }
        idleUntil { shown() == "IdentitiesFragment" }
        GlobalContext.get().get<IdentitiesStore>().requestSignIn(com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType.Root)
        idleUntil { shown() == "RootIAMLoginFragment" }
        val form = shown()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil()

        assertEquals("RootIAMLoginFragment" to "IdentitiesFragment", form to shown())
    }

    /** Back from the form that a stored identity's row opened shows the list again, and it stays. */
    @Test
    fun backFromTheFormAStoredRowOpenedShowsTheListAgain() {
        val form = tapStoredRootRow {}!!
        val activity = form.requireActivity() as LoginActivity
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil()

        assertEquals("RootIAMLoginFragment" to "IdentitiesFragment",
            form.javaClass.simpleName to activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName)
    }

    /** Runs the main looper until [condition] holds (5 s at most), accepting a dialog shown (the biometrics offer). */
    private fun idleUntil(condition: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSignInOpensMainActivityWithTheSessionsKeysFromTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        File(folder, "GetAccessKeys.json").writeText("""{"sessionId":"id-1","sessionKey":"key-1","sessionToken":"token-1"}""")
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        val arn = "arn:aws:iam::111122223333:user/me"

        // The sign-in web page hands back the signed-in identity and its console cookies
        activity.identityReconnected(Identity(arn, "111122223333", "me", "demo", IdentityType.IAM, "us-east-1", arn, 0L), "mbtc-1", "mbtc3=mbtc-1")
        testsupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The app's requests are signed with the session's keys that the stand-in gave for that session
        val session = GlobalContext.get().get<AuthSessionManager>().cachedSession!!
        assertEquals(arn to "mbtc3=mbtc-1", session.identityArn to session.cookie)
        assertEquals(ACMACredentials("id-1", "key-1", "token-1"), session.acmaCredentials)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A stored root row with a recent cookie: the session check (the app's empty luna endpoint) fails, so its form shows, with the expired-session toast. */
    @Test
    fun aStoredRootRowWhoseSessionCannotBeCheckedShowsItsSignInForm() {
        val shown = tapStoredRootRow {}
        assertEquals(
            "RootIAMLoginFragment" to RuntimeEnvironment.getApplication().getString(R.string.expired_session_title),
            shown?.javaClass?.simpleName to ShadowToast.getTextOfLatestToast(),
        )
    }

    /** A signed-out root row (sign-out clears its session: AuthSessionManager.clearSession): its form, with no expired-session toast. */
    @Test
    fun aSignedOutRootRowShowsItsSignInFormWithoutTheExpiredSessionToast() {
        val shown = tapStoredRootRow { runBlocking { GlobalContext.get().get<AuthSessionManager>().clearSession(it) } }
        assertEquals("RootIAMLoginFragment" to null, shown?.javaClass?.simpleName to ShadowToast.getLatestToast())
    }

    /** A stored root row whose session is 12 hours old or more is not checked with the service: its form, with no expired-session toast. */
    @Test
    fun aStoredRootRowWithASessionOlderThan12HoursShowsItsSignInFormWithoutCheckingIt() {
        val shown = tapStoredRootRow { arn ->
            val signedIn = System.currentTimeMillis() - java.util.concurrent.TimeUnit.HOURS.toMillis(13)
            runBlocking { GlobalContext.get().get<fennoria.store.FennoriaStore>().putValue("${arn}_time", signedIn.toString()) }
        }
        assertEquals("RootIAMLoginFragment" to null, shown?.javaClass?.simpleName to ShadowToast.getLatestToast())
    }

    /** The list's biometrics icon asks to turn biometrics on; on a device without them, OK says it cannot. */
    @Test
    fun theListsBiometricsIconAsksAndADeviceWithoutBiometricsIsTold() {
        val activity = listStoredRootRow {}
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        activity.findViewById<android.view.View>(R.id.view_biometrics_enable)!!.performClick()
        val told = { activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { told() != null }
        assertEquals(activity.getString(R.string.generic_biometrics_error_message), told())
    }

    /** Once OK has turned biometrics on, the list's icon that offers them goes. */
    @Test
    fun theListsBiometricsIconGoesOnceBiometricsAreOn() {
        val activity = listStoredRootRow {}
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val icon = activity.findViewById<android.view.View>(R.id.view_biometrics_enable)!!
        icon.performClick()
        idleUntil { icon.visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, icon.visibility)
    }

    /** The list's biometrics icon, once shown, shows a picture. */
    @Test
    fun theListsBiometricsIconShowsAPicture() {
        val icon = listStoredRootRow {}.findViewById<android.widget.ImageView>(R.id.view_biometrics_enable)!!
        idleUntil { icon.visibility == android.view.View.VISIBLE }
        assertTrue(icon.visibility == android.view.View.VISIBLE && icon.drawable != null)
    }

    /** Stores a root identity signed in with a cookie, runs [before] with its ARN, starts the launcher and taps its row: the screen then shown. */
    private fun tapStoredRootRow(before: (String) -> Unit): androidx.fragment.app.Fragment? {
        val activity = listStoredRootRow(before)
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        testsupport.idleUntil { shown() !is IdentitiesFragment }
        return shown()
    }

    /** Stores a root identity signed in with a cookie, runs [before] with its ARN and starts the launcher: its identity list, with the row. */
    private fun listStoredRootRow(before: (String) -> Unit): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        val arn = "arn:aws:iam::111122223333:root"
        runBlocking {
            GlobalContext.get().get<com.amazon.aws.console.mobile.data.identity.IdentityRepository>().saveIdentity(
                Identity(arn, "111122223333", "root", "demo", IdentityType.Root, "us-east-1", arn, 1L),
                com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData("m", "mbtc3=m"),
            )
        }
        before(arn)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        val rows = { (shown() as? IdentitiesFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view) }
        val deadline = System.currentTimeMillis() + 10_000
        while (rows()?.childCount != 1 && System.currentTimeMillis() < deadline) {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }
}
