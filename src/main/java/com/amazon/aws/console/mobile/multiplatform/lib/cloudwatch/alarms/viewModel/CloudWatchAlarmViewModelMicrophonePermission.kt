/*
 * Asks for the record-audio permission through a PermissionsController and turns the outcome into
 * a stored UI state, a metrics event and a callback. Granted, DeniedAlways and Denied are written
 * to microphonePermissionState. A cancelled request or any other exception leaves that state
 * unchanged and only logs and calls onDenied.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import permissions.MicrophonePermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import dev.icerock.moko.permissions.microphone.RecordAudioPermission
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

/**
 * Requests the microphone permission, stores the resulting state in the UI state,
 * logs the outcome and calls [onGranted] or [onDenied].
 */
internal suspend fun CloudWatchAlarmViewModel.requestMicrophonePermission(
    controller: PermissionsController,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    try {
        controller.providePermission(RecordAudioPermission)
        // The state is stored before onGranted runs, so the callback already sees Granted.
        _uiState.update { it.copy(microphonePermissionState = MicrophonePermissionState.Granted) }
        logCWMetrics("CW-alarm-microphone-permission-granted")
        onGranted()
    } catch (_: DeniedAlwaysException) {
        _uiState.update { it.copy(microphonePermissionState = MicrophonePermissionState.DeniedAlways) }
        logCWMetrics("CW-alarm-microphone-permission-denied-always")
        onDenied()
    } catch (_: DeniedException) {
        _uiState.update { it.copy(microphonePermissionState = MicrophonePermissionState.Denied) }
        logCWMetrics("CW-alarm-microphone-permission-denied")
        onDenied()
    } catch (_: RequestCanceledException) {
        logCWMetrics("CW-alarm-microphone-permission-cancelled")
        onDenied()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The message may be null and is passed on as is.
        logCWMetrics("CW-alarm-microphone-permission-error", e.message)
        onDenied()
    }
}
