package app.notifications.url

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlValidatorTest {

    @Test
    fun hostOrSubdomainWithThePathFragmentMatches() {
        assertEquals(Unit, UrlValidator.matchesHostAndPath("https://example.com/notifications/center", "example.com", "notifications"))
        assertEquals(Unit, UrlValidator.matchesHostAndPath("  https://Console.Example.com/A/Notifications/x  ", "example.com", "notifications"))
    }

    @Test
    fun lookalikeHostsOtherPathsAndBlankUrlsDoNotMatch() {
        assertNull(UrlValidator.matchesHostAndPath("https://badexample.com/notifications", "example.com", "notifications"))
        assertNull(UrlValidator.matchesHostAndPath("https://example.com/settings", "example.com", "notifications"))
        assertNull(UrlValidator.matchesHostAndPath("   ", "example.com", "notifications"))
        assertNull(UrlValidator.matchesHostAndPath("not a url", "example.com", "notifications"))
    }
}
