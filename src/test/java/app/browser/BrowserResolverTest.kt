package app.browser

import android.app.Application
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserResolverTest {
    private fun installBrowser(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply { this.packageName = packageName; versionName = "1.0" })
        packageManager.addResolveInfoForIntent(BrowserResolver.VIEW_INTENT, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
            filter = IntentFilter("android.intent.action.VIEW").apply {
                addCategory("android.intent.category.BROWSABLE")
                addDataScheme("https")
            }
        })
    }

    @Test
    fun prefersTheDefaultBrowserThenTheFirstWantedOneInstalled() {
        // The first browser registered for the VIEW intent is the one the system resolves (default).
        installBrowser("org.example.browser")
        installBrowser("com.example.other")
        val app = RuntimeEnvironment.getApplication()

        val wanted = listOf("com.missing", "com.example.other", "org.example.browser")
        assertEquals("org.example.browser", BrowserResolver.INSTANCE.findBestBrowser(app, wanted)?.packageName)
        val best = BrowserResolver.INSTANCE.findBestBrowser(app, listOf("com.missing", "com.example.other"))
        assertEquals("com.example.other", best?.packageName)
        assertEquals("1.0", best?.versionName)
        assertNull(BrowserResolver.INSTANCE.findBestBrowser(app, listOf("com.missing")))
    }
}
