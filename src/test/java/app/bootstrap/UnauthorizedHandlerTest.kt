package app.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnauthorizedHandlerTest {
    @Test
    fun unauthorizedResponseRelaunchesMainActivityWithTheFailedIdentityAndUrl() {
        val app = RuntimeEnvironment.getApplication()
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply {
            baseActivity = ComponentName(app, MainActivity::class.java)
        })
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))
        val handler = UnauthorizedHandler().apply { context = app }

        handler.onUnauthorizedForKMP(
            KMPIdentity("key-1", "123456789012", "admin", null, KMPIdentityType.Federated, "us-east-1",
                "arn:aws:sts::123456789012:assumed-role/admin", 5L, null, null, false, 0L),
            "https://console.example/home"
        )

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("acmaUnauthorized", false))
        assertEquals("https://console.example/home", intent.getStringExtra("acmaUrl"))
        val identity = intent.getParcelableExtra<Identity>("acmaIdentity")!!
        assertEquals(IdentityType.Federated, identity.type)
        assertEquals("arn:aws:sts::123456789012:assumed-role/admin", identity.arn)
    }
}
