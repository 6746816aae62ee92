package com.amazon.aws.console.mobile

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun aLayoutOfTheCodeInflatesWithItsIdsAndNumericIdsKeepTheirValues() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        assertTrue(view.findViewById<TextView>(R.id.message_dialog_text) is TextView)
        // EncryptedPrefsCoroutine reads this string by its number, and the first commit's R$anim holds abc_fade_in.
        assertEquals(0x7f140080, R.string.res_7f140080)
        assertEquals(context.getString(R.string.res_7f140080), context.getString(0x7f140080))
        assertEquals(2130771968, R.anim.abc_fade_in)
    }
}
