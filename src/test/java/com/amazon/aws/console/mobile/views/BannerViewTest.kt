package com.amazon.aws.console.mobile.views

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An app message's banner (the identity list's) shows the whole message under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w320dp-h470dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerViewTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun aMessageAfterItsTitleIsNotCut() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        BannerView.show(controller.get(), "Scheduled maintenance", "Sign-in may be slow on Dec 20, 02:00-04:00 UTC.", KMPMessageBannerType.Warning)
        shadowOf(Looper.getMainLooper()).idle()
        val text = controller.get().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        val layout = text.layout
        assertEquals("ellipsized", 0, (0 until layout.lineCount).sumOf { layout.getEllipsisCount(it) })
        controller.pause().stop().destroy()
    }
}
