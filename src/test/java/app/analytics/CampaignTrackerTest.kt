package app.analytics

import app.referrer.InstallReferrer
import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignTrackerTest {
    @Test
    fun installReferrerUtmParametersAreParsedInAnyOrder() {
        val tracker = CampaignTracker()

        assertEquals(
            InstallReferrer("google-play", "organic", "spring", null),
            CampaignTracker.parseUtmParams(tracker, "utm_medium=organic&utm_source=google-play&gclid=x&utm_campaign=spring")
        )
        assertEquals(InstallReferrer(null, null, null, null), CampaignTracker.parseUtmParams(tracker, "gclid=abc"))
    }
}
