package com.amazon.aws.console.mobile.ui

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.WorkManagerImpl
import app.navigation2.HtmlDialogFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The HTML dialog (LoginActivity's legal notice) loads the URL it is given into its web view, under its title, with no close button unless asked. */
@RunWith(RobolectricTestRunner::class)
class HTMLDialogFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theDialogLoadsItsUrlUnderItsTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = HtmlDialogFactory.newInstance("Legal", false, false)
        dialog.setTitle("file:///android_res/raw/legal.html")
        dialog.showNow(activity.supportFragmentManager, "HTML_DIALOG")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.getBinding()
        assertEquals("file:///android_res/raw/legal.html", shadowOf(binding.fifthView as WebView).lastLoadedUrl)
        assertEquals("Legal", (binding.thirdView as androidx.appcompat.widget.Toolbar).title)
        assertEquals(View.GONE, binding.firstView.visibility)
    }
}
