package com.amazon.aws.console.mobile.ui.updates

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The required-update screen's button asks its host activity for a new update check (the one LoginActivity answers with the update flow). */
@RunWith(RobolectricTestRunner::class)
class ProsecutedUpdateFragmentTest {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theUpdateButtonRequestsAnUpdateCheck() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ProsecutedUpdateFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var requested = false
        activity.getViewModel<LoginViewModel>().updateCheckRequested.observe(activity) { requested = true }

        fragment.binding!!.editTextContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(requested)
    }
}
