@file:JvmName("ChatScreens")

package app.obnodor.ui

import android.view.View

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import analytics.EventRecorder

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatPage
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui.theme.Spacers

import lg.SheetAnalyticsEffect

/*
 * Hosts the Amazon Q chat inside a bottom sheet scaffold and keeps the sheet state, back handling
 * and the container view's offset in sync with it.
 */

/**
 * Renders the chat page only when the composer asks for it; otherwise skips and re-registers
 * itself with the same arguments so the scope can restart.
 */
@Composable
fun ChatScreen(
    obnoDorViewModel: ObnoDorViewModel,
    onBack: () -> Unit,
    identity: Identity?,
    modifier: Modifier,
) {
    // A null identity passes a null ARN on to the chat page instead of failing.
    val arn = identity?.arn
    val gradient = painterResource(R.drawable.gradient)
    val noNetwork = painterResource(R.drawable.ic_loss_of_network_connection)
    val avatar = painterResource(R.drawable.ic_amazon_q_avatar)
    val copyIcon = painterResource(R.drawable.ic_content_copy)
    // The chat page is always given the default modifier and never the caller's.
    chatPage(obnoDorViewModel, arn, Modifier, gradient, avatar, noNetwork, copyIcon, onBack)
}

/**
 * Lifts the view by the same fraction of the screen height that the sheet uses, and moves it
 * back to zero when the sheet is hidden. A null view is ignored.
 */
fun applyBottomSheetOffset(localView: View?, visible: Boolean) {
    if (localView != null) {
        // On a 2000 px tall screen with a factor f, the view moves up by (int)(2000 * f)
        // pixels. The int cast drops the fraction before the float negation.
        val appVisibleHeight = (if (visible) (localView.context.resources.displayMetrics.heightPixels * Spacers.DisabledAlpha).toInt() else 0).toFloat()
        localView.translationY = -appVisibleHeight
    }
}

/**
 * Lays out the feed in a bottom sheet and ties the prompt opening, back press, analytics,
 * top-button visibility and view cleanup to the sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AcmaFeedContent(
    onBack: () -> Unit,
    kmpViewModel: ObnoDorViewModel,
    validUser: Identity?,
    containerView: View?,
    eventRecorder: EventRecorder,
    clearFeedBack: () -> Unit,
    onTopButtonsVisibilityChanged: (Boolean) -> Unit,
    openQWithPrompt: (() -> Unit) -> Unit,
) {
    // Each remembered object is built only when its slot still holds the empty marker, so
    // it outlives recomposition. The sheet refuses to hide: it is either the minimized bar or
    // the full chat (SheetValueCheck).
    val sheetState = rememberBottomSheetScaffoldState(
        rememberStandardBottomSheetState(SheetValue.PartiallyExpanded, { it != SheetValue.Hidden }, false),
    )
    val scope = rememberCoroutineScope()
    // The prompt effect is rebuilt only when openQWithPrompt, the scope or the sheet state
    // changes. Keying it on Unit means it is launched only once per entry into
    // composition. (OpenPromptEffect: the caller gets the action that brings the chat up.)
    LaunchedEffect(Unit) {
        openQWithPrompt { scope.launch { sheetState.bottomSheetState.expand() } }
    }
    val expanded = sheetState.bottomSheetState.currentValue == SheetValue.Expanded
    // The back press handler is active only while the sheet is expanded. A back press then
    // collapses the sheet instead of leaving the screen. (CollapseSheetAction) Added on each
    // expand, it goes before the handlers of screens opened since (a services container's stack).
    if (expanded) BackHandler { scope.launch { sheetState.bottomSheetState.partialExpand() } }
    // The start effect is keyed on a constant, so it runs once per entry into composition,
    // not on every sheet move. (SheetEffect: the chat opens at full height.)
    LaunchedEffect(true) {
        sheetState.bottomSheetState.expand()
    }
    val bottomSheet = sheetState.bottomSheetState
    val targetValue = bottomSheet.targetValue
    // Keyed on the target value, this effect restarts each time the sheet heads for a new
    // resting state, even before the animation ends. (SheetValueEffect: leaving the full chat
    // clears the feed's back action.)
    LaunchedEffect(targetValue) {
        if (targetValue == SheetValue.PartiallyExpanded) {
            clearFeedBack()
        }
    }
    // Holds the previous sheet value between analytics runs so that a transition can
    // be recorded. It starts as null.
    val previousValue: MutableState<SheetValue?> = remember { mutableStateOf(null) }
    val currentValue = bottomSheet.currentValue
    // Keyed on the settled current value, not the target, so only completed moves reach
    // the analytics effect.
    val analyticsEffect = remember(sheetState, eventRecorder) { SheetAnalyticsEffect(sheetState, eventRecorder, previousValue, null, 0) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(currentValue, analyticsEffect as suspend CoroutineScope.() -> Unit)
    val latestTarget = bottomSheet.targetValue
    // This effect is keyed on both a constant and the latest target, so it relaunches
    // whenever the target changes. (TopButtonsVisibilityEffect, as lg.SheetStateSyncEffect kind 0:
    // only PartiallyExpanded counts as true; the view is updated before the callback runs.)
    LaunchedEffect(true, latestTarget) {
        val partiallyExpanded = latestTarget == SheetValue.PartiallyExpanded
        applyBottomSheetOffset(containerView, partiallyExpanded)
        onTopButtonsVisibilityChanged(partiallyExpanded)
    }
    // Keyed on Unit, the disposable is set up once per entry into composition and its
    // cleanup runs on leaving. (ViewDisposableFactory: the container moves back down.)
    DisposableEffect(Unit) {
        onDispose { applyBottomSheetOffset(containerView, false) }
    }
    val context = LocalContext.current
    val density = LocalDensity.current
    Box(Modifier) {
        // Coloured box at the sheet's height while the sheet is partially expanded.
        if (bottomSheet.targetValue == SheetValue.PartiallyExpanded) {
            // Converts the pixel fraction of the screen height into dp. Both this box and the
            // sheet must use the same expression so that they line up.
            val boxHeight = with(density) { (context.resources.displayMetrics.heightPixels * Spacers.DisabledAlpha).toDp() }
            Box(
                Modifier.fillMaxWidth(1.0f).height(boxHeight).align(Alignment.BottomCenter)
                    .background(colorScheme().material.surface),
            )
        }
        val sheetHeight = with(density) { (context.resources.displayMetrics.heightPixels * Spacers.DisabledAlpha).toDp() }
        val containerColor = colorScheme().material.surface
        val cornerRadius = Dp(Spacers.LargeGap)
        val shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
        // The sheet peek height matches the view offset that applyBottomSheetOffset applies
        // for the same fraction.
        BottomSheetScaffold(
            sheetContent = { ChatScreen(kmpViewModel, onBack, validUser, Modifier) },
            scaffoldState = sheetState,
            sheetPeekHeight = sheetHeight,
            sheetShape = shape,
            sheetContainerColor = containerColor,
            sheetShadowElevation = Dp(Spacers.Dp16),
            sheetDragHandle = ChatComposables.headerLambda,
            containerColor = Color.Transparent,
            content = ChatComposables.footerLambda,
        )
    }
}
