/*
 * Reads the microphone permission state through the controller and stores it in the model's UI
 * state. Any exception is logged as a metric, and the UI state stays unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import kotlinx.coroutines.flow.update
import lq.c as PermissionRequester
import lq.j_2 as PermissionController
import nq.a_2 as MicrophonePermission

class MicrophonePermissionChecker(private val controller: PermissionRequester, private val model: CloudWatchAlarmViewModel) {
    suspend operator fun invoke() {
        try{
            // If the controller is not a PermissionController, the cast throws, and that failure
            // is caught and logged like any other.
            val state = (controller as PermissionController).c(MicrophonePermission)
            model._uiState.update { currentState ->
                currentState.copy(microphonePermission = state)
            }
        } catch (e: Exception) {
            model.logCWMetrics("CW-alarm-check-microphone-permission-error", e.message)
        }
    }
}
