package com.amazon.aws.console.mobile.notifications

import acma.AuthSessionManager
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.cookies.IdentityManager
import app.notifications.DeviceRegistrar
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import credentials.CachedIdentity
import fennoria.store.FennoriaStore
import java.io.File
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInTest
import testsupport.idleUntil

/** The app's periodic notifications sync, run by WorkManager as the app configures it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsWorkerTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theSyncEnqueuedForAnOptedInUserRegistersTheDeviceWithTheService() {
        val app = RuntimeEnvironment.getApplication() as AWSConsoleMobileApplication
        val koin = GlobalContext.get()
        // Robolectric has no Android key store: the app's encrypted store gets one key, as the start host gives it
        val store = koin.get<FennoriaStore>().apply { aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }
        runBlocking { store.putValue("deviceId", "device-1") }
        (app.identityResolver as IdentityManager).currentIdentity =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        koin.get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", System.currentTimeMillis(), ACMACredentials("id", "key", "token"),
        )
        (app.notificationRepository as DeviceRegistrar).setOptedIn(true)

        runBlocking { app.syncPushOptIn() }
        // The scheduled job's start, as the device's JobScheduler gives it to WorkManager's job service once the network is up
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        val work = workManager.getWorkInfosForUniqueWork("productionNotificationWorkerTag").get().single()
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
        }

        // The worker that WorkManager builds and runs registers the device: the service's secret is stored
        var secret: String? = null
        idleUntil { secret = runBlocking { store.readValue("deviceSecret") as String? }; secret != null }
        assertTrue("deviceSecret: $secret", !secret.isNullOrEmpty())
    }
}
