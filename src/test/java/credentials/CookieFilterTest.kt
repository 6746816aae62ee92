package credentials

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CookieFilterTest {
    @Test
    fun keepsOnlyTheAwsCredentialCookies() {
        val header = "session=abc; aws-creds=c1; theme=dark; AWS-userInfo=u1; aws-userInfo-signed=s1"
        assertEquals(
            "aws-creds=c1; AWS-userInfo=u1; aws-userInfo-signed=s1; ",
            CookieFilter.filterAwsCookies(header)
        )
    }

    @Test
    fun noHeaderGivesNull() {
        assertNull(CookieFilter.filterAwsCookies(null))
        assertNull(CookieFilter.filterAwsCookies(""))
    }
}
