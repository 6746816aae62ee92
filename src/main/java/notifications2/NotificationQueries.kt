@file:JvmName("NotificationQueries")

package notifications2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.amazon.aws.console.mobile.notifications.model.Notification

// NotificationRepository's statements on the `Notification` table (one row per notification,
// keyed by notificationEventArn).

/** Stores the notification, replacing a stored one with the same event ARN; answers its row id. */
fun insertNotificationRow(connection: SQLiteConnection, notification: Notification): Long {
    connection.prepare("INSERT OR REPLACE INTO `Notification` (`notificationEventArn`,`type`,`deviceIdentityArn`,`timeReceived`,`notificationRead`,`title`,`descriptionText`,`aggregationEventType`) VALUES (?,?,?,?,?,?,?,?)").use { statement ->
        bindNotification(statement, notification)
        statement.step()
    }
    return connection.prepare("SELECT last_insert_rowid()").use { statement ->
        statement.step()
        statement.getLong(0)
    }
}

/** Writes the notification's fields over the stored row with its event ARN. */
fun updateNotificationRow(connection: SQLiteConnection, notification: Notification) {
    connection.prepare("UPDATE OR ABORT `Notification` SET `notificationEventArn` = ?,`type` = ?,`deviceIdentityArn` = ?,`timeReceived` = ?,`notificationRead` = ?,`title` = ?,`descriptionText` = ?,`aggregationEventType` = ? WHERE `notificationEventArn` = ?").use { statement ->
        bindNotification(statement, notification)
        statement.bindText(9, notification.notificationEventArn)
        statement.step()
    }
}

/** Deletes the stored notification with this event ARN. */
fun deleteNotificationRow(connection: SQLiteConnection, notificationEventArn: String) {
    connection.prepare("DELETE FROM notification WHERE notificationEventArn = ?").use { statement ->
        statement.bindText(1, notificationEventArn)
        statement.step()
    }
}

/** Deletes the stored notifications received before [cutoff] (epoch milliseconds). */
fun deleteNotificationsBefore(connection: SQLiteConnection, cutoff: Long) {
    connection.prepare("DELETE FROM notification WHERE timeReceived < ?").use { statement ->
        statement.bindLong(1, cutoff)
        statement.step()
    }
}

private fun bindNotification(statement: SQLiteStatement, notification: Notification) {
    statement.bindText(1, notification.notificationEventArn)
    statement.bindText(2, notification.type)
    statement.bindText(3, notification.deviceIdentityArn)
    statement.bindLong(4, notification.timeReceived)
    statement.bindText(5, notification.notificationRead)
    notification.title?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
    notification.descriptionText?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
    notification.aggregationEventType?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
}
