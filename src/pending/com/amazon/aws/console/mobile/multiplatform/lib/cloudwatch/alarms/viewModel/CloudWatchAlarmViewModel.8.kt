package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsUIState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.LogGroupItem
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

// This part of a long ViewModel covers the auto-summarization preference, the microphone
// permission check, clearing the logs error and committing the selected log groups.
// Members used here and declared in other parts:
//   val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState>
//   val uiState: StateFlow<CloudWatchAlarmsUIState>
//   val regionManager: KMPRegionManagerInterface
//   val authenticationManager: KMPAuthenticationManagerInterface
//   val identityService: IdentityServiceDelegate
//   fun logCWMetrics(action: String, specifics: String? = null)
//   fun logCountlyTapMetricWithSegmentations(tapName: ACMATapName, segmentations: Map<String, String>?, feature: ACMAFeature? = null, platformValue: String? = null)
//   fun executeLogsQuery(fetchAutoSummarization: Boolean)
//   fun getCloudWatchAlarmSegmentations(): Map<String, String>
open class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {
    private var permissionsController: PermissionsController?
    private var setEnableAutoSummarization: ((String, Boolean) -> Unit)?
    private val ioDispatcher: CoroutineDispatcher
    private var getEnableAutoSummarization: (String) -> Boolean?
    internal var preselectedLogGroupArns: Set<String>
    internal val _uiState: MutableStateFlow<CloudWatchAlarmsUIState>

    fun checkAutoSummarizationPreference() {
        val accountId = identityService.getCurrentIdentityForKMP()?.accountId
        // Without an account there is no stored choice, so the preference stays null, which
        // differs from an explicit false.
        val preference = if (accountId != null) getEnableAutoSummarization(accountId) else null
        _uiState.update {
            it.copy(
                autoSummarizationPreference = preference,
                isAutoSummarizationEnabled = preference == true
            )
        }
    }

    fun checkMicrophonePermission() {
        // Copied to a local so the null check and its later use inside the coroutine see the same
        // value.
        val permissionsController = this.permissionsController
        if (permissionsController != null) {
            viewModelScope.launch {
                try {
                    // The result is dropped; a denial throws and is swallowed below.
                    permissionsController.providePermission(Permission.RECORD_AUDIO)
                } catch (e: Exception) {
                    // Denied permission leaves voice input unavailable
                }
            }
        }
    }

    fun clearLogsError() {
        _uiState.update { it.copy(logsError = null) }
    }

    fun commitSelectedLogGroups(onCommitted: (() -> Unit)?) {
        val selected = uiState.value.userSelectedLogGroups
        val hadPreselected = preselectedLogGroupArns.isNotEmpty()
        // Comparing sets ignores order and duplicates, so reselecting the same ARNs in another
        // order still counts as unmodified.
        val userModified = selected.map { it.logGroupArn }.toSet() != preselectedLogGroupArns
        logCWMetrics(
            "CW-alarm-related-logs-commit-selected-log-groups",
            "count: " + selected.size + ", had_preselected=" + hadPreselected + ", user_modified=" + userModified
        )
        val logGroupItems = selected.map { LogGroupItem(it.logGroupArn) }
        // Field data from the previous selection is cleared together with the new selection, so
        // stale fields are never paired with other log groups.
        dataStateFlow.update {
            it.copy(selectedLogGroups = logGroupItems, logGroupFields = emptyMap())
        }
        // The picker is closed and the old error cleared before the fetch starts, so the picker
        // does not stay open while the network work runs.
        _uiState.update {
            it.copy(logsError = null, isSelectingLogGroups = false, showLogGroupPicker = false)
        }
        // With nothing selected there are no fields to fetch, so the callback fires at once on the
        // caller's thread.
        if (selected.isEmpty()) {
            onCommitted?.invoke()
            return
        }
        // Runs on ioDispatcher so the credential, region and field lookups stay off the main
        // thread. If credentials come back null the coroutine ends quietly and onCommitted is
        // never called.
        viewModelScope.launch(ioDispatcher) {
            try {
                val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
                val region = regionManager.getCurrentRegionForKMP().id
                val fieldsMap = coroutineScope {
                    fetchLogGroupFields(selected, credentials, region)
                }
                // Keep only the log groups whose fields could be fetched
                val prefetchedFields = fieldsMap.mapNotNull { (arn, fields) ->
                    if (fields != null) arn to fields else null
                }.toMap()
                // Reaching this point still counts as a commit: onCommitted is called even when no
                // log group returned fields, and only a metric marks the total failure.
                if (prefetchedFields.isEmpty()) {
                    logCWMetrics("CW-alarm-get-log-group-fields-all-failed")
                }
                // The callback and the state it may touch are switched back to the main thread.
                withContext(Dispatchers.Main) {
                    notifyCommitted(onCommitted, prefetchedFields)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cleared ViewModel stops the job instead of having
                // it logged and reported as a commit error.
                throw e
            } catch (e: Exception) {
                logCWMetrics("CW-alarm-commit-selected-log-groups-error", e.message)
                withContext(Dispatchers.Main) {
                    reportCommitError(e)
                }
            }
        }
    }

    fun dismissAutoSummarizationPrompt() {
        val identity = identityService.getCurrentIdentityForKMP()
        if (identity != null) {
            val setEnableAutoSummarization = this.setEnableAutoSummarization
            if (setEnableAutoSummarization != null) {
                val accountId = identity.accountId
                if (accountId != null) {
                    setEnableAutoSummarization(accountId, false)
                }
            }
        }
        // The UI turns the feature off even when no identity, account or setter is available, so
        // the choice may last only for this session.
        _uiState.update {
            it.copy(autoSummarizationPreference = false, isAutoSummarizationEnabled = false)
        }
    }

    fun enableAutoSummarization() {
        val segmentations = getCloudWatchAlarmSegmentations()
        logCountlyTapMetricWithSegmentations(ACMATapName.CW_ALARM_RELATED_LOGS_ENABLE_AUTO_SUMMARIZATION, segmentations)
        val identity = identityService.getCurrentIdentityForKMP()
        if (identity != null) {
            val setEnableAutoSummarization = this.setEnableAutoSummarization
            if (setEnableAutoSummarization != null) {
                val accountId = identity.accountId
                if (accountId != null) {
                    setEnableAutoSummarization(accountId, true)
                }
            }
        }
        _uiState.update {
            it.copy(autoSummarizationPreference = true, isAutoSummarizationEnabled = true)
        }
        // The prompt is set before executeLogsQuery(true) so the query can read it from the state.
        _uiState.update {
            it.copy(summarizationPrompt = Strings.DEFAULT_AUTO_SUMMARIZATION_PROMPT.localized())
        }
        executeLogsQuery(true)
    }
}
