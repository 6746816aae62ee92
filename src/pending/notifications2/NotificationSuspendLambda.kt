/*
 * Runs one of three notification database jobs as a restartable suspend step, chosen by kind. Kind
 * 0 and kind 2 pass a DeleteRequestContinuation built with selector 0 or 1, and kind 1 passes
 * query 10 for the notification's device identity ARN. Each job goes to j9_2.e with the dao's
 * database and the same false, true arguments the repository hands to performSuspending. invoke
 * starts a fresh copy through create, and invokeSuspend uses label to issue the job once and
 * finish with Unit on resume.
 */
package notifications2

import com.amazon.aws.console.mobile.notifications.model.Notification
import gm.j9_2
import ns.a_2
import os.i_2
import qt.x_2
import app.notifications.db.NotificationQueryAction
import xs.p_2

class NotificationSuspendLambda : i_2, p_2 {
    @JvmField val repository: NotificationRepository
    @JvmField val notification: Notification
    /**
     * Holds 0 before the job runs and 1 once it has been issued; any other value reaches the error
     * branch.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction and carried into every copy made by create.
     */
    @JvmField val kind: Int

    constructor(
        repository: NotificationRepository, notification: Notification,
        completion: ms.c?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.repository = repository
        this.notification = notification
    }

    override fun create(o: Any?, c1: ms.c): ms.c {
        when (kind) {
            0 -> {
                val notification = this.notification
                return NotificationSuspendLambda(repository, notification, c1, 0)
            }

            1 -> {
                val notification = this.notification
                return NotificationSuspendLambda(repository, notification, c1, 1)
            }

            else -> {
                // Any kind other than 0 or 1 becomes 2 in the copy, matching the else branch of
                // invokeSuspend.
                val notification = this.notification
                return NotificationSuspendLambda(repository, notification, c1, 2)
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val scope = o as x_2
        val c1 = o1 as ms.c
        return when (kind) {
            // Work always runs on a new copy bound to c1 and started with Unit, so this instance's
            // own label is left untouched.
            0 -> (create(scope, c1) as NotificationSuspendLambda).invokeSuspend(Unit)
            1 -> (create(scope, c1) as NotificationSuspendLambda).invokeSuspend(Unit)
            else -> (create(scope, c1) as NotificationSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        `is`.a_2.f(o)
                        val a2 = repository.notificationDao
                        // Set before the call so that, if j9_2.e suspends, the resume enters
                        // branch 1 and returns Unit instead of issuing the job again.
                        label = 1
                        val result = j9_2.e(
                            a2.database,
                            false,
                            true,
                            DeleteRequestContinuation(a2, notification, 0), this
                        )
                        val suspended = a_2.COROUTINE_SUSPENDED
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        `is`.a_2.f(o)
                    }

                    else -> {
                        t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        `is`.a_2.f(o)
                        val a2 = repository.notificationDao
                        val deviceIdentityArn = notification.deviceIdentityArn
                        label = 1
                        val result = j9_2.e(
                            a2.database,
                            false,
                            true,
                            NotificationQueryAction(
                                deviceIdentityArn,
                                10
                            ), this
                        )
                        val suspended = a_2.COROUTINE_SUSPENDED
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        `is`.a_2.f(o)
                    }

                    else -> {
                        // Only a label outside 0 and 1 gets here; the call is made and null is
                        // returned.
                        t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        `is`.a_2.f(o)
                        val notificationDao = repository.notificationDao

                        label = 1
                        val result = j9_2.e(
                            notificationDao.database, false, true,
                            DeleteRequestContinuation(
                                notificationDao,
                                notification, 1
                            ), this
                        )
                        val suspended = a_2.COROUTINE_SUSPENDED
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        `is`.a_2.f(o)
                    }

                    else -> {
                        t9.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
