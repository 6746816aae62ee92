package com.amazon.aws.console.mobile.navigation

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.work.impl.WorkManagerImpl
import app.navigation.NavigationViewModel
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import service.navigation.ServicesTabAction
import stubserver.StubServer

/** MainActivity's nav host carries out the tabs' navigation requests (NavigationViewModel's requests flow). */
@RunWith(RobolectricTestRunner::class)
class AcmaNavHostFragmentTest {
    private val server = StubServer(Files.createTempDirectory("stub").toFile()).start().also {
        System.setProperty("acma.stub.url", it.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theServicesTabRequestMakesTheServicesTabCurrent() {
        // Empty screens stand in for the tab screens that are not in the build yet
        val controller = Robolectric.buildActivity(MainActivity::class.java).also {
            // The home tab's alarm shimmer animates until counts load; with animations off (as a device can set them) no frame is left pending.
            Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
            }
        }.setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is AcmaNavHostFragment)

        // The app's NavigationViewModel (the tabs' navigators keep the first one they resolved in this JVM)
        GlobalContext.get().get<NavigationViewModel>().navigateTo(ServicesTabAction.tabServicesActionId)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.navController.currentDestination!!.hierarchy.any { it.id == R.id.tab_services })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
