package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

/**
 * Show the settings bottom sheet via ViewModel.
 */
suspend fun showSettings(obnoDorViewModel: ObnoDorViewModel) {
    // Suspends only as long as the view model call does.
    obnoDorViewModel.showSettingsBottomSheet()
}
