package app.support

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** A link the app opens becomes an OpenUrlAction built from the endpoint its caller configures. */
class OpenUrlActionFactoryTest {
    @Test
    fun configuredEndpointBecomesTheActionAndDefaultsToTheInternalBrowserUnsigned() {
        val action = OpenUrlActionFactory.createOpenUrlAction {
            url = "https://console.example/billing"
            title = "Billing"
        }
        assertEquals(OpenUrlAction("https://console.example/billing", OpenURLType.INTERNAL_BROWSER, false, "Billing"), action)

        val signedIn = OpenUrlActionFactory.createOpenUrlAction {
            url = "https://console.example/iam"
            status = OpenURLType.EXTERNAL_BROWSER
            ready = true
        }
        assertEquals(OpenUrlAction("https://console.example/iam", OpenURLType.EXTERNAL_BROWSER, true, null), signedIn)
    }
}
