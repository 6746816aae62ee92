package app.rolelist

import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsListener
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.Room
import app.analytics2.AnalyticsManager
import app.analytics3.CountlyAnalytics
import app.config.AppConfiguration
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.identity.store.IdentityRepository
import app.signin3.RolesViewModel
import app.signin3.SignInViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.identity_repository.db.IdentityDatabase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The roles screen's usage metrics, under the names and counts the first commit records them with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RolesScreenMetricsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metrics = mutableListOf<MetricParameter>()

    @Before
    fun setUp() {
        val listener = object : MetricsListener {
            override fun onMetric(metric: MetricParameter) { metrics.add(metric) }
            override fun onMetrics(list: MutableList<Any?>) { list.forEach { metrics.add(it as MetricParameter) } }
        }
        startKoin {
            androidContext(app)
            modules(module {
                single { AppConfiguration() }
                single { IdentityRepository(Room.inMemoryDatabaseBuilder(app, IdentityDatabase::class.java).build()) }
                single<IdentityResolver> { IdentityManager(app, KMPPreferences("roles_metrics"), Json) }
                single { CountlyAnalytics(app) }
                single<EventRecorder> { AnalyticsManager(app, CoroutineScope(Dispatchers.Unconfined)) }
                single<MetricsListener> { listener }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The overflow menu's "sign in with a different role" is recorded as its tap (the first commit's menu item click). */
    @Test
    fun theMenuItemTapIsRecorded() {
        val viewModel = RolesViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { moreOptionsMenu(viewModel) }
        idle()
        click(roots()) { "more_options" == it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } }
        // The menu's popup keeps the looper busy: run its tasks one at a time until the item shows.
        val item = activity.getString(RoleDialogType.SIGN_IN_WITH_DIFFERENT_ROLE.labelResId)
        var tasks = 0
        while (roots().none { item in texts(it) } && tasks++ < 500) shadowOf(Looper.getMainLooper()).runOneTask()
        click(roots()) { item in texts(it) }

        assertEquals(listOf("ui_t_role_more", "ui_t_role_signin_new"), metrics.map { it.name })
    }

    /** The overflow icon is padded at its start, top and bottom only (RolesScreens.java:366, padding mask 4: end default). */
    @Test
    fun theMoreIconHasNoEndPadding() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { moreOptionsMenu(RolesViewModel()) }
        idle()
        val icon = roots().firstNotNullOf { clickable(it) { n -> "more_options" == n.config.getOrElseNullable(SemanticsProperties.TestTag) { null } } }
        // Tall: padding + 24dp icon + padding; wide: padding + icon
        assertEquals((icon.size.height + 24 * activity.resources.displayMetrics.density.toInt()) / 2, icon.size.width)
    }

    /** The list's heading takes headline-small (NotificationItemContent.kt:96-99: typography .f). */
    @Test
    fun theListHeadingIsHeadlineSmall() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { showRoleListContent(RolesViewModel(), SignInViewModel(), RoleDialogType.SHOW_ROLE_LIST) }
        idle()
        val heading = activity.getString(2132018196)
        fun find(n: SemanticsNode): SemanticsNode? = if (heading in texts(n) && n.children.none { heading in texts(it) }) n else n.children.firstNotNullOfOrNull { find(it) }
        val layouts = mutableListOf<TextLayoutResult>()
        roots().firstNotNullOf { find(it) }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(24f, layouts.single().layoutInput.style.fontSize.value)
    }

    /** The delete dialog's two metrics go out with the first commit's version, 0. */
    @Test
    fun theDeleteDialogRecordsItsMetricsWithVersionZero() {
        val role = Role("Admin-display", "arn:aws:iam::444455556666:role/Admin", "#ff0000", "444455556666", 0L, "us-east-1", "Admin", "111122223333", null, "admin", "arn:p")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { deleteRoleDialog(role, RolesViewModel()) }
        idle()

        assertEquals(listOf("a_r_delete" to 0, "ui_a_deli_role" to 0), metrics.take(2).map { it.name to it.version })
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Compose roots of every window (the menu draws in a popup of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        return views.mapNotNull { composeRoot(it) }.map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun click(roots: List<SemanticsNode>, match: (SemanticsNode) -> Boolean) =
        roots.firstNotNullOf { clickable(it, match) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config && (match(node) || node.children.any { match(it) })) node
        else node.children.firstNotNullOfOrNull { clickable(it, match) }
}
