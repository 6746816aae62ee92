package app.pageload

import acma.AuthSessionManager
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.nav.ServicesFragment
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/** The services tab after a region pick: a service's page is asked for in the picked region, which stays the app's. */
@RunWith(RobolectricTestRunner::class)
class ServicesRegionPickTest : StandInTest(setUrl = true) {
    init {
        File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(folder, it.name)) }
        // Lambda's page whose data request is scoped to the console's region ("platform:region")
        val target = """{"viewRequest":{"endpoint":[{"type":"fallbackValue","values":["mobile/layout"]}],"method":"GET","parameters":{"s":"lambda","p":"functions"}},""" +
            """"dataRequest":{"endpoint":[{"type":"fallbackValue","values":["functions"]}],"method":"POST","parameters":{"s":"lambda","p":"functions"},""" +
            """"customData":{"instructions":{"region":[{"type":"path","values":["platform:region"]}]}}}}"""
        File(folder, "services.json").writeText("""{"services":[{"serviceId":"lambda","serviceName":"Lambda","serviceDescription":"Functions",""" +
            """"serviceIcon":"lambda.svg","supportedRegions":["us-east-1","eu-west-1"],"pageType":"layout","navigationTarget":""" +
            JsonPrimitive(target) + ""","webURL":"https://console.example/lambda/home","arnServiceIds":["lambda"]}],"additionalServices":[]}""")
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aServiceOpenedAfterARegionPickIsAskedForInThePickedRegion() {
        RuntimeEnvironment.getApplication()
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value = identity
        GlobalContext.get().get<AuthSessionManager>().cachedSession =
            CachedIdentity(identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"))
        // its feature flags (services-api-migration is on: the list is the catalog's) before the tab asks for them
        runBlocking { GlobalContext.get().get<FeatureFlagsFetcher>().fetchFlags() }
        val controller = launchMainActivity()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        // The services tab lists the services (in N. Virginia), then Ireland is picked in the app bar
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_services
        // the list's rows are composed when it is measured
        val list = { ((shown()?.view as? AbstractComposeView)?.getChildAt(0) as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        advanceUntil { list()?.let { "Lambda" in texts(it) } == true }
        activity.showRegion(Region("eu-west-1", "Europe", "Ireland", false))
        val title = activity.findViewById<TextView>(R.id.textViewRegion)!!
        advanceUntil { title.text.toString() == "Ireland" }

        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && "Lambda" in texts(it) } ?: node.children.firstNotNullOfOrNull { clickable(it) }
        clickable(list()!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val page = { shown()?.childFragmentManager?.fragments?.filterIsInstance<ServicesFragment>()?.lastOrNull() }
        advanceUntil { page()?.getServiceViewModel()?.uiState?.value is ServiceUiState.Service }
        // the page's own region switch (ServicesFragment.switchRegionIfNeeded) has its second to land
        val settled = System.currentTimeMillis() + 1_000
        advanceUntil { System.currentTimeMillis() > settled }

        val region = page()!!.getServiceViewModel().servicePageRepository.pageRequestCustomData?.dataRequestCustomData?.get("region")
        assertEquals("eu-west-1", region?.jsonPrimitive?.content)
        assertEquals("Ireland", title.text.toString())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
