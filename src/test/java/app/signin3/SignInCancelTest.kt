package app.signin3

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.iam.IdentityRecord
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.common.LoadingFragment
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.signin_native.ui.roles.RolesScreen
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.launchWithEmptyScreens

/**
 * A sign-in that the sign-in SDK ends without a session (the stand-in's screen closes: a user cancel), started by
 * SignInViewModel's restart event in MainActivity, leaves the loading screen (SignInListener -> RoleSwitchCollector).
 */
@RunWith(RobolectricTestRunner::class)
class SignInCancelTest {
    private val bob = Identity("k2", "111122223333", "bob", "my-account", IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/bob", 1L)

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch() = launchWithEmptyScreens()

    private fun MainActivity.screen() = (navController.currentDestination as FragmentNavigator.Destination).className

    @Test
    fun aCancelledSignInWithNoCurrentIdentityGoesHome() {
        val controller = launch()
        val activity = controller.get()
        val viewModel = GlobalContext.get().get<SignInViewModel>()
        viewModel.pendingArn = bob.arn

        viewModel.emitIdentityChange(IdentityRecord(IdentityType.IAM, bob))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.aws.idntity.core.views.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(viewModel.pendingArn)
        assertEquals(DashboardHomeScreen::class.java.name, activity.screen())
        // Home takes the loading screen's place: Back does not show it again
        assertFalse(activity.navController.currentBackStack.value.any { it.destination.id == R.id.loadingFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(LoadingFragment::class.java.name, activity.screen())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aCancelledSignInWithACurrentIdentityOpensTheRoleList() {
        val controller = launch()
        val activity = controller.get()
        (GlobalContext.get().get<IdentityResolver>() as IdentityManager).currentIdentity = bob

        GlobalContext.get().get<SignInViewModel>().emitIdentityChange(IdentityRecord(IdentityType.IAM, bob))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RolesScreen::class.java.name, activity.screen())
        assertFalse(activity.navController.currentBackStack.value.any { it.destination.id == R.id.loadingFragment })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
