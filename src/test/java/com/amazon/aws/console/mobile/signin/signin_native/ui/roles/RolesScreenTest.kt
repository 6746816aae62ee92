package com.amazon.aws.console.mobile.signin.signin_native.ui.roles

import acma.AuthSessionManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import app.identity.store.IdentityRepository
import app.identity.store.getRole
import app.identity.store.persistRoles
import app.identity.store.updateIdentity
import app.signin.SignInBootstrap
import app.rolelist.RoleDialogType
import app.signin3.RolesViewModel
import app.signin2.SignOutManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.aws.idntity.core.models.data.AWSCredential
import com.aws.idntity.core.models.data.AWSSession
import credentials.CachedIdentity
import java.io.File
import kotlinx.coroutines.runBlocking
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * The drawer's "switch role" deep link opens the roles screen, which lists the stored roles of the shown federated
 * identity (not another identity's); a tap on one switches role through the sign-in SDK with that role's account, name and display name.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: Robolectric's default screen (470 px) leaves the list, under the bars, room for one role.
@Config(qualifiers = "h640dp")
class RolesScreenTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null
    private val alice = Identity("k1", "111122223333", "alice", null, IdentityType.Federated, "us-east-1", "arn:aws:sts::111122223333:federated-user/alice", 2L)
    private fun role(name: String, account: String, parent: String = alice.arn) = Role(
        "$name-display", "arn:aws:iam::$account:role/$name", "#ff0000", account, 0L, "us-east-1", name, "111122223333",
        null, "$account-$name", parent
    )

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** Stores [roles], starts the app as alice and opens the roles screen by the drawer's deep link; gives its semantics root. */
    private fun openRolesScreen(vararg roles: Role): () -> SemanticsNode {
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","monthlyCosts":"1.00","unit":"USD"}]}""")
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        if (koin.getOrNull<SignOutManager>() == null) loadKoinModules(module { single { SignOutManager() } })
        runBlocking { koin.get<IdentityRepository>().apply { updateIdentity(alice); persistRoles(roles.toList()) } }
        koin.get<IdentityManager>().identityLiveData.value = alice
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(alice.arn, null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"))
        // The sign-in SDK's session of the identity, as a federated sign-in leaves it.
        SignInBootstrap.core.cache[alice.arn] = AWSSession(
            alice.arn, "https://signin.example/federation", credential = AWSCredential("creds", "{}", "signed", """{"sessionType":"federated"}""")
        )
        controller = launchMainActivity()
        val activity = controller!!.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }

        host.navController.navigate(Uri.parse(activity.getString(R.string.deep_link_rolesScreen)))
        idleUntil { shown() is RolesScreen }
        val screen = shown() as RolesScreen
        // Robolectric draws no frame, and the screen's fixed-size ComposeView applies a change in the draw pass: lay out first.
        return { ((screen.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
    }

    @Test
    fun theRolesScreenListsTheIdentitysRolesAndATapSwitchesToThatRole() {
        // A role stored for another identity is not this identity's to list.
        val root = openRolesScreen(
            role("Admin", "444455556666"), role("ReadOnly", "777788889999"),
            role("Other", "123412341234", "arn:aws:sts::111122223333:federated-user/bob")
        )
        val activity = controller!!.get()
        idleUntil { texts(root()).containsAll(listOf("Admin-display", "ReadOnly-display")) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("Admin-display", "ReadOnly-display")))
        assertTrue(texts(root()).toString(), "Other-display" !in texts(root()))

        clickable(root()) { n -> "ReadOnly-display" in texts(n) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { SignInBootstrap.core.settings.asyncParameters.containsKey("acma_role_account") }

        val parameters = SignInBootstrap.core.settings.asyncParameters
        assertEquals("777788889999", parameters["acma_role_account"])
        assertEquals("ReadOnly", parameters["acma_role_name"])
        assertEquals("ReadOnly-display", parameters["acma_role_display_name"])
        assertEquals("role", parameters["acma_id_type"])
        assertEquals("com.aws.idntity.core.views.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRecentlyUsedRolesAreListedMostRecentFirst() {
        val root = openRolesScreen(
            role("Admin", "444455556666").copy(lastAccess = 1L), role("ReadOnly", "777788889999").copy(lastAccess = 3L),
            role("Dev", "123412341234").copy(lastAccess = 2L)
        )
        idleUntil { texts(root()).count { it.endsWith("-display") } == 3 }
        assertEquals(listOf("ReadOnly-display", "Dev-display", "Admin-display"), texts(root()).filter { it.endsWith("-display") })
    }

    @Test
    fun confirmingTheRemoveDialogRemovesTheRoleFromTheListAndTheStore() {
        val readOnly = role("ReadOnly", "777788889999")
        val root = openRolesScreen(role("Admin", "444455556666"), readOnly)
        val activity = controller!!.get()
        idleUntil { "ReadOnly-display" in texts(root()) }
        // Remove mode as the overflow menu's item sets it (the menu's popup keeps Robolectric's looper busy forever),
        // then a tap on the role and the delete dialog's confirm.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as RolesScreen
        ViewModelProvider(screen).get(RolesViewModel::class.java).setScreen(RoleDialogType.REMOVE_ROLE)
        idleUntil { "ReadOnly-display" in texts(root()) && activity.getString(RoleDialogType.SHOW_ROLE_LIST.labelResId) in texts(root()) }
        click(root()) { "ReadOnly-display" in texts(it) }
        val confirm = activity.getString(2132018120)
        idleUntil { otherWindowRoots().any { confirm in texts(it) } }
        click(otherWindowRoots().first { confirm in texts(it) }) { confirm in texts(it) }

        idleUntil { "ReadOnly-display" !in texts(root()) }
        assertEquals(listOf("Admin-display"), texts(root()).filter { it.endsWith("-display") })
        val repository = GlobalContext.get().get<IdentityRepository>()
        assertNull(runBlocking { repository.getRole(readOnly.arn) })
        assertTrue(otherWindowRoots().none { confirm in texts(it) })
    }

    /** The roles view goes out with the sign-in view event's own feature, none (RolesScreen.java:87, mask 126: "Feature" "null"). */
    @Test
    fun theRolesViewIsRecordedWithNoFeature() {
        val app = RuntimeEnvironment.getApplication()
        // A Countly started by an earlier test class keeps its own context: start it anew on this one
        Countly.sharedInstance().halt()
        Countly.sharedInstance().init(CountlyConfig(app, "key", "https://analytics.invalid"))
        try {
            openRolesScreen(role("Admin", "444455556666"))
            val events = app.getSharedPreferences("COUNTLY_STORE", 0).getString("EVENTS", "")!!.split(":::")
            val roles = events.single { "\"name\":\"Roles\"" in it }
            assertTrue(roles, "\"Feature\":\"null\"" in roles)
        } finally {
            Countly.sharedInstance().halt()
        }
    }

    private fun click(node: SemanticsNode, match: (SemanticsNode) -> Boolean) =
        clickable(node, match)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** Compose roots of the windows other than the activity's own (menu popup, dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun otherWindowRoots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        return views.drop(1).mapNotNull { composeRoot(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config && match(node)) node else node.children.firstNotNullOfOrNull { clickable(it, match) }
}
