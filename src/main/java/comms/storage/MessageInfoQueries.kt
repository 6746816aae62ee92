package comms.storage

import androidx.room.util.performSuspending
import app.model.MessageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// CommunicationRepository's members that its callers (AppMessageViewModel, IdentityFetcher) use,
// over the outbox's messageInfo rows: the messages already recorded as shown.

suspend fun CommunicationRepository.getAllMessageRefs(): List<MessageInfo> =
    performSuspending(outboxDao.database, true, false) { connection ->
        connection.prepare("SELECT * FROM messageInfo").use { statement ->
            buildList {
                while (statement.step()) add(MessageInfo(statement.getText(0), statement.getDouble(1)))
            }
        }
    }

suspend fun CommunicationRepository.saveMessageEvent(messageInfo: MessageInfo) {
    performSuspending(outboxDao.database, false, true) { connection ->
        outboxDao.cache.insert(connection, messageInfo)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun CommunicationRepository.getPreference(id: String, version: Double): Boolean =
    withContext(Dispatchers.IO, PreferenceReadAction(this, id, version, null) as suspend CoroutineScope.() -> Boolean)
