/*
 * Shows the feed screen behind a disclosure gate, then renders the A2UI feed surface with
 * pull-to-refresh, a header, and optional debug and local-server controls. FeedScreen refreshes
 * the disclosure state through FeedScreenDisclosureEffect and passes the gate a readiness flag set
 * one frame after that refresh. FeedScreenContent collects the view model's flows, initializes and
 * loads the feed once, provides composition locals for the cards, and builds the header.
 * FeedContent shows that header above either shimmer placeholders or the rendered surface. Action
 * events from the surface become view model calls and, for card actions, the config's onCardAction
 * callback. The scroll offset is restored from the view model and reported back on every change.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import cards.LocalIsCardExpanded
import cards.LocalOnExport
import cards.LocalShowKiroCliButton
import cards.LocalStreamingDetail
import app.timeseries.functions.FunctionRegistry.FUNCTIONS as defaultCatalog
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FEED_LAST_REFRESHED_FONT_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FEED_LAST_REFRESHED_ICON_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FEED_PREVIEW_TAG_FONT_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XX
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PAGE_TITLE_FONT_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PAGE_TITLE_LETTER_SPACING
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.currentTimeMs
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import loading.LocalSurfaceLoading
import loading.ShimmerCard
import org.koin.compose.koinInject
import app.a2ui2.renderDefinition as RenderSurface
import styling.LocalSurfaceDarkModeOverride

/** Local debug server URL used when the config doesn't set one. */
private const val DEFAULT_LOCAL_SERVER_URL = "ws://127.0.0.1:8080/ws"

/** Renders the A2UI feed surface with pull-to-refresh, or the loading fallback until the surface is available. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FeedContent(viewModel: FeedViewModel, config: FeedViewModelConfig, content: @Composable () -> Unit) {
    // Observe surfaceVersion so the definition and data model are re-read after each commit.
    val surfaceVersion by viewModel.surfaceVersion.collectAsState()

    // Keyed on surfaceVersion, so getUiDefinition runs again only when the version changes.
    // Between commits the same definition reference is reused across recompositions. The data
    // model on the next line follows the same rule.
    val surfaceDef = remember(surfaceVersion) { viewModel.surfaceStateManager.getUiDefinition() }
    val surfaceDataModel = remember(surfaceVersion) { viewModel.surfaceStateManager.getDataModel() }
    val feedStatus by viewModel.feedStatus.collectAsState()
    val hasCompletedFirstLoad by viewModel.hasCompletedFirstLoad.collectAsState()
    // True while a reload runs after the first load has completed.
    val isReloading = hasCompletedFirstLoad && feedStatus == FeedStatus.LOADING
    // Runs on every recomposition of FeedContent. The card count is read from the "/cards" array
    // and logs as null when there is no data model.
    AppLogger.d(
        "FeedContent",
        "v=$surfaceVersion def=${surfaceDef != null} components=${surfaceDef?.components?.size} cards=${surfaceDataModel?.getArraySize("/cards")}",
    )
    // Both the definition and the data model must exist. If either is missing, only the header and
    // the shimmer cards are composed, and none of the pull-to-refresh state, scroll state or
    // effects below are created in this pass.
    if (surfaceDef == null || surfaceDataModel == null) {
        AppLogger.d("FeedContent", "Surface not yet available (def=$surfaceDef dataModel=$surfaceDataModel)")
        FeedInitialLoadingFallback(content)
        return
    }

    // Track refreshing state — set true when a refresher action fires,
    // cleared when the feed reaches a terminal state (DONE or ERROR).
    var isRefreshing by remember { mutableStateOf(false) }
    // lastLoadedAtMs and a second collection of surfaceVersion serve only as effect keys. They
    // restart the effect below after each reload or commit, even when feedStatus stays DONE across
    // them.
    val lastLoadedAtMs by viewModel.lastLoadedAtMs.collectAsState()
    val surfaceVersionChecked by viewModel.surfaceVersion.collectAsState()

    // Example: a pull sets isRefreshing to true, status moves LOADING → DONE, the effect restarts
    // on the new key and clears the flag. If status was already DONE, a new lastLoadedAtMs or
    // surfaceVersion still restarts the effect and clears it.
    LaunchedEffect(feedStatus, lastLoadedAtMs, surfaceVersionChecked) {
        if (feedStatus == FeedStatus.DONE || feedStatus == FeedStatus.ERROR) isRefreshing = false
    }
    // onRefresh sets isRefreshing before calling refresh, so the indicator stays visible until the
    // effect above sees DONE or ERROR.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            viewModel.refresh(FeedViewModel.RefreshSource.PULL)
        },
        modifier = Modifier.fillMaxSize(),
        state = rememberPullToRefreshState(),
    ) {
        // The view model's stored offset is used only when this scroll state is first created, so
        // a recreated screen resumes at the previous position.
        val scrollState = rememberScrollState(viewModel.scrollOffset.value)
        // Runs for as long as this scroll state stays in composition and streams every offset
        // change to the view model through snapshotFlow. It is cancelled when the state leaves
        // composition.
        LaunchedEffect(scrollState) {
            FeedContentScrollEffect(scrollState, viewModel).invokeSuspend()
        }
        AcmaTheme(darkTheme = isDarkModeEffective()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(vertical = PADDING_M),
            ) {
                // The header sits inside the same scrolling column as the cards, so it scrolls
                // away with them.
                content()
                // isReloading is true only for reloads after the first completed load. Surface
                // components therefore get a loading flag during refreshes but not during the
                // initial load.
                CompositionLocalProvider(LocalSurfaceLoading provides isReloading) {
                    // Only ActionEvent instances are handled; any other event from the surface is
                    // ignored.
                    RenderSurface(surfaceDef, null, surfaceDataModel, defaultCatalog) { event ->
                        if (event is ActionEvent) {
                            val context = event.context
                            // A missing, non-primitive or JSON null cardId becomes an empty
                            // string. An empty cardId skips both card branches below, leaving
                            // refresh_feed as the only event that still acts.
                            val cardId = (context?.get("cardId") as? JsonPrimitive)?.contentOrNull ?: ""
                            val action = (context?.get("action") as? JsonPrimitive)?.contentOrNull ?: ""
                            // Each actionPayload entry becomes a string: primitives by their
                            // content, objects and arrays by their JSON text. Example:
                            // {"arn":"a","n":{"x":1}} gives arn=a and n={"x":1}. A JSON null has
                            // no content and falls back to its text.
                            val payload = buildMap<String, String> {
                                val actionPayload = context?.get("actionPayload")
                                if (actionPayload is JsonObject) {
                                    for ((key, value) in actionPayload) {
                                        put(key, (value as? JsonPrimitive)?.contentOrNull ?: value.toString())
                                    }
                                }
                                // kiroAction is stored as its JSON text, so a string value keeps
                                // its quotes.
                                context?.get("kiroAction")?.let { put("kiroAction", it.toString()) }
                            }
                            // refresh_feed is handled whatever the cardId. Setting isRefreshing
                            // here also shows the pull indicator for retries.
                            if (event.name == "refresh_feed") {
                                isRefreshing = true
                                viewModel.refresh(FeedViewModel.RefreshSource.RETRY)
                            } else if (event.name == "card_feedback" && cardId.isNotEmpty()) {
                                // Missing rating or comment values become empty strings.
                                val rating = (context?.get("rating") as? JsonPrimitive)?.contentOrNull ?: ""
                                val comment = (context?.get("comment") as? JsonPrimitive)?.contentOrNull ?: ""
                                // A blank comment counts as a tap, any other comment as a
                                // submitted comment. In both cases submitCardFeedback then
                                // receives the full rating and comment.
                                if (comment.isBlank()) {
                                    viewModel.onCardFeedbackTap(cardId, rating)
                                } else {
                                    viewModel.onCardFeedbackCommentSubmit(cardId, rating)
                                }
                                viewModel.submitCardFeedback(cardId, rating, comment)
                            } else if (cardId.isNotEmpty()) {
                                // Only a value the JSON primitive reads as true marks a link tap.
                                // A missing key or any other value means not a link tap.
                                val isLinkTap = (context?.get("linkTap") as? JsonPrimitive)?.booleanOrNull == true
                                if (event.name == "expand_card") {
                                    viewModel.onCardExpandTap(cardId, true)
                                } else if (event.name == "collapse_card") {
                                    viewModel.onCardExpandTap(cardId, false)
                                } else if (event.name == "card_action" && isLinkTap) {
                                    // The link target is the payload's arn if present, else its
                                    // url, else an empty string.
                                    viewModel.onCardLinkTap(cardId, payload["arn"] ?: payload["url"] ?: "")
                                } else if (event.name == "card_action") {
                                    viewModel.onCardActionTap(cardId, action)
                                }
                                // Runs for every event named here with a non-empty cardId,
                                // including expand_card, collapse_card and unrecognised names. The
                                // action string may be empty.
                                viewModel.sendCardAction(cardId, action)
                                // Only card_action events reach the host callback, which gets the
                                // full payload. A null onCardAction skips the call.
                                if (event.name == "card_action") {
                                    config.onCardAction?.invoke(cardId, action, payload)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Initial-load placeholder: shimmer cards shown while the feed surface is loading. */
@Composable
private fun FeedInitialLoadingFallback(content: @Composable () -> Unit) {
    // The fallback has its own fresh scroll state rather than the view model's offset. It spaces
    // the header and the shimmer cards by PADDING_M.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        content()
        repeat(FEED_INITIAL_SHIMMER_COUNT) { ShimmerCard() }
    }
}

/** Number of initial shimmer cards shown while the first feed load is in progress. */
private const val FEED_INITIAL_SHIMMER_COUNT = 7

/**
 * Feed A2UI screen, shown behind the feed disclosure gate.
 *
 * @param onNotice Called with the link tapped in the inline notice.
 * @param onBack Passed to the disclosure gate.
 * @param onExport Optional handler provided to the feed cards.
 */
@Composable
fun FeedScreen(
    viewModel: FeedViewModel,
    config: FeedViewModelConfig,
    onNotice: (String) -> Unit,
    onBack: () -> Unit,
    onExport: ((String) -> Unit)? = null,
) {
    // The disclosure manager comes from Koin injection, not from the config.
    val disclosureManager = koinInject<FeedDisclosureManager>()
    val acknowledged by disclosureManager.acknowledged.collectAsState()
    val declined by disclosureManager.declined.collectAsState()

    // Becomes true once the disclosure state was refreshed and a frame has passed.
    val disclosureEntryReady = remember { mutableStateOf(false) }
    // Keyed on the manager, so it runs once per manager instance. The disclosure state is
    // refreshed first and the ready flag flips only after the next frame.
    LaunchedEffect(disclosureManager) {
        FeedScreenDisclosureEffect(disclosureManager, disclosureEntryReady).invokeSuspend()
    }

    // Arguments in order: readiness, acknowledged and declined state, then the acknowledge,
    // decline, back and dialog-shown callbacks. The trailing lambda holds the feed content.
    FeedDisclosureGate(
        disclosureEntryReady.value,
        acknowledged,
        declined,
        disclosureManager::acknowledge,
        disclosureManager::decline,
        onBack,
        disclosureManager::recordDialogShown,
    ) {
        FeedScreenContent(
            viewModel = viewModel,
            config = config,
            onExport = onExport,
            onNotice = onNotice,
        )
    }
}

@Composable
private fun FeedScreenContent(
    viewModel: FeedViewModel,
    config: FeedViewModelConfig,
    onExport: ((String) -> Unit)?,
    onNotice: (String) -> Unit,
) {
    val status by viewModel.feedStatus.collectAsState()
    val logs by viewModel.debugLogs.collectAsState()
    val isDarkModeOverrideActive by viewModel.isDarkModeOverride.collectAsState()
    val lastLoadedAt by viewModel.lastLoadedAtMs.collectAsState()
    val cardCount by viewModel.cardCount.collectAsState()

    // Panel visibility lives only in this composition and starts hidden.
    var isDebugPanelVisible by remember { mutableStateOf(false) }
    // Uses the configured local URL, or the default debug URL when none is set. It is applied only
    // when the toggle switches to local mode.
    val resolvedLocalServerUrl = config.localServerUrl ?: DEFAULT_LOCAL_SERVER_URL

    // Starts as the passed config and is replaced only by the local toggle. Because remember has
    // no key, a later change to the config parameter does not reset it.
    var activeConfig by remember { mutableStateOf(config) }
    // Local mode means the active config carries a local server URL, whether set by the host or by
    // the toggle.
    val isLocalMode by remember { derivedStateOf { activeConfig.localServerUrl != null } }
    // Ticker that updates every 30 seconds to keep the "last refreshed" label accurate.
    var nowTick by remember { mutableStateOf(currentTimeMs()) }
    // Restarts whenever lastLoadedAt changes and does nothing while it is null. nowTick is not
    // reset on restart, so right after a load nowTick can be earlier than the load time.
    // formatLastRefreshed then clamps the negative elapsed time to "just now" until the next
    // 30-second tick.
    LaunchedEffect(lastLoadedAt) {
        if (lastLoadedAt == null) return@LaunchedEffect
        while (true) {
            delay(30_000L)
            nowTick = currentTimeMs()
        }
    }

    // Runs once when this content enters composition. initialize receives the active config before
    // logFeedView and loadFeed are called, in that order.
    LaunchedEffect(Unit) {
        viewModel.initialize(activeConfig)
        viewModel.logFeedView()
        viewModel.loadFeed()
    }

    // The State object is captured instead of its value, so the lambda reads the latest map at
    // call time. Example: cardId "abc" looks up the key "llm-abc".
    val streamingDetails = viewModel.streamingDetails.collectAsState()
    val streamingDetailFor = remember(streamingDetails) {
        { cardId: String -> streamingDetails.value["llm-$cardId"] }
    }
    // Remembered per view model, so cards receive the same lambda instance across recompositions.
    val isCardExpanded = remember(viewModel) {
        { cardId: String -> viewModel.isCardExpanded(cardId) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // These locals reach everything below, including the cards rendered by the surface inside
        // FeedContent.
        CompositionLocalProvider(
            LocalIsDarkModeOverride provides isDarkModeOverrideActive,
            LocalSurfaceDarkModeOverride provides isDarkModeOverrideActive,
            LocalOnExport provides onExport,
            LocalShowKiroCliButton provides activeConfig.showKiroCliButton,
            LocalStreamingDetail provides streamingDetailFor,
            LocalIsCardExpanded provides isCardExpanded,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorScheme().material.surface),
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Passed to FeedContent as its content, which places it above either the
                    // shimmer cards or the surface.
                    val header: @Composable () -> Unit = {
                        val title = buildAnnotatedString {
                            // The title is the feed title, a space, then the preview tag in a
                            // smaller font within the same text.
                            append(Strings.FEED_TITLE.localized())
                            append(" ")
                            withStyle(SpanStyle(fontSize = FEED_PREVIEW_TAG_FONT_SIZE)) {
                                append(Strings.FEED_PREVIEW_TAG.localized())
                            }
                        }
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = PADDING_L, top = PADDING_L, end = PADDING_L, bottom = PADDING_XS),
                            color = colorScheme().material.onSurface,
                            fontSize = PAGE_TITLE_FONT_SIZE,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = PAGE_TITLE_LETTER_SPACING,
                            textAlign = TextAlign.Start,
                        )
                        FeedInlineNotice { link ->
                            viewModel.onNoticeLinkTap()
                            // onNotice receives the tapped link after the view model records the
                            // tap.
                            onNotice(link)
                        }
                        val showLastRefreshed = lastLoadedAt != null && status == FeedStatus.DONE && cardCount > 0
                        val latestLoadedAt = rememberLatestNonNull(lastLoadedAt)
                        AnimatedVisibility(
                            visible = showLastRefreshed,
                            enter = fadeIn(tween(300)) + expandVertically(tween(300)),
                            exit = fadeOut(tween(150)) + shrinkVertically(tween(150)),
                        ) {
                            // latestLoadedAt keeps the last non-null load time, so the row still
                            // has text while it animates out. The null check only matters before
                            // any load has completed.
                            if (latestLoadedAt != null) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = PADDING_XS),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Elapsed time is the 30-second ticker minus the last load
                                    // time. The label therefore changes only when nowTick updates.
                                    Text(
                                        text = formatLastRefreshed(nowTick - latestLoadedAt),
                                        color = colorScheme().material.onSurface,
                                        fontSize = FEED_LAST_REFRESHED_FONT_SIZE,
                                        textAlign = TextAlign.Center,
                                    )
                                    Spacer(modifier = Modifier.width(PADDING_XS))
                                    Icon(
                                        imageVector = Icons.Filled.Refresh,
                                        contentDescription = Strings.FEED_RETRY.localized(),
                                        modifier = Modifier
                                            .size(FEED_LAST_REFRESHED_ICON_SIZE)
                                            .clickable(role = Role.Button) {
                                                // Unlike pull and retry, this refresh does not set
                                                // FeedContent's isRefreshing, so no pull indicator
                                                // appears for button refreshes.
                                                viewModel.refresh(FeedViewModel.RefreshSource.BUTTON)
                                            },
                                        tint = colorScheme().material.primary,
                                    )
                                }
                            }
                        }
                    }
                    // Every status leads to FeedContent, which itself chooses between the shimmer
                    // fallback and the surface.
                    when (status) {
                        FeedStatus.IDLE, FeedStatus.LOADING, FeedStatus.DONE, FeedStatus.ERROR ->
                            FeedContent(viewModel, activeConfig, header)
                    }
                }
                // Read from the config parameter, not activeConfig, so toggling local mode does
                // not affect this button. showLocalToggle below follows the same rule.
                if (config.showDebugButton) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(PADDING_L),
                    ) {
                        Text(
                            text = Strings.FEED_DEBUG.localized(),
                            modifier = Modifier
                                .background(ACMAColors.FeedDebugButton, RoundedCornerShape(PADDING_XX))
                                .clickable { isDebugPanelVisible = !isDebugPanelVisible }
                                .padding(horizontal = PADDING_L, vertical = PADDING_M),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                // Switches between the configured live feed and the local debug server.
                if (config.showLocalToggle) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(PADDING_L),
                    ) {
                        // The button offers whichever mode is not active. Its label and colour
                        // come from this flag.
                        val switchToLocal = !isLocalMode
                        val toggleLabel = if (switchToLocal) {
                            Strings.FEED_SWITCH_TO_LOCAL.localized()
                        } else {
                            Strings.FEED_SWITCH_TO_LIVE.localized()
                        }
                        Text(
                            text = toggleLabel,
                            modifier = Modifier
                                .background(
                                    if (switchToLocal) ACMAColors.FeedLocalButton else ACMAColors.FeedLiveButton,
                                    RoundedCornerShape(PADDING_XX),
                                )
                                .clickable {
                                    // The new config is built from the original config parameter,
                                    // not from activeConfig, with only localServerUrl changed.
                                    val newConfig = if (switchToLocal) {
                                        config.copy(localServerUrl = resolvedLocalServerUrl)
                                    } else {
                                        config.copy(localServerUrl = null)
                                    }
                                    // activeConfig is updated first, so the label flips on the
                                    // next recomposition. The view model is then re-initialized
                                    // and reloaded through connectAndLoadFeed rather than
                                    // loadFeed.
                                    activeConfig = newConfig
                                    viewModel.initialize(newConfig)
                                    viewModel.connectAndLoadFeed()
                                }
                                .padding(horizontal = PADDING_L, vertical = PADDING_M),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                // Drawn last in the Box, so it appears above the feed and both buttons. Its
                // dismiss callback hides it again.
                if (isDebugPanelVisible) {
                    DebugPanel(viewModel, logs) { isDebugPanelVisible = false }
                }
            }
        }
    }
}

/** Formats elapsed milliseconds as a localized "last refreshed" string. */
private fun formatLastRefreshed(elapsedMs: Long): String {
    // Minutes are found by integer division and negative values are clamped to 0. Examples: 59,999
    // ms gives "just now"; 125,000 ms gives 2 minutes; 7,500,000 ms gives 125 minutes, shown as 2
    // hours.
    val minutes = (elapsedMs / 60_000L).coerceAtLeast(0)
    return when {
        minutes < 1 -> Strings.FEED_LAST_REFRESHED_JUST_NOW.localized()
        // The localized template's %d placeholder is replaced with the number.
        minutes < 60 -> Strings.FEED_LAST_REFRESHED_MINUTES.localized().replace("%d", minutes.toString())
        else -> Strings.FEED_LAST_REFRESHED_HOURS.localized().replace("%d", (minutes / 60).toString())
    }
}

/** Returns the latest non-null [value] seen, kept across recompositions. */
@Composable
private fun <T : Any> rememberLatestNonNull(value: T?): T? {
    // The holder is created once per call site and keeps its value across recompositions.
    val holder = remember { mutableStateOf<T?>(null) }
    // The holder is updated during composition only for non-null input. A null input returns the
    // previous value, or null if none has been seen yet.
    if (value != null) holder.value = value
    return holder.value
}
