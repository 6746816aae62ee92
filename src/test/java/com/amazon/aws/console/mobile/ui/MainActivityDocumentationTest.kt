package com.amazon.aws.console.mobile.ui

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The side menu's Documentation entry opens the user guide in the in-app browser (the console's custom tab). */
@RunWith(RobolectricTestRunner::class)
class MainActivityDocumentationTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theDocumentationEntryOpensTheUserGuide() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).also {
            Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
            }
        }.setup()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)

        activity.findViewById<android.view.View>(R.id.textViewDocumentation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://docs.aws.amazon.com/consolemobileapp/latest/userguide/what-is-consolemobileapp.html", opened?.dataString)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
