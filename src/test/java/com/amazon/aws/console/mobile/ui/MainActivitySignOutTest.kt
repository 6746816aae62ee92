package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.bootstrap.UnauthorizedHandler
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/** The side menu's sign-out (SideMenuClickListener's else branch) and switch identity: no identity is current and the sign-in graph shows; a console link opened with no identity shows it too. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySignOutTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null
    private val alice = Identity("k1", "111122223333", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 2L)

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theSignOutEntrySignsTheIdentityOutAndShowsTheSignInGraph() {
        val shown = tapInSideMenu(R.id.textViewSignOut)

        assertTrue(shown().toString(), shown() is IdentitiesScreen)
        assertNull(identities.identityLiveData.value)
        assertNull(identities.currentIdentity)
        // The identity list has the screen to itself: no tab bar to a signed-out tab
        val tabs = controller!!.get().binding.bottomNavigation
        idleUntil { tabs.visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, tabs.visibility)
    }

    /** Back from the sign-in graph after a sign-out leaves MainActivity (for the launcher's list), not to the signed-out home. */
    @Test
    fun backAfterSignOutDoesNotShowTheSignedOutHome() {
        val shown = tapInSideMenu(R.id.textViewSignOut)
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { controller!!.get().isFinishing }

        assertTrue(shown().toString(), controller!!.get().isFinishing && shown() !is DashboardHomeScreen)
    }

    /** Switch identity leaves the identity (SignInViewModel.switchIdentity) but keeps its session for a later switch back. */
    @Test
    fun theSwitchIdentityEntryKeepsTheSessionAndShowsTheIdentityList() {
        val shown = tapInSideMenu(R.id.textViewSwitchIdentity)

        assertTrue(shown().toString(), shown() is IdentitiesScreen)
        assertNull(identities.currentIdentity)
        assertNotNull(GlobalContext.get().get<AuthSessionManager>().cachedSession)
    }

    /** A console link opened while no identity is current (DeeplinkActivity starts MainActivity directly) shows the sign-in graph. */
    @Test
    fun aConsoleLinkWithNoIdentityShowsTheSignInGraph() {
        val link = Uri.parse("https://us-east-1.console.aws.amazon.com/ec2/home?region=us-east-1#Instances")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(link).putExtra("UniversalLinkUrl", link.toString())
        controller = launchMainActivity(intent)
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is IdentitiesScreen }

        assertTrue(shown().toString(), shown() is IdentitiesScreen)
    }

    private lateinit var identities: IdentityManager

    /**
     * Requests answered 401 (UnauthorizedHandler relaunches MainActivity): the identity is signed out, the sign-in graph shows
     * with the expired-session dialog; the session's calls refused together show one dialog, not one per call.
     */
    @Test
    fun unauthorizedResponsesSignTheIdentityOutWithOneExpiredSessionDialog() {
        val (activity, shown) = startSignedIn()
        relaunchUnauthorized(3)
        idleUntil(3_000) { ShadowDialog.getShownDialogs().size > 1 }

        assertTrue(shown().toString(), shown() is IdentitiesScreen)
        assertNull(identities.currentIdentity)
        assertEquals(activity.getString(R.string.expired_session_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    /** [times] requests answered 401 (UnauthorizedHandler relaunches MainActivity, in its task, for each); waits for a dialog. */
    private fun relaunchUnauthorized(times: Int) {
        val app = RuntimeEnvironment.getApplication()
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) })
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))
        repeat(times) { GlobalContext.get().get<UnauthorizedHandler>().relaunchUnauthorized(alice, "https://console.example/home") }
        repeat(times) { controller!!.newIntent(shadowOf(app).nextStartedActivity) }
        idleUntil { ShadowDialog.getLatestDialog() != null }
    }

    /** Starts MainActivity signed in as alice, taps the side menu's [entry] and waits for the identity list. */
    private fun tapInSideMenu(entry: Int): () -> Fragment? {
        val (activity, shown) = startSignedIn()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)
        activity.findViewById<android.view.View>(entry)!!.performClick()
        idleUntil { shown() is IdentitiesScreen }
        return shown
    }

    private fun startSignedIn(): Pair<MainActivity, () -> Fragment?> {
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        runBlocking { koin.get<IdentityRepository>().updateIdentity(alice) }
        identities = koin.get<IdentityManager>()
        identities.identityLiveData.value = alice
        identities.currentIdentity = alice
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(alice.arn, null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"))
        controller = launchMainActivity()
        val activity = controller!!.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }
        return activity to shown
    }
}
