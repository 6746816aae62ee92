package com.amazon.aws.console.mobile.multipass.ui.accesskey

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.ui.AccessKeyLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The access key's PIN form keeps the typed PIN through a rotation; the form adding the keys keeps what was typed too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessKeyPINFragmentTest {
    @Test
    fun theTypedPinIsKeptThroughARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val identity = Identity("AKIDEXAMPLE", "AKIDEXAMPLE", "demo-keys", "demo-keys", IdentityType.AccessKey, "us-east-1", "AKIDEXAMPLE", 1L)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AccessKeyPINFragment.newInstance(identity), "AccessKeyPINFragment").commitNow()
        val field = { (controller.get().supportFragmentManager.findFragmentByTag("AccessKeyPINFragment")!!.requireView() as ViewGroup).getChildAt(1) as EditText }
        field().setText("1234")

        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234", field().text.toString())
    }

    @Test
    fun theAddFormKeepsTheTypedKeysThroughARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AccessKeyLoginFragment.newInstance(null), "AccessKeyLoginFragment").commitNow()
        val field = { i: Int -> ((controller.get().supportFragmentManager.findFragmentByTag("AccessKeyLoginFragment")!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i) as EditText }
        listOf("demo-keys", "1234", "AKIDEXAMPLE", "secret").forEachIndexed { i, text -> field(i + 1).setText(text) }

        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("demo-keys", "1234", "AKIDEXAMPLE", "secret"), (1..4).map { field(it).text.toString() })
    }
}
