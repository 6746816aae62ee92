/*
 * Sends identity details to two metric uploaders, in one branch after shutting down a scheduler.
 * invokeSuspend branches on switchIndex: 0 uploads at once with flag 1; any other value shuts down
 * controller.scheduler and uploads with flag 0, but only if that scheduler exists and is still
 * running. cleanup takes the identity ARN and two cookie values from the identity manager and
 * launches one job on each uploader's own scope and dispatcher, with observer as the shared error
 * handler.
 */
package app.rating

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import app.cloudwatch.CloudWatchMetricUploader
import app.cloudwatch.RetryContinuation
import app.cookies.IdentityManager
import app.logging.LogFacade
import analytics.EventRecorder
import analytics.Constants
import analytics.MetricsConstants
import app.metrics.PanoramaMetricsSender
import app.metrics.UploadContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsManager
import java.util.concurrent.ExecutorService

class SessionCleanupAction(private val switchIndex: Int, private val controller: SchedulerHolder) {
    fun invokeSuspend() {
        when (switchIndex) {
            0 -> cleanup(1)
            else -> {
                val service: ExecutorService? = controller.scheduler
                // A null or already shut-down scheduler skips both the shutdown and the upload, so
                // repeated calls upload at most once per running scheduler.
                if (service != null && !service.isShutdown) {
                    service.shutdown()
                    LogFacade.log(arrayOf<Any>())
                    cleanup(0)
                }
            }
        }
    }

    private fun cleanup(flag: Int) {
        // These casts throw ClassCastException if the lazy values or Koin bindings are of other
        // types.
        val analyticsHelper = controller.lazyCache.value as EventRecorder
        val identityProvider = controller.lazyPool.value as IdentityManager
        val userIdentity: Identity? = identityProvider.currentIdentity
        // Null when no identity is present; the null ARN is passed on unchanged to both uploads.
        val identityArn: String? = userIdentity?.arn

        val userInfo = identityProvider.getCookieValue("aws-userInfo")
        val signedUserInfo = identityProvider.getCookieValue("aws-userInfo-signed")

        analyticsHelper as AnalyticsManager

        val panorama: Constants? = controller.getKoin().get<Constants>()
        panorama as PanoramaMetricsSender

        panorama.scope.launch(panorama.dispatcher + observer) {
            UploadContinuation(flag, panorama, identityArn, userInfo, signedUserInfo).run()
        }

        val userTracker = controller.getKoin().get<MetricsConstants>() as CloudWatchMetricUploader
        userTracker.scope.launch(userTracker.dispatcher + observer) {
            RetryContinuation(userTracker, identityArn, userInfo, signedUserInfo, flag)()
        }
    }

    // A failed upload is logged and ends only its own job, as the observed launches did.
    private val observer = CoroutineExceptionHandler { _, error ->
        LogFacade.error(error)
    }
}
