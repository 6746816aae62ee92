package com.amazon.aws.console.mobile.tab.feed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelLazy
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.lorvolio.LorvoLioViewModel
import app.feed2.FeedDependencyProvider
import app.feed2.FeedLifecycleObserver
import app.feed2.FeedScreenContent
import app.feed2.ViewModelProviderFactory
import app.ui2.SwipeRefreshScreen
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import kotlinx.coroutines.flow.update

class FeedTabFragment : SwipeRefreshScreen() {

    private val viewModelProvider = ViewModelLazy(
        FeedViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val feedRefresher by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviderFactory<ConsoleActionViewModel>(this)
    }

    private val feedStateFlow by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviderFactory<LorvoLioViewModel>(this)
    }

    private val analyticsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedDependencyProvider(this)
    }

    private val apiBaseUrl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedDependencyProvider(this)
    }

    private val resourceLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedDependencyProvider(this)
    }

    private val eventDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedDependencyProvider(this)
    }

    var isFeedVisible = false

    // Observes the process lifecycle while this fragment exists
    private val lifecycleObserver = FeedLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the process lifecycle, not the fragment's, so it must be removed in
        // onDestroy or the observer and this fragment stay referenced after the fragment is gone.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FeedScreenContent()
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the observer is detached while the fragment is still
        // in a valid state.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only the night bits of uiMode are compared; other mode bits such as the UI type are
        // masked off so they can't affect the result.
        val isDarkModeUI = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Re-read on every resume so a theme change made while the fragment was paused reaches the
        // view model.
        viewModel.setIsDarkMode(isDarkModeUI)
        ServicePageRouter.instance.launchNotification(this.requireContext(), "FeedTabFragment",false)
    }

    val viewModel: FeedViewModel get() = viewModelProvider.value

    fun updateFeedFilter(url: String, isInitialized: Boolean) {
        // An initialized state updates identityState and an uninitialized one updates urlState;
        // both paths set the flag and the network state.
        if (isInitialized) {
            val feedState = feedStateFlow
            feedState.apply {
                this.isInitialized = isInitialized
                identityState.update { url }
                this.setNetworkState(true)
            }
        } else {
            val feedState = feedStateFlow
            feedState.apply {
                urlState.update {url}
                this.isInitialized = isInitialized
                this.setNetworkState(true)
            }
        }

        // Runs on both paths, after the state is set.
        feedRefresher.showDetailPanel()
    }

    companion object
}
