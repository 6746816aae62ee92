package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import credentials.CachedIdentity
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import androidx.room.InvalidationTracker
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDao
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.UtteranceMapperKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import testsupport.StandInTest
import testsupport.launchWithEmptyScreens

/**
 * The assistant from MainActivity, as the manifest's Application starts it: the app bar's Q button
 * opens the chat panel, a prompt sent there is answered from the stand-in's SendMessage stream, the
 * answer is read aloud on request, and back minimizes the panel to its bar (the Q button brings it up again).
 * The support case form's Attach Files opens the activity's picker; the picked file goes to a stand-in attachment set and the form lists it.
 * A role switched to while the chat is open: the chat shows that identity's conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MainActivityChatTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    private val saved = mutableListOf<UtteranceEntity>()
    private val conversations = mutableListOf<Conversation>()

    private val dao = object : ObnoDorDao by unused() {
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) = synchronized(saved) {
            saved.removeAll { it.utteranceId == utteranceEntity.utteranceId }
            saved.add(utteranceEntity)
            Unit
        }
        override suspend fun getUtterances(conversationId: String, identityArn: String?) =
            synchronized(saved) { saved.filter { it.conversationId == conversationId } }
        override suspend fun getConversationForIdentity(identity: String) = conversations.lastOrNull { it.identityArn == identity }
        override suspend fun insertConversation(conversation: Conversation) {}
    }

    private class Database(val dao: ObnoDorDao) : ObnoDorDatabase() {
        override fun obnoDorDao() = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "conversation", "utterance")
        override fun clearAllTables() {}
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch(): ActivityController<MainActivity> {
        RuntimeEnvironment.getApplication()
        // The chat's store in memory: the bundled SQLite driver has no native library under the JVM.
        GlobalContext.get().loadModules(listOf(module { single<ObnoDorDatabase> { Database(dao) } }), allowOverride = true)
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val controller = launchWithEmptyScreens()
        controller.get().findViewById<android.view.View>(R.id.obnoDorButton)!!.performClick()
        return controller
    }

    @Test
    fun theQButtonOpensTheChatWhereAPromptIsAnsweredAndReadAloud() {
        val controller = launch()
        val activity = controller.get()

        val composeView = activity.findViewById<ComposeView>(R.id.QComposeView)!!
        // Robolectric draws no frame, and the panel's fixed-size ComposeView applies a change in the draw pass: lay out first.
        val root = { (composeView.getChildAt(0) as RootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        val field = waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Why did my EC2 bill go up?"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes(root).first { button ->
            button.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(button).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Submit") == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor(root) { texts(it).takeIf { t -> t.any { s -> s.contains("two m5.large instances in us-east-1 ran for the whole month") } } }
        // Read aloud: the answer's speech button speaks it, with EC2 spelled out.
        waitFor(root) { nodes(it).lastOrNull { button -> button.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(button).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Start speech") == true } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val speech = shadowOf(waitFor(root) { ShadowTextToSpeech.getLastTextToSpeechInstance() })
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Your Amazon E C 2 costs rose this month because two m5.large instances in us-east-1 ran for the whole month.", speech.lastSpokenText)
        // Back on the full chat minimizes it to its bar, and the screens under it move up to clear it.
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(120) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        assertTrue(activity.binding.contentContainer.translationY < 0f)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun backOnTheFullChatOverAPageOpenedInTheServicesContainerMinimizesIt() {
        val activity = launch().get()
        val settle = { repeat(120) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) } }
        // Minimized, then a page in the services container with one more on the container's own stack
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_services
        val lambda = ServicePageRequest("mobile/layout", "lambda", "functions", 17, "functions", emptyMap(), pageRequestCustomData = null, pagination = null)
        activity.navController.navigate(R.id.servicesContainerFragment, androidx.core.os.bundleOf("servicePageRequest" to lambda))
        settle()
        val container = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ServicesContainerFragment
        androidx.lifecycle.ViewModelProvider(activity)[app.bootstrap.ConsoleActionViewModel::class.java].configEvents.emit(lambda.copy(service = "ec2"))
        settle()
        // The Q button brings the full chat up again
        activity.findViewById<android.view.View>(R.id.obnoDorButton)!!.performClick()
        settle()
        assertTrue(activity.binding.contentContainer.translationY == 0f)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.binding.contentContainer.translationY < 0f)
        assertEquals(1, container.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun theSupportCaseFormAttachesAPickedFile() {
        val activity = launch().get()
        val composeView = activity.findViewById<ComposeView>(R.id.QComposeView)!!
        val root = { (composeView.getChildAt(0) as RootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        waitFor(root) { nodes(it).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        // A support case the assistant suggested: the chat shows its form again
        activity.obnoDorViewModel.cachedUtterances.add(Utterance.SupportUtterance(Utterance.createNewAIUtterance("u2", "c1", "q"),
            QSupportCaseIntent("u2", "c1", SupportIssueType.TECHNICAL, "aws-lambda", "general-guidance", "Timeouts", "It times out", null, null)))
        activity.obnoDorViewModel.rehydrateSupportFormIfNeeded()
        waitFor(root) { nodes(it).lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c ->
            c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Attach Files" } == true } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The picker answers with a file; the form lists it once the stand-in has added it to an attachment set
        val file = File.createTempFile("stub", ".log").apply { writeText("boot failed") }
        shadowOf(activity).receiveResult(waitFor(root) { shadowOf(activity).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor(root) { texts(it).takeIf { t -> t.any { s -> s.contains(file.name) } } }
        assertEquals(listOf(file.name), activity.obnoDorViewModel.supportFormState.value!!.formState.attachmentNames)
    }

    @Test
    fun aRoleSwitchedToWithTheChatOpenShowsThatIdentitysConversation() {
        val me = Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        val role = Identity("id-2", "111122223333", "admin", null, IdentityType.Role, "us-east-1", "arn:aws:sts::111122223333:assumed-role/admin/me", 0L)
        listOf(me to "List my S3 buckets", role to "Show my Lambda functions").forEach { (identity, prompt) ->
            conversations.add(Conversation("c-${identity.name}", identityArn = identity.arn))
            saved.add(UtteranceMapperKt.toEntity(Utterance.createNewAIUtterance("u-${identity.name}", "c-${identity.name}", null)
                .copy(speakerType = SpeakerType.User).also { it.content.body = prompt }))
        }
        val identities = RuntimeEnvironment.getApplication().let { GlobalContext.get().get<IdentityManager>() }
        MainScope().launch { identities.applyIdentity(me, null, false) }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = launch().get().findViewById<ComposeView>(R.id.QComposeView)!!
        val root = { (composeView.getChildAt(0) as RootForTest).run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode } }
        waitFor(root) { texts(it).takeIf { t -> t.contains("List my S3 buckets") } }

        MainScope().launch { identities.applyIdentity(role, null, true) }

        waitFor(root) { texts(it).takeIf { t -> t.contains("Show my Lambda functions") && !t.contains("List my S3 buckets") } }
    }

    private fun <T : Any> waitFor(root: () -> SemanticsNode, found: (() -> SemanticsNode) -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { found(root) }.getOrNull()?.let { return it }
            assertTrue("timed out: " + runCatching { texts(root) }.getOrNull(), System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun nodes(root: () -> SemanticsNode): List<SemanticsNode> = all(root())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(root: () -> SemanticsNode): List<String> =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private companion object {
        /** A stand-in whose members the test does not call. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
    }
}
