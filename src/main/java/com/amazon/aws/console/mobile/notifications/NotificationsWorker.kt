/*
 * Background job that registers the device for notifications through the injected sync runner,
 * then always reports success to the work manager.
 */
package com.amazon.aws.console.mobile.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util.KoinHolder
import app.notifications.DeviceRegistrar
import app.notifications.SyncRunner
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.logging.LogFacade

class NotificationsWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    private val syncProvider: SyncRunner by inject()

    override suspend fun doWork(): Result {
        LogFacade.log()

        (syncProvider as DeviceRegistrar).registerDevice { isStopped }

        return Result.success()
    }

    override fun getKoin(): Koin {
        return KoinHolder.instance()
    }
}
