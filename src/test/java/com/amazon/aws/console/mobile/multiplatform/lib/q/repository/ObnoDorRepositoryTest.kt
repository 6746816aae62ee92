package com.amazon.aws.console.mobile.multiplatform.lib.q.repository

import android.app.Application
import androidx.room.InvalidationTracker
import androidx.room.Room
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Conversation
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.q.service.ObnoDorService
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The chat history: utterances saved through the repository come back for the current identity's
 * conversation, a support reply keeps its case intent and dismissed flag, and expired or signed-out
 * data is removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObnoDorRepositoryTest {
    private val arn = "arn:aws:iam::111122223333:user/alice"
    private var now = 1_000L

    private val identities = object : IdentityServiceDelegate {
        override fun getCookiesValuesForKMP(domain: String) = ""
        override fun getCurrentIdentityForKMP() =
            KMPIdentity("k", "id", "alice", null, KMPIdentityType.IAM, "us-east-1", arn, 0L)
    }

    /** The tables in memory, kept in the order saved (the last test reads the app's own database). */
    private class TablesInMemory : ObnoDorDao {
        val conversations = mutableListOf<Conversation>()
        val utterances = mutableListOf<UtteranceEntity>()
        override suspend fun insertUtterance(utteranceEntity: UtteranceEntity) {
            utterances.removeAll { it.utteranceId == utteranceEntity.utteranceId }
            utterances.add(utteranceEntity)
        }
        override suspend fun getUtterances(conversationId: String, identityArn: String?) =
            utterances.filter { u -> u.conversationId == conversationId && conversations.any { it.conversationId == conversationId && it.identityArn == identityArn } }
        override suspend fun insertConversation(conversation: Conversation) { conversations.add(conversation) }
        override suspend fun getConversationForIdentity(identity: String) = conversations.lastOrNull { it.identityArn == identity }
        override suspend fun removeUtterancesForIdentity(identity: String) {
            val ids = conversations.filter { it.identityArn == identity }.map { it.conversationId }
            utterances.removeAll { it.conversationId in ids }
        }
        override suspend fun removeUtterance(utterance: UtteranceEntity) { utterances.removeAll { it.utteranceId == utterance.utteranceId } }
        override suspend fun removeConversationsForIdentity(identity: String) { conversations.removeAll { it.identityArn == identity } }
        override suspend fun removeExpiredUtterances(timeInMillis: Long) {
            val ids = conversations.filter { it.expiration < timeInMillis }.map { it.conversationId }
            utterances.removeAll { it.conversationId in ids }
        }
        override suspend fun removeExpiredConversations(timeInMillis: Long) { conversations.removeAll { it.expiration < timeInMillis } }
    }

    private class DatabaseInMemory : ObnoDorDatabase() {
        val dao = TablesInMemory()
        override fun obnoDorDao(): ObnoDorDao = dao
        override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "conversation", "utterance")
        override fun clearAllTables() { dao.conversations.clear(); dao.utterances.clear() }
    }

    @Before
    fun startContainer() {
        stopKoin()
        startKoin {
            modules(module {
                single<ObnoDorDatabase> { DatabaseInMemory() }
                single<IdentityServiceDelegate> { identities }
                single<AwsClock> { object : AwsClock { override fun currentTimeMillis() = now; override fun elapsedRealtime() = now } }
                single { ObnoDorService() }
            })
        }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun historyIsSavedAndReloadedWithItsSupportCase() = runBlocking {
        val repository = ObnoDorRepository()
        repository.startConversation(Conversation("c1", expiration = 5_000L, identityArn = arn))
        val question = Utterance.createNewAIUtterance("u1", "c1", null).copy(type = "PROMPT")
        question.content.body = "Open a support case"
        val answer = Utterance.createNewAIUtterance("u2", "c1", "Open a support case")
        val intent = QSupportCaseIntent("u2", "c1", SupportIssueType.TECHNICAL, "ec2", null, "EC2 down", "It stopped", null, null)
        repository.insertUtterance(question)
        repository.insertUtterance(Utterance.SupportUtterance(answer, intent, supportFormDismissed = true))

        val conversation = repository.getConversationForCurrentIdentity()
        val history = repository.getUtteranceList(conversation?.conversationId)
        assertEquals(listOf("u1", "u2"), history.map { it.utteranceId })
        assertEquals("Open a support case", history[0].content.body)
        assertTrue(history[0] is Utterance.RegularUtterance)
        val support = history[1] as Utterance.SupportUtterance
        assertEquals(intent, support.supportCaseIntent)
        assertTrue(support.supportFormDismissed)

        // Once the conversation has expired, its history is gone.
        now = 6_000L
        repository.removeExpiredConversations()
        assertNull(repository.getConversationForCurrentIdentity())
        assertEquals(emptyList<Utterance>(), repository.getUtteranceList("c1"))
    }

    @Test
    fun theChatDatabaseGivesTheHistoryOldestFirst() = runBlocking {
        // The app's own chat database (its DAO's query), not the tables in memory.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ObnoDorDatabase::class.java).build()
        loadKoinModules(module { single<ObnoDorDatabase> { database } })
        val repository = ObnoDorRepository()
        repository.startConversation(Conversation("c1", expiration = 5_000L, identityArn = arn))
        // The later answer is saved first.
        repository.insertUtterance(Utterance.createNewAIUtterance("u2", "c1", null).copy(clientTimestamp = 2_000L))
        repository.insertUtterance(Utterance.createNewAIUtterance("u1", "c1", null).copy(clientTimestamp = 1_000L))

        assertEquals(listOf("u1", "u2"), repository.getUtteranceList("c1").map { it.utteranceId })
        database.close()
    }

    @Test
    fun aStreamedLinkGoesToTheNewAnswerOnly() {
        val earlier = Utterance.createNewAIUtterance("u2", "c1", "q")
        val link = SupplementaryWebLink("https://docs.example/ec2", "EC2")

        val updated = Utterance.fromExistingUtterance(SupplementaryWebLinksEvent(listOf(link)), earlier)!!

        assertEquals(listOf(link), updated.content.references)
        assertEquals(emptyList<SupplementaryWebLink>(), earlier.content.references)
    }
}
