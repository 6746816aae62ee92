package com.amazon.aws.console.mobile.ui.resourceexplorer

import acma.AuthSessionManager
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import java.io.File
import java.time.Duration
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The Resource Explorer tab (the manifest Application's own Koin, signed in) searches the stand-in's own data
 * (stubs/server/data: ListIndexes finds no aggregator, ListResources gives three resources) and lists them, counted in its title.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceExplorerTabFromStandInTest {
    class Host : ToolbarActivity()

    private val server = StubServer(File("stubs/server/data")).start().also { System.setProperty("acma.stub.url", it.url) }
    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        server.stop()
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theTabListsTheStandInsResources() {
        RuntimeEnvironment.getApplication()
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

        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && "my-function" !in shown) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            val root = (tab.view as ComposeView).getChildAt(0) as? ViewRootForTest ?: continue
            root.measureAndLayoutForTest()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Resource Explorer (3)", "i-0web1", "my-function")))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
