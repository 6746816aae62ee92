package app.a2ui

import acma.AcmaCredentialsService
import acma.AuthSessionManager
import acma.FeedAccessKeysClient
import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import android.view.ViewGroup
import androidx.activity.compose.setContent
import app.a2ui.json.JsonPathReader
import app.a2ui.json.JsonPointerModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.bootstrap.ConsoleActionViewModel
import app.cloudwatch.alarms.ConsoleRepository
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.lorvolio.LorvoLioViewModel
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureStorage
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureClientInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureSubmission
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.tab.feed.FeedHostActivity
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.consoleOnStandIn
import testsupport.kmpDelegates
import testsupport.standInUrls
import testsupport.vectorNames

/**
 * A feed card's feedback on the feed tab (stand-in feed): a rating reveals the comment field, Submit
 * stays off while the comment is blank, and Submit sends the rating with the comment to the feed's
 * feedback form, then the card thanks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedCardFeedbackCommentTest : StandInTest(File("stubs/server/data")) {
    /** The feedback forms the feed view model submits (the app binds no Aperture client yet). */
    private val submitted = mutableListOf<ApertureSubmission>()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun ratingThenCommentIsSubmittedAndThanked() {
        val looper = shadowOf(Looper.getMainLooper())
        val (fragment, root) = showFeedTab()
        fun until(text: String) {
            // The screen's animations run on: the clock is advanced, never idled out.
            advanceUntil { text in texts(root()) }
        }
        until("3 idle EC2 instances")
        click(root().find { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == "Expand card" }!!)
        until("Was this helpful?")
        click(root().find { "Positive feedback" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }!!)
        until("Add a comment (optional)")
        val submit = { root().find { SemanticsActions.OnClick in it.config && "Submit" in texts(it) }!! }
        assertTrue("Submit is off while the comment is blank", SemanticsProperties.Disabled in submit().config)
        root().find { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Two can go"))
        looper.idleFor(Duration.ofMillis(100))
        assertFalse(SemanticsProperties.Disabled in submit().config)
        click(submit())
        until("Thanks for your feedback")
        val shown = texts(root())
        val icons = vectorNames(root().layoutInfo)
        fragment.viewModel.disconnect()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertTrue(shown.toString(), "Thanks for your feedback" in shown && "Was this helpful?" !in shown)
        // The thanks carries the plain check (the first commit's CardComponentsKt.java:872, gm.r_2)
        assertTrue(icons.toString(), Icons.Filled.Check.name in icons)
        // The rating tap sent the rating alone; Submit sends the rating with the comment.
        assertEquals(2, submitted.size)
        assertTrue(answers(submitted[0]), "Yes" in answers(submitted[0]) && "Two can go" !in answers(submitted[0]))
        assertTrue(answers(submitted[1]), "Yes" in answers(submitted[1]) && "Two can go" in answers(submitted[1]))
    }

    /** A rating outlasts a collapse: expanded again, the card shows the comment field, not the thumbs unrated. */
    @Test
    fun ratingIsKeptWhenTheCardIsCollapsedAndExpandedAgain() {
        val looper = shadowOf(Looper.getMainLooper())
        val (fragment, root) = showFeedTab()
        fun until(done: () -> Boolean) {
            advanceUntil { done() }
        }
        fun toggle(label: String) = click(root().find { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == label }!!)
        until { "3 idle EC2 instances" in texts(root()) }
        toggle("Expand card")
        until { "Was this helpful?" in texts(root()) }
        click(root().find { "Positive feedback" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }!!)
        until { "Add a comment (optional)" in texts(root()) }
        toggle("Collapse card")
        until { "Was this helpful?" !in texts(root()) }
        toggle("Expand card")
        until { "Was this helpful?" in texts(root()) }
        looper.idleFor(Duration.ofMillis(500))
        val shown = texts(root())
        fragment.viewModel.disconnect()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertTrue(shown.toString(), "Add a comment (optional)" in shown)
        assertEquals(1, submitted.size)
    }

    /** The card's expand toggle and its rating thumbs are buttons (the first commit's ChartSection role and IconButtons). */
    @Test
    fun cardToggleAndRatingThumbsAreButtons() {
        val (fragment, root) = showFeedTab()
        fun await(match: (SemanticsNode) -> Boolean): SemanticsNode {
            advanceUntil { root().find(match) != null }
            return root().find(match)!!
        }
        val card = await { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == "Expand card" }
        val cardRole = card.config.getOrElseNullable(SemanticsProperties.Role) { null }
        click(card)
        val thumb = await { "Positive feedback" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        val thumbRole = thumb.config.getOrElseNullable(SemanticsProperties.Role) { null }
        fragment.viewModel.disconnect()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertEquals(listOf(Role.Button, Role.Button), listOf(cardRole, thumbRole))
    }

    /**
     * An expanded critical card's texts take the first commit's styles: the title keeps to two lines and the subtitle is onSurface
     * (TitleSubtitleContent, kind 1), the action label is semibold (CloudWatchSection: a0_2.T), and "Was this helpful?" is
     * semibold in the body-medium size (FeedbackSection: a0_2.T, style ab_2.k).
     */
    @Test
    fun anExpandedCriticalCardsTextsTakeTheFirstCommitsStyles() {
        val card = buildJsonObject { put("title", "Root key used"); put("subtitle", "Console sign-in"); put("severity", "Critical"); put("actionLabel", "Stop") }
        val model = buildJsonObject { put("actionPayload", buildJsonObject { put("id", "i-1") }) }
        val (title, subtitle, label, prompt) = expandedCard(card, model) { root -> listOf("Root key used", "Console sign-in", "Stop", "Was this helpful?").map { layoutOf(root, it).layoutInput } }
        assertEquals(
            listOf(2, lightColorScheme().onSurface, FontWeight.SemiBold, FontWeight.SemiBold, Typography().bodyMedium.fontSize),
            listOf(title.maxLines, subtitle.style.color, label.style.fontWeight, prompt.style.fontWeight, prompt.style.fontSize),
        )
    }

    /** Shows the registered card renderer in an activity, expands the card and reads its semantics root. */
    private fun <T> expandedCard(props: JsonObject, model: JsonObject = buildJsonObject {}, read: (SemanticsNode) -> T): T {
        val controller = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup()
        controller.get().setContent { renderCardContent("feed", props, JsonPathReader(JsonPointerModel(model), ""), {}) }
        val root = { ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(root().find { it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == "Expand card" }!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return read(root()).also { controller.destroy(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
    }

    private fun layoutOf(root: SemanticsNode, text: String): TextLayoutResult = mutableListOf<TextLayoutResult>().also { layouts ->
        root.find { SemanticsActions.GetTextLayoutResult in it.config && texts(it) == listOf(text) }!!.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    }.single()

    private fun showFeedTab(): Pair<FeedTabFragment, () -> SemanticsNode> {
        System.setProperty("acma.stub.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val session = IdentityManager(app, KMPPreferences("test.identity"), json)
        startKoin {
            modules(kmpDelegates(KMPRegion("us-east-1", "US East", "N. Virginia", false)), consoleOnStandIn(app, json, standInUrls(hosts = listOf("https://telemetry.example"))), module {
                single<IdentityResolver> { session }
                single<AcmaCredentialsService> { FeedAccessKeysClient(get(), get()) }
                single { AuthSessionManager() } bind KMPAuthenticationManagerInterface::class
                viewModel { ConsoleActionViewModel() }
                viewModel { LorvoLioViewModel() }
                single { FeatureFlagsFetcher(ConsoleRepository(get(), get()), get(), session, get()) }
                single { FeedDisclosureStorage() }
                single { FeedDisclosureManager() }
                single<ApertureClientInterface> {
                    object : ApertureClientInterface {
                        override suspend fun submit(submission: ApertureSubmission): Result<Unit> = Result.success(Unit).also { submitted += submission }
                    }
                }
            })
        }
        session.identityLiveData.value = Identity("alice", "alice", "alice", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/alice", 0L)
        runBlocking { FeedDisclosureStorage().setAcknowledgedVersion("arn:aws:iam::111122223333:user/alice", Int.MAX_VALUE) }
        val controller = Robolectric.buildActivity(FeedHostActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val fragment = FeedTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to { ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
    }

    /** The answers of a submitted form (customerResponses is internal to the app's module). */
    private fun answers(submission: ApertureSubmission): String =
        ApertureSubmission::class.java.getDeclaredField("customerResponses").apply { isAccessible = true }.get(submission).toString()

    /** The innermost node that matches (a clickable card holds the clickable Submit button). */
    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        children.firstNotNullOfOrNull { it.find(match) } ?: takeIf(match)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
