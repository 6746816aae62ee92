package app.cookies

import android.app.Application
import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookieReceiverTest {
    private val console = "https://console.example.test"

    @Test
    fun sessionCookiesGoToTheSharedDomainAndCredsToTheConsole() {
        val context = CookieContext()
        val header = "aws-userInfo=u1; ; aws-userInfo-signed=s1; console-aws-creds=c1; other=x"
        CookieReceiver(header, context, console).onReceiveValue(null)

        val manager = CookieManager.getInstance()
        val shared = manager.getCookie(context.domain).orEmpty()
        assertEquals(setOf("aws-userInfo=u1", "aws-userInfo-signed=s1"), shared.split("; ").filter { it.isNotEmpty() }.toSet())
        assertEquals("aws-creds=c1", manager.getCookie(console))
    }

    @Test
    fun aHeaderWithoutSessionCookiesSetsNothing() {
        CookieReceiver("other=x; =; junk", CookieContext(), console).onReceiveValue(null)
        assertNull(CookieManager.getInstance().getCookie(console))
        assertNull(CookieManager.getInstance().getCookie(".amazon.com"))
    }
}
