package app.signin

import android.app.Application
import android.os.Looper
import com.aws.idntity.core.models.data.AWSSignInListener
import com.aws.idntity.core.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signin.SignInManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInStandInTest {
    @Test
    fun signInThroughTheStandInEndsSignedOut() {
        val app = RuntimeEnvironment.getApplication()
        SignInBootstrap.configure(app)
        assertEquals("localhost:8443", SignInBootstrap.endPointConfiguration.host)

        val errors = mutableListOf<AWSSignInListener.SessionException>()
        SignInBootstrap.core.launch(app, null, false, { errors += it }, hashMapOf())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(errors.single() is AWSSignInListener.UserCancelAuthException)
        val signInManager = SignInManager().apply { sessionEnabled = true }
        assertNull(signInManager.loadSession("arn:aws:iam::123456789012:user/admin"))
    }
}
