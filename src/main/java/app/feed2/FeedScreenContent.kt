package app.feed2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.di.NotificationsNavigatorHolder
import app.ui.theme.Spacers
import app.util.AppTheme
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedScreen
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import kotlinx.coroutines.launch

// Kotlin form of the decompiled src/pending/app/feed2/FeedScreenContent.java
// (kind 0 wraps kind 1 in the app theme; kind 1 lays out the feed screen), as FeedTabFragment's
// setContent { FeedScreenContent() } calls it. Open gaps: ConsoleActionViewModel.busyState (taken
// as isDetailVisibleState, not certain), Spacers.DefaultBottomPadding (declared nowhere: 0 here),
// the card action handler LambdaDispatcher(20, fragment) (declared nowhere: open_url here, and
// "navigate" with the card's ARN through the first commit's resolveDeepLink).

@Composable
fun FeedTabFragment.FeedScreenContent() {
    // SeparatorVisibility.wrap -> the app theme (as LogsInsightsHostContent maps it).
    AppTheme(false) {
        val busy by feedRefresher.value.isDetailVisibleState.collectAsState()
        // While the panel is up, bottom padding grows with screen height, converted from pixels to
        // density units; otherwise a fixed default is used.
        val bottom = if (busy) {
            LocalContext.current.resources.displayMetrics.heightPixels * Spacers.DisabledAlpha / LocalDensity.current.density
        } else {
            DEFAULT_BOTTOM_PADDING
        }
        Box(Modifier.fillMaxSize().padding(bottom = bottom.dp)) {
            val onCardAction = remember(this@FeedScreenContent) {
                { _: String, action: String, payload: Map<String, String> ->
                    val url = payload["url"]
                    val arn = payload["arn"]
                    if (action == "open_url" && url != null) {
                        isFeedVisible = true
                        feedRefresher.value.openInAppBrowser(url)
                    } else if (action == "navigate" && arn != null) {
                        lifecycleScope.launch { resolveDeepLink(arn) }
                    }
                }
            }
            val onNotice = remember(this@FeedScreenContent) {
                { url: String ->
                    isFeedVisible = true
                    feedRefresher.value.openInAppBrowser(url)
                }
            }
            val onBack = remember(this@FeedScreenContent) {
                { NotificationsNavigatorHolder(this@FeedScreenContent).navigate(ActionOnlyNavDirections(R.id.action_global_tab_home_from_feed)) }
            }
            FeedScreen(
                viewModel,
                FeedViewModelConfig(onCardAction, showKiroCliButton = eventDispatcher.value.isEnabled("feed-ask-kiro-cli-3-23-0")),
                onNotice,
                onBack,
            )
        }
    }
}

private const val DEFAULT_BOTTOM_PADDING = 0f
