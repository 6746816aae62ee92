package notifications2

import closures.InsertNotificationBlock
import com.amazon.aws.console.mobile.notifications.db.NotificationsDatabase
import com.amazon.aws.console.mobile.notifications.model.Notification
import notificationactions.DeleteNotificationContinuation
import ns.a_2
import os.i_2
import qt.a0_2
import app.coroutines3.SuspendLambdaTask

/**
 * Wraps the notifications database; every public call runs its work inside a0_2.L on dispatcher
 * xt.d_2.b, so callers never touch the DAOs directly.
 */
class NotificationRepository(database: NotificationsDatabase) {

    @JvmField val notificationDao = database.notificationDao()
    @JvmField val cacheDao = database.cacheDao()
    @JvmField val deliveryDao = database.deliveryDao()

    fun deleteNotification(userId: String, continuation: DeleteNotificationContinuation): Any? {
        // Kind 25 of SuspendLambdaTask performs the delete for userId; the result is passed
        // through only when it is suspension, otherwise Unit.
        val result = a0_2.L(xt.d_2.b, SuspendLambdaTask(this, userId, null, 25), continuation)
        if (result === a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun insertNotification(notification: Notification, c1: os.c): Any? {
        // reuse the caller's continuation when it is being resumed
        var resumed: InsertNotificationContinuation? = null
        // A set sign bit means invokeSuspend is resuming this frame. Clearing the bit restores the
        // real label, for example MIN_VALUE or 1 becomes 1.
        if (c1 is InsertNotificationContinuation) {
            val label = c1.label
            if ((label and Int.MIN_VALUE) != 0) {
                c1.label = label - Int.MIN_VALUE
                resumed = c1
            }
        }
        // A fresh frame is created on first entry, or when the caller's continuation belongs to
        // another call.
        val continuation = resumed ?: InsertNotificationContinuation(this, c1)
        var result = continuation.result
        when (continuation.label) {
            0 -> {
                `is`.a_2.f(result)
                val block = InsertNotificationBlock(this, notification, null)
                continuation.label = 1
                result = a0_2.L(xt.d_2.b, block, continuation)
                val suspended = a_2.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }

            1 -> {
                `is`.a_2.f(result)
            }

            else -> {
                t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The block returns a Number row id, which is narrowed to Int. Ids above Int.MAX_VALUE
        // wrap.
        val rowId = (result as Number).toLong().toInt()
        return rowId
    }

    fun refreshNotification(notification: Notification, continuation: i_2): Any? {
        // Kind 2 runs the second delete mode for this notification.
        val result = a0_2.L(xt.d_2.b, NotificationSuspendLambda(this, notification, null, 2), continuation)
        if (result === a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
