package com.amazon.aws.console.mobile.ui.cloudwatch.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationConfiguration
import app.navigation.NavigationViewModel
import app.ui2.SwipeRefreshFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * Declared by no file: the members CloudWatchDashboardScreen calls under another version's names.
 */

/**
 * Hands a screen's navigation configuration (which bars to hide, whether the drawer is off) to the
 * host, on the same commands flow the nav host's destination listener emits on.
 */
fun NavigationViewModel.process(configuration: NavigationConfiguration) {
    viewModelScope.launch { commands.emit(configuration) }
}

/** Collects [flow] for the lifetime of [owner] (until it is destroyed), handing each value to [action]. */
fun <T> collectFlow(owner: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch { flow.collect { action(it) } }
}

/** A refresh request from the screen's view model starts the fragment's swipe-refresh handling. */
fun SwipeRefreshFragment.refreshEvents(@Suppress("UNUSED_PARAMETER") event: Any?) {
    onRefresh()
}
