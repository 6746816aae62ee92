/*
 * Checks and requests the microphone permission for the permission library's interface. It uses an
 * activity and a result launcher that are supplied later through activityFlow and launcherFlow.
 * Requests are serialized by a mutex: each one launches the system dialog, waits for the first
 * PermissionResult on resultChannel and turns a refusal or cancellation into the matching library
 * exception. Each wait for the activity or the launcher gives up after two seconds with an
 * IllegalStateException if nothing has been bound.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.RequestCanceledException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

import model.Permission

import java.util.UUID

class PermissionController(
    val context: Context
) : PermissionRequester {
    private val sessionId = UUID.randomUUID().toString()
    val activityFlow = MutableStateFlow<Activity?>(null)
    private val mutex = Mutex()
    override val launcherFlow: MutableStateFlow<ActivityResultLauncher<Array<String>>?> = MutableStateFlow(null)
    /**
     * One slot of extra buffer lets a result be emitted without suspending the emitter while a
     * request is collecting.
     */
    override val resultChannel: MutableSharedFlow<PermissionResult> = MutableSharedFlow(extraBufferCapacity = 1)

    override suspend fun awaitActivity(): Activity  {
        return activityFlow.value ?: run {
            // A bound activity is returned at once; otherwise the first non-null value is awaited,
            // so a bind that arrives within 2000 ms still succeeds.
            withTimeoutOrNull(2000L) { activityFlow.filterNotNull().first() }
                ?: error("activity is null, `bind` function was never called, consider calling permissionsController.bind(activity) or BindEffect(permissionsController) in the composable function, check the documentation for more info: https://github.com/icerockdev/moko-permissions/blob/master/README.md")
        }

    }

    suspend fun awaitLauncher(): ActivityResultLauncher<Array<String>> {
        return launcherFlow.value ?: run {
            // Waiting for a launcher for 2 seconds
            withTimeoutOrNull(2000L) { launcherFlow.filterNotNull().first() }
                ?: error("activityResultLauncher is null, `bind` function was never called, consider calling permissionsController.bind(activity) or BindEffect(permissionsController) in the composable function, check the documentation for more info: https://github.com/icerockdev/moko-permissions/blob/master/README.md")
        }
    }

    override suspend fun getPermissionStatus(permission: Permission): PermissionStatus {
        // Only the microphone permission is handled here
        val permissions = listOf("android.permission.RECORD_AUDIO")
        val status = permissions.map { ContextCompat.checkSelfPermission(context, it) }

        val granted = status.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            return PermissionStatus.Granted
        }

        // A permission never asked for gives no rationale and yields NotGranted, while one refused
        // once without do-not-ask-again gives a rationale and yields Denied.
        val rationaleForAll = permissions.all { shouldShowRationale(it) }
        return if (rationaleForAll) PermissionStatus.Denied else PermissionStatus.NotGranted
    }

    @Throws(DeniedException::class, RequestCanceledException::class)
    override suspend fun requestPermission(permission: Permission) {
        // Holding the lock across the launch and the wait keeps a second request from taking the
        // first one's result.
        mutex.withLock {
            awaitLauncher().launch(listOf("android.permission.RECORD_AUDIO").toTypedArray())

            // Only the first result after launching is taken; DENIED, DENIED_ALWAYS and CANCELLED
            // throw, and any other value returns normally.
            when (resultChannel.first()) {
                PermissionResult.DENIED -> throw DeniedException(null)
                PermissionResult.DENIED_ALWAYS -> throw DeniedAlwaysException(null)
                PermissionResult.CANCELLED -> throw RequestCanceledException(null)
                else -> Unit
            }
        }
    }

    /**
     * Needs a bound activity, so this can throw after the two-second wait; getPermissionStatus
     * calls it only when the permission is not granted.
     */
    suspend fun shouldShowRationale(permission: String) = ActivityCompat.shouldShowRequestPermissionRationale(awaitActivity(), permission)

}
