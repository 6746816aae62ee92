/*
 * Runs one of several operations on a single string argument, picked by the integer id: SQLite
 * deletes and queries on work, notification and notification-configuration tables, Compose
 * semantics settings, a statement binding, a pair comparison and a label title. invoke casts its
 * parameter to whatever the chosen branch needs. Database branches expect a SQLiteConnection,
 * branch 5 a SQLiteStatement, semantics branches a SemanticsPropertyReceiver, branch 16 a Pair and
 * the rest a LabelComponentBuilder, so a mismatched parameter throws ClassCastException. Every
 * statement a branch prepares is closed in a finally block, even when binding or stepping throws.
 * Callers must cast the Any? result to the type their id returns.
 */
package app.notifications.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.model.WorkSpec.IdAndState as WorkIdAndState
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.notifications.model.NotificationConfigurationRemoteKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.contentDescription

/**
 * Single-argument action selected by [id]; every variant works with the same [argument].
 */
class NotificationQueryAction(val argument: String, val id: Int) : (Any?) -> Any? {

    /**
     * Returns Unit for writes and semantics changes, a list for multi-row queries, a nullable
     * value for single-row lookups and a Boolean for id 16. Any id not matched below, including
     * negative ones, reaches the else branch.
     */
    override fun invoke(param: Any?): Any? {
        return when (id) {
            0 -> {
                val connection = param as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    stmt.bindText(1, argument)
                    // A single step runs the DELETE for every matching row, so its return value is
                    // not needed.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            1 -> {
                val connection = param as SQLiteConnection
                // The subquery turns the work name into spec ids, and IN returns each matching
                // workspec row at most once.
                val stmt = connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    stmt.bindText(1, argument)
                    val list = ArrayList<WorkIdAndState>()
                    // step returns false once rows run out, so a name with no work yields an empty
                    // list rather than null.
                    while (stmt.step()) {
                        val workId = stmt.getText(0)
                        // State is stored as an integer column and mapped back through
                        // WorkTypeConverters.
                        val state = WorkTypeConverters.intToState(stmt.getLong(1).toInt())
                        val entry = WorkIdAndState(workId, state)
                        entry.id = workId
                        entry.state = state
                        list.add(entry)
                    }
                    list
                } finally {
                    stmt.close()
                }
            }
            2 -> {
                val connection = param as SQLiteConnection
                // DISTINCT lists a tag once even when it appears on several rows for the same
                // spec.
                val stmt = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    stmt.bindText(1, argument)
                    val list = ArrayList<String>()
                    while (stmt.step()) {
                        list.add(stmt.getText(0))
                    }
                    list
                } finally {
                    stmt.close()
                }
            }
            3 -> {
                val receiver = param as SemanticsPropertyReceiver
                // With the checkbox role, the argument text is what accessibility services
                // announce as the checked state.
                receiver.role = Role.Checkbox
                receiver.stateDescription = argument
                Unit
            }
            4 -> {
                val receiver = param as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.TestTag, argument)
                Unit
            }
            5 -> {
                // Only binds parameter 1 (SQLite indices start at 1); the caller keeps ownership
                // and must step and close the statement itself.
                val stmt = param as SQLiteStatement
                stmt.bindText(1, argument)
                Unit
            }
            6 -> {
                val connection = param as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM NotificationConfiguration WHERE tab = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            7 -> {
                val connection = param as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM NotificationConfigurationRemoteKey WHERE tab = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            8 -> {
                val connection = param as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM NotificationConfigurationRemoteKey WHERE arn = ?")
                try {
                    stmt.bindText(1, argument)
                    // Indexes are looked up by name because SELECT * returns columns in schema
                    // order; getColumnIndexOrThrow throws if a column is absent.
                    val arnIndex = getColumnIndexOrThrow(stmt, "arn")
                    val tabIndex = getColumnIndexOrThrow(stmt, "tab")
                    val prevKeyIndex = getColumnIndexOrThrow(stmt, "prevKey")
                    val nextKeyIndex = getColumnIndexOrThrow(stmt, "nextKey")
                    // Only the first row is read; no match returns null.
                    if (stmt.step()) {
                        val arn = stmt.getText(arnIndex)
                        val tab = stmt.getText(tabIndex)
                        // SQL NULL becomes Kotlin null; otherwise the stored Long is narrowed to
                        // Int.
                        val prevKey = if (stmt.isNull(prevKeyIndex)) null else stmt.getLong(prevKeyIndex).toInt()
                        val nextKey = if (stmt.isNull(nextKeyIndex)) null else stmt.getLong(nextKeyIndex).toInt()
                        NotificationConfigurationRemoteKey(arn, tab, prevKey, nextKey)
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }
            9 -> {
                val connection = param as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM notification WHERE deviceIdentityArn = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            10 -> {
                val connection = param as SQLiteConnection
                // Keeps the 500 newest rows for this device: the subquery picks their ROWIDs by
                // timeReceived descending, and every other row for the device is deleted. With 520
                // rows the 20 oldest go; with 300 none do. The argument is bound to both
                // placeholders.
                val stmt = connection.prepare("DELETE FROM notification WHERE deviceIdentityArn = ? AND ROWID NOT IN (SELECT ROWID FROM notification WHERE deviceIdentityArn = ? ORDER BY timeReceived DESC LIMIT 500)")
                try {
                    stmt.bindText(1, argument)
                    stmt.bindText(2, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            11 -> {
                val connection = param as SQLiteConnection
                // notificationRead is compared as text, so only rows whose value equals "unread"
                // are counted; no match gives 0.
                val stmt = connection.prepare("SELECT COUNT(*) FROM notification WHERE deviceIdentityArn = ? AND notificationRead = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.bindText(2, "unread")
                    if (stmt.step() && !stmt.isNull(0)) stmt.getLong(0).toInt() else null
                } finally {
                    stmt.close()
                }
            }
            12, 13 -> {
                val connection = param as SQLiteConnection
                // Ids 12 and 13 share this query and both return the device's notifications newest
                // first.
                val stmt = connection.prepare("SELECT * FROM notification WHERE deviceIdentityArn = ? ORDER BY timeReceived DESC")
                try {
                    stmt.bindText(1, argument)
                    val eventArnIndex = getColumnIndexOrThrow(stmt, "notificationEventArn")
                    val typeIndex = getColumnIndexOrThrow(stmt, "type")
                    val deviceIdentityArnIndex = getColumnIndexOrThrow(stmt, "deviceIdentityArn")
                    val timeReceivedIndex = getColumnIndexOrThrow(stmt, "timeReceived")
                    val readIndex = getColumnIndexOrThrow(stmt, "notificationRead")
                    val titleIndex = getColumnIndexOrThrow(stmt, "title")
                    val descriptionIndex = getColumnIndexOrThrow(stmt, "descriptionText")
                    val aggregationIndex = getColumnIndexOrThrow(stmt, "aggregationEventType")
                    val list = ArrayList<Notification>()
                    while (stmt.step()) {
                        val eventArn = stmt.getText(eventArnIndex)
                        val type = stmt.getText(typeIndex)
                        val deviceIdentityArn = stmt.getText(deviceIdentityArnIndex)
                        val timeReceived = stmt.getLong(timeReceivedIndex)
                        val read = stmt.getText(readIndex)
                        // Title, description and aggregation type may be NULL and map to null; the
                        // other columns are read directly.
                        val title = if (stmt.isNull(titleIndex)) null else stmt.getText(titleIndex)
                        val description = if (stmt.isNull(descriptionIndex)) null else stmt.getText(descriptionIndex)
                        val aggregation = if (stmt.isNull(aggregationIndex)) null else stmt.getText(aggregationIndex)
                        list.add(Notification(eventArn, type, deviceIdentityArn, timeReceived, read, title, description, aggregation))
                    }
                    list
                } finally {
                    stmt.close()
                }
            }
            16 -> {
                val pair = param as Pair<*, *>
                // Returns a Boolean: true only when the pair's first component equals the argument
                // under ==.
                pair.first == argument
            }
            14, 15, 17, 18, 19, 20, 21, 22, 23, 24, 25 -> {
                // Each of these ids sets the argument as the content description.
                val receiver = param as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                Unit
            }
            else -> {
                // Covers ids 26 and above as well as negative ids, passing the argument as the
                // builder's title.
                val builder = param as LabelComponentBuilder
                builder.title(argument)
                Unit
            }
        }
    }
}
