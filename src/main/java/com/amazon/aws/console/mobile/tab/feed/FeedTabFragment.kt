/*
 * Hosts a Compose feed screen in a swipe-refresh fragment, with a FeedViewModel scoped to this
 * fragment and other view models and services resolved lazily on first use. A
 * FeedLifecycleObserver is added to the process lifecycle in onCreate and removed in onDestroy, so
 * it is registered only while this fragment instance exists. Each resume pushes the current
 * night-mode flag into the view model and calls ServicePageRouter.launchNotification.
 * updateFeedFilter writes a URL into one of two state flows of the activity's LorvoLioViewModel
 * and then calls showDetailPanel on the activity's ConsoleActionViewModel.
 */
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
import app.deeplink.resolver.DeepLinkResolver
import app.featureflags.FeatureFlagsFetcher
import app.region2.RegionProvider
import analytics.EventRecorder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.feed2.FeedLifecycleObserver
import app.feed2.FeedScreenContent
import app.ui2.SwipeRefreshScreen
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import kotlinx.coroutines.flow.update

class FeedTabFragment : SwipeRefreshScreen() {

    /**
     * Uses this fragment's own store, factory and creation extras, so the FeedViewModel is scoped
     * to the fragment and is only created when viewModel is first read.
     */
    private val viewModelProvider = ViewModelLazy(
        FeedViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Activity-scoped, so every fragment of the same activity gets the same instance.
     */
    internal val feedRefresher: Lazy<ConsoleActionViewModel> =
        activityViewModel<ConsoleActionViewModel>()


    /**
     * Delegated with by, so the activity-scoped instance is resolved on first read and each later
     * read returns the same object.
     */
    private val feedStateFlow by
        activityViewModel<LorvoLioViewModel>()


    internal val analyticsLogger: Lazy<DeepLinkResolver> =
        inject<DeepLinkResolver>()


    private val apiBaseUrl: Lazy<RegionProvider> =
        inject<RegionProvider>()


    private val resourceLoader: Lazy<EventRecorder> =
        inject<EventRecorder>()


    internal val eventDispatcher: Lazy<FeatureFlagsFetcher> =
        inject<FeatureFlagsFetcher>()


    var isFeedVisible = false

    // Observes the process lifecycle while this fragment exists
    private val lifecycleObserver = FeedLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the removal in onDestroy; otherwise the process-wide lifecycle would
        // keep a reference to this fragment after it is destroyed.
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
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Masks uiMode to its night bits: night-yes gives true, while night-no or undefined gives
        // false.
        val isDarkModeUI = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        viewModel.setIsDarkMode(isDarkModeUI)
        ServicePageRouter.launchNotification(this.requireContext(), "FeedTabFragment",false)
    }

    val viewModel: FeedViewModel get() = viewModelProvider.value

    fun updateFeedFilter(url: String, isInitialized: Boolean) {
        // An initialized state updates identityState and an uninitialized one updates urlState;
        // both paths set the Kiro flag and the Kiro state.
        if (isInitialized) {
            val feedState = feedStateFlow
            feedState.apply {
                // Receives isInitialized, so it is true on this branch and false on the else
                // branch.
                this.isKiroCli = isInitialized
                identityState.update { url }
                this.setKiroState(true)
            }
        } else {
            val feedState = feedStateFlow
            feedState.apply {
                urlState.update {url}
                this.isKiroCli = isInitialized
                this.setKiroState(true)
            }
        }

        // Runs after either branch.
        feedRefresher.value.showDetailPanel()
    }

    companion object
}
