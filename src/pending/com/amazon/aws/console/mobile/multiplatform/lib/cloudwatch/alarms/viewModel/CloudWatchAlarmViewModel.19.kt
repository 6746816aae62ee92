package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import pw.KoinComponent

/**
 * Open, so subclasses can extend it; KoinComponent gives them Koin lookups.
 */
internal open class CloudWatchAlarmViewModel(
) : ViewModel(), KoinComponent
