package com.amazon.aws.console.mobile.signin.signin_native.ui

import acma.AuthSessionManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import app.signin.SignInBootstrap
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import credentials.CachedIdentity
import identities.IdentitiesStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * MainActivity whose shown identity is dropped: the nav header's no-identity route (IdentityRegionUpdater) opens the
 * sign-in graph, whose start screen lists the stored identities; a tap on one starts its sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class IdentitiesScreenTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null
    private val alice = Identity("k1", "111122223333", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 2L)
    private val bob = Identity("k2", "111122223333", "bob", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/bob", 1L)

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun withNoIdentityTheIdentitiesScreenListsTheStoredOnesAndATapSelectsOne() {
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        runBlocking { koin.get<IdentityRepository>().apply { updateIdentity(alice); updateIdentity(bob) } }
        koin.get<IdentityManager>().identityLiveData.value = alice
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(alice.arn, null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"))
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }

        // The shown identity is dropped (IdentitiesStore.forgetIdentity, as when it is removed) while the manager still
        // holds it: the nav header's IdentityRegionUpdater routes to the sign-in graph.
        koin.get<IdentitiesStore>().forgetIdentity(alice.arn)
        idleUntil { shown() is IdentitiesScreen }
        val screen = shown() as IdentitiesScreen
        // Robolectric draws no frame, and the screen's fixed-size ComposeView applies a change in the draw pass: lay out first.
        val root = { ((screen.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        idleUntil { texts(root()).containsAll(listOf("alice", "bob")) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("alice", "bob")))

        clickable(root()) { n -> "bob" in texts(n) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The main screen's observer of the selection (SignInViewModel.restartEvent) starts the sign-in SDK for it
        idleUntil { SignInBootstrap.core.settings.asyncParameters["login_hint"] == "bob" }

        assertEquals("bob", SignInBootstrap.core.settings.asyncParameters["login_hint"])
        assertEquals("iam", SignInBootstrap.core.settings.asyncParameters["acma_id_type"])
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config && match(node)) node else node.children.firstNotNullOfOrNull { clickable(it, match) }
}
