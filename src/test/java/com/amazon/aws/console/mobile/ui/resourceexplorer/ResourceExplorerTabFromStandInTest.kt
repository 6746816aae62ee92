package com.amazon.aws.console.mobile.ui.resourceexplorer

import acma.AuthSessionManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.style.TextDecoration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedEntryHeader
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument
import credentials.CachedIdentity
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import testsupport.FragmentDestinations
import testsupport.StandInTest
import testsupport.advanceUntil

/**
 * The Resource Explorer tab (the manifest Application's own Koin, signed in) searches the stand-in's own data
 * (stubs/server/data: ListIndexes finds no aggregator, ListResources gives four resources) and lists them, counted in its title;
 * a tapped resource opens the page that its type's navigation layout (layout.json) names, with the resource in it.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceExplorerTabFromStandInTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    class Host : ToolbarActivity()

    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun openTab(): ResourceExplorerTabFragment {
        RuntimeEnvironment.getApplication()
        // The launch work fills the region table in the background and the filter options read it once: wait for it, as a device does long before the tab
        advanceUntil { runBlocking { GlobalContext.get().get<KMPRegionManagerInterface>().getListOfRegionsForKMP() }.isNotEmpty() }
        val identity = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<IdentityManager>().apply { currentIdentity = identity; identityLiveData.value = identity }
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            identity.arn, null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        val controller = Robolectric.buildActivity(Host::class.java).also { this.controller = it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val tab = ResourceExplorerTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun theTabListsTheStandInsResources() {
        val tab = openTab()
        var shown = emptyList<String>()
        advanceUntil {
            val root = (tab.view as ComposeView).getChildAt(0) as? ViewRootForTest ?: return@advanceUntil false
            root.measureAndLayoutForTest()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            "i-0web1" in shown
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Resource Explorer (4)", "orders", "i-0web1")))
    }

    @Test
    fun aTappedResourceOpensItsPage() {
        val tab = openTab()
        val navController = NavHostController(tab.requireContext()).apply {
            navigatorProvider.addNavigator(FragmentDestinations())
            navigatorProvider.addNavigator("dialog", FragmentDestinations())
            setGraph(R.navigation.nav_graph_root)
        }
        Navigation.setViewNavController(tab.requireView(), navController)
        rowOf(tab, "i-0web1").config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { navController.currentDestination!!.id == R.id.serviceScreenResolver }
        assertEquals(R.id.serviceScreenResolver, navController.currentDestination!!.id)

        val request = navController.currentBackStackEntry!!.arguments!!
            .getParcelable<ServiceScreenResolverArgument.ServiceScreen>("screenArguments")!!.paramServicePageRequest.value as ServicePageRequest
        val page = ServiceComposeScreen().apply { arguments = Bundle().apply { putParcelable("servicePageRequest", request) } }
        controller!!.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        advanceUntil { page.getServiceViewModel().uiState.value !is ServiceUiState.Loading }
        val header = (page.getServiceViewModel().uiState.value as ServiceUiState.Service).page.header as HeaderComponent
        assertEquals("i-0web1" to "arn:aws:ec2:us-east-1:111122223333:instance/i-0web1", header.title to header.subtitle)
        // The page's metadata records it among the recent resources (the home's card)
        val recents = GlobalContext.get().get<RecentResourceManager>().recents
        advanceUntil { recents.value.isNotEmpty() }
        assertEquals(listOf("arn:aws:ec2:us-east-1:111122223333:instance/i-0web1" to "ec2:instance"), recents.value.map { it.arn to it.resourceType })
    }

    @Test
    fun aResourceWithoutANavigationLayoutOpensInTheBrowserAndIsARecentResource() {
        val tab = openTab()
        rowOf(tab, "orders").config[SemanticsActions.OnClick].action!!.invoke()
        var opened: Intent? = null
        advanceUntil { opened = opened ?: generateSequence { shadowOf(tab.requireActivity().application).nextStartedActivity }.firstOrNull { it.data != null }; opened != null }
        val arn = "arn:aws:dynamodb:us-east-1:111122223333:table/orders"
        assertEquals("https://us-east-1.console.aws.amazon.com/go/view?arn=arn%3Aaws%3Adynamodb%3Aus-east-1%3A111122223333%3Atable%2Forders", opened?.dataString)
        val recents = GlobalContext.get().get<RecentResourceManager>().recents
        advanceUntil { recents.value.isNotEmpty() }
        assertEquals(listOf(arn), recents.value.map { it.arn })
    }

    @Test
    fun theRegionPickerNamesEachRegionWithItsLocation() {
        val tab = openTab()
        val pill = nodeOf(tab) { root -> clickable(root, "Region").takeIf { "i-0web1" in texts(root) } }
        pill.config[SemanticsActions.OnClick].action!!.invoke()
        // The picker is a bottom sheet in a window of its own
        val sheet = { ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.flatMap { views(it) }.filterIsInstance<ViewRootForTest>() }
        var shown = emptyList<String>()
        advanceUntil {
            shown = sheet().flatMap { it.measureAndLayoutForTest(); texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            "US East (N. Virginia)" in shown
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("US East (N. Virginia)", "Asia Pacific (Tokyo)")))
        sheet().firstNotNullOf { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "US East (N. Virginia)") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advanceUntil { "1 selected" in sheet().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) } }
        assertTrue("1 selected" in sheet().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) })
    }

    @Test
    fun aTypedRegionNameSuggestsTheRegionWithItsCodeOnce() {
        val tab = openTab()
        val field = nodeOf(tab) { root ->
            generateSequence(listOf(root)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "resource_explorer_redesign_search_bar" }
        }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Virginia"))
        var shown = emptyList<String>()
        advanceUntil {
            val root = (tab.view as ComposeView).getChildAt(0) as ViewRootForTest
            root.measureAndLayoutForTest()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            shown.any { it.startsWith("Region = ") }
        }
        assertEquals(listOf("Region = US East (N. Virginia) (us-east-1)"), shown.filter { it.startsWith("Region = ") })
    }

    @Test
    fun aFailedSearchShowsItsErrorBanner() {
        // A stand-in without Resource Explorer's data files answers the search with an error
        val empty = StubServer(Files.createTempDirectory("stub").toFile()).start()
        System.setProperty("acma.stub.url", empty.url)
        val tab = openTab()
        val banner = { views(tab.requireActivity().window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString() }
        advanceUntil { banner() != null }
        empty.stop()
        assertTrue(banner().toString(), banner()?.startsWith("Error\n") == true)
    }

    /** The entry header's capped count is a primary link without underline (the first commit's b5.l.b); the view name is underlined (b5.l.c). */
    @Test
    fun aCappedCountLinkIsNotUnderlinedButTheViewNameIs() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { RedesignedEntryHeader("prod", {}, "100+", true, false, {}) }
        ShadowLooper.idleMainLooper()
        val root = ((activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest)
        val texts = generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull() }.toList()
        val count = texts.first { it.text.endsWith("(100+)") }.let { it.getLinkAnnotations(0, it.length).single().item as LinkAnnotation.Clickable }
        val viewName = texts.first { it.text == "prod" }.spanStyles.single().item
        assertEquals(listOf(TextDecoration.None, TextDecoration.Underline), listOf(count.styles?.style?.textDecoration, viewName.textDecoration))
        activity.destroy()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The tab's clickable row that shows [text], once it is there. */
    private fun rowOf(tab: ResourceExplorerTabFragment, text: String): SemanticsNode = nodeOf(tab) { clickable(it, text) }

    /** The node that [find] finds in the tab's laid out semantics tree, once it is there. */
    private fun nodeOf(tab: ResourceExplorerTabFragment, find: (SemanticsNode) -> SemanticsNode?): SemanticsNode {
        var node: SemanticsNode? = null
        advanceUntil {
            val root = (tab.view as ComposeView).getChildAt(0) as? ViewRootForTest ?: return@advanceUntil false
            root.measureAndLayoutForTest()
            node = find(root.semanticsOwner.unmergedRootSemanticsNode)
            node != null
        }
        return node!!
    }

    /** The innermost clickable node whose texts include [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
