/*
 * Implements one function object that many call sites share. Each constructor stores up to four
 * captured values plus a kind code, and invoke casts those slots back to concrete types and runs
 * the branch for that kind. Kinds 2 to 14 hand the slots and the argument to named UI helpers. The
 * other kinds carry their own logic: advancing per-frame state for a list of entries, building
 * dropdown and row components, recording push-subscription metrics, stepping a scroll, composing
 * label text, summing packed sizes, registering a lifecycle observer, applying a web-view command,
 * wiring an input session, navigating, keeping a bounded set of dates in preferences, and reading
 * from a byte channel. Mutable state lives in the Ref and MutableState holders the caller passes
 * in, so several callbacks can update the same holder, and the slot order each call site uses must
 * match the casts in its branch or invoke throws ClassCastException.
 */
package app.ui.actions

import android.content.Context
import android.os.Bundle
import android.webkit.WebView

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner

import app.ui.actions.g0_2
import app.ui.actions.i_2
import app.ui.actions.j0_2
import callbacks.JavascriptResultCallback
import com.amazon.aws.console.mobile.model.cost.CostType
import com.amazon.aws.console.mobile.model.cost.GroupType
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.addLogGroupItems
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onEndDateSelected
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onSearchTextChanged
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.valueListContent
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.twoLevelKeyListContent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartLayout
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chartBubble2
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.groupedBarsPlot
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatPageContent
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatPageUtteranceProgressListener
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.submitFeedbackIfSelected
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadata
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.applyKeywordTokens
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.onSearchSuggestionTapped
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.SearchSuggestion
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.buildSearchSuggestionItems
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.dropdownComponent
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.webview.ACMAWebView
import com.google.crypto.tink.shaded.protobuf.m1_2
import effects.DisposeAction
import app.altano.g3_2
import identity.IdentityListMode
import lambdas.CapturedCallback
import logging.Logger
import observers.ScreenLifecycleObserver
import push.PushSubscriptionHandler
import screen.ScreenController
import search.SearchBarContext
import settings.NotificationSettingsState
import setup.ComponentSetup
import app.coroutines.SuspendTask
import telemetry.MetricsRecorder
import telemetry.recordMetric
import webpage.WebViewPageState
import webview.TimeZoneSetting
import webview.WebViewCommand

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * One callback class shared by many call sites; [kind] selects the behaviour and the
 * four slots hold the values each call site captured.
 */
class LabelActionSwitchMap : (Any?) -> Any? {
    /**
     * Picks the branch in invoke. The fixed-shape constructors set it to 12, 19 or 16, and any
     * value outside 0 to 25 falls through to the byte-channel read.
     */
    @JvmField val kind: Int
    /**
     * The four slots are untyped, and their meaning depends on kind: the same slot holds a state
     * in one branch, a string or a callback in another.
     */
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val fourth: Any?

    constructor(
        viewModel: ResourcesViewModel?,
        inputController: l3.m_2?,
        query: MutableState<*>?,
        suggestions: MutableState<*>?
    ) {
        // Kind 12 forwards second, third, first and fourth to applyKeywordTokens, so viewModel,
        // inputController, query and suggestions reach it in the order given here.
        kind = 12
        second = viewModel
        third = inputController
        first = query
        fourth = suggestions
    }

    /**
     * General form: values are stored by slot name, so a caller must put each value in the slot
     * that its kind's branch casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same storage as the general form. The MutableState parameter in fourth position only selects
     * this overload, and the state still lands in first.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: MutableState<*>?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
    }

    /**
     * Here a MutableState in second position selects the overload, and it is likewise stored in
     * first.
     */
    constructor(second: Any?, first: MutableState<*>?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 19. The Int parameter is not stored, and itemSizes may be null, in which case
     * branch 19 records no sums.
     */
    constructor(
        itemSizes: ArrayList<Int>?,
        measuredCount: Ref.IntRef?,
        items: List<*>?,
        ignored: Int,
        layoutInfo: m1.l?
    ) {
        kind = 19
        first = itemSizes
        second = measuredCount
        third = items
        fourth = layoutInfo
    }

    /**
     * Fixes kind 16, placing previousValue in third and scrollScope in first to match the casts in
     * branch 16.
     */
    constructor(previousValue: Ref.FloatRef?, scrollScope: a8.b_2?, scrollTarget: g3_2?, shouldCancel: b2.a_2?) {
        kind = 16
        third = previousValue
        first = scrollScope
        second = scrollTarget
        fourth = shouldCancel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Most branches return Unit. Kind 20 returns a DisposeAction, kind 22 returns a new
        // s1.d0_2, kind 25 returns null, and kinds 2 to 14 return whatever their helper returns.
        return when (kind) {
            0 -> {
                val toolingOverride = first as MutableState<State<Long>?>
                val transition = second as j0_2
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTimeNanos = argument as Long
                val override = toolingOverride.value
                // A non-null override replaces the frame time only as the play time; the restart
                // below still stores the real frameTimeNanos as the start.
                val playTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.c
                val animations = transition.a
                // Restart timing on the first frame or when the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE || durationScale.element != b1.c.p(scope.coroutineContext)) {
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.x
                    for (i in 0 until size) {
                        (content[i] as g0_2).I = true
                    }
                    // Caching the value read from the coroutine context means the restart only
                    // repeats when that value changes or the start is unset.
                    durationScale.element = b1.c.p(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale skips the division below: every entry jumps straight to C.c_3 and
                // stays flagged, and transition.d is left untouched.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.x
                    for (i in 0 until size) {
                        val state = content[i] as g0_2
                        val target = state.C.c_3
                        state.y.value = target
                        state.I = true
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated, e.g. 200,000,000 ns of
                    // play at scale 2.0 becomes 100,000,000 ns.
                    val scaledPlayTimeNanos = ((playTimeNanos - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.x
                    var allFinished = true
                    for (i in 0 until size) {
                        val state = content[i] as g0_2
                        if (!state.F) {
                            state.T.b.value = false
                            // A flagged entry adopts the current scaled time as its offset N, so
                            // its own playTime starts at 0 on this frame.
                            if (state.I) {
                                state.I = false
                                state.N = scaledPlayTimeNanos
                            }
                            val playTime = scaledPlayTimeNanos - state.N
                            val animatedValue = state.C.f(playTime)
                            state.y.value = animatedValue
                            // Once F is true the entry is skipped on later frames until something
                            // outside this branch clears it.
                            state.F = state.C.e(playTime)
                        }
                        if (!state.F) {
                            allFinished = false
                        }
                    }
                    // transition.d ends true while any entry is unfinished; entries already marked
                    // F count as finished.
                    transition.d.value = !allFinished
                }
                Unit
            }
            1 -> {
                val title = first as String
                val settings = second as NotificationSettingsState
                val allLabel = third as String
                val specificLabel = fourth as String
                val builder = argument as DropdownComponentBuilder
                // Builds a fixed-id dropdown whose shown input is allLabel when subscribeToAll is
                // true and specificLabel otherwise.
                builder.type("dropdown")
                builder.style("NoOutline")
                builder.title(title)
                builder.id("alarmSelection")
                builder.input(
                    if ((settings.configuration.value as RequestNotificationConfiguration).subscribeToAll) allLabel
                    else specificLabel
                )
                // The action sheet lists both labels as options, with values obtained by passing
                // the ALL and SPECIFIC strings to ru.l.c.
                builder.action(
                    ModalAction(
                        56, title, "actionSheet",
                        listOf(
                            ModalActionOption("default", allLabel, ru.l.c("ALL"), null, null, 16),
                            ModalActionOption("default", specificLabel, ru.l.c("SPECIFIC"), null, null, 16)
                        )
                    )
                )
                Unit
            }
            // Kinds 2 to 14 only reorder the slots into each helper's parameter list and pass the
            // argument last, returning the helper's result unchanged.
            2 -> addLogGroupItems(
                first as List<Any?>, second as List<Any?>, third as xs.p_2,
                fourth as (Any?) -> Any?, argument as l1.s_2
            )
            3 -> onEndDateSelected(
                second as (Any?) -> Any?, first as MutableState<Any?>, third as MutableState<Any?>,
                fourth as MutableState<Any?>, argument as cu.y_2
            )
            4 -> onSearchTextChanged(
                second as SearchBarContext, third as SearchBarComponent, fourth as SearchBarViewHandler,
                first as MutableState<Any?>, argument as v4.v_2
            )
            5 -> valueListContent(
                second as List<Any?>, first as MutableState<Any?>, third as ACMAColors.ExtendedColorScheme,
                fourth as (Any?) -> Any?, argument as l1.s_2
            )
            6 -> twoLevelKeyListContent(
                first as ArrayList<Any?>, second as Map<Any?, Any?>, third as (Any?) -> Any?,
                fourth as ACMAColors.ExtendedColorScheme, argument as l1.s_2
            )
            7 -> chartBubble2(
                first as (Any?) -> Any?, second as String, third as BillieChartLayout, fourth as xs.r_2,
                argument as Boolean
            )
            8 -> groupedBarsPlot(
                second as List<Any?>, third as BillieChartSpec, fourth as xs.p_2, first as MutableState<Any?>,
                argument as Int
            )
            9 -> chatPageContent(
                first as MutableState<Any?>, second as MutableState<Any?>, third as ObnoDorViewModel,
                fourth as ChatPageUtteranceProgressListener, argument as Speech
            )
            10 -> submitFeedbackIfSelected(
                second as SnapshotStateList<Any?>, third as (Any?) -> Any?, fourth as Utterance,
                first as MutableState<Any?>, argument as s1.r0_2
            )
            11 -> ResourceMetadataResolver.resolveMetadata(
                first as String, second as String, third as String, fourth as xs.p_2,
                argument as ResourceMetadata
            )
            12 -> applyKeywordTokens(
                second as ResourcesViewModel, third as l3.m_2, first as MutableState<Any?>,
                fourth as MutableState<Any?>, argument as List<Any?>
            )
            // Uses the same view-model and controller slots as kind 12, but reads fourth as a
            // read-only State rather than a MutableState.
            13 -> onSearchSuggestionTapped(
                second as ResourcesViewModel, third as l3.m_2, fourth as State<Any?>,
                first as MutableState<Any?>, argument as SearchSuggestion
            )
            14 -> buildSearchSuggestionItems(
                first as List<Any?>, second as (Any?) -> Any?, third as String, fourth as xs.a_2,
                argument as l1.s_2
            )
            15 -> {
                val subscribed = first as Ref.BooleanRef
                val handler = second as PushSubscriptionHandler
                val metricLabel = third as String
                val subscriptionKey = fourth as String
                val recorder: MetricsRecorder
                val metricName: String
                // A true argument launches SuspendTask on a new IO scope whose Job is not kept, so
                // this call returns before that work runs or finishes.
                if (argument as Boolean) {
                    CoroutineScope(Dispatchers.IO).launch(block = SuspendTask(handler, subscriptionKey, null, 27))
                    // subscribed is set straight after the launch, not when the task completes,
                    // and it is never reset on the false path.
                    subscribed.element = true
                    recorder = handler.metrics
                    metricName = "pn_api_dn_sub_s"
                } else {
                    recorder = handler.metrics
                    metricName = "pn_api_dn_sub_f"
                }
                // Either path records exactly one metric through handler.metrics, passing
                // metricLabel; only the metric name depends on the argument.
                recordMetric(metricName, 0, metricLabel, 2, recorder)
                Unit
            }
            16 -> {
                val previousValue = third as Ref.FloatRef
                val scrollScope = first as a8.b_2
                val scrollTarget = second as g3_2
                val shouldCancel = fourth as b2.a_2
                val animationScope = argument as i_2
                // delta is the current animation value minus the position already consumed, e.g. a
                // value of 30 after a previous 20 gives 10.
                val delta = (animationScope.e.value as Number).toFloat() - previousValue.element
                // The consume step runs only when f1.z1_2.a returns false for delta; otherwise the
                // branch goes straight to the cancel check.
                if (!f1.z1_2.a(delta)) {
                    // Stop when the scroll could not consume the whole step
                    if (!f1.z1_2.a(delta - scrollScope.c(scrollTarget, delta))) {
                        // This early return leaves previousValue unchanged and skips shouldCancel
                        // entirely.
                        animationScope.a()
                        return Unit
                    }
                    // previousValue advances by the full delta only after the scroll check has
                    // passed.
                    previousValue.element += delta
                }
                // shouldCancel sees the updated position, so it can end the animation even after a
                // step that was fully applied.
                if (shouldCancel.invoke(previousValue.element) as Boolean) {
                    animationScope.a()
                }
                Unit
            }
            17 -> {
                val selected = first as MutableState<Boolean>
                val selectedLabel = second as String
                val notSelectedLabel = third as String
                val component = fourth as MultiSelectableComponent
                val semantics = argument as n4.a0_2
                // The text is the selection word, the component title and its item value joined by
                // single spaces; an unselected state uses notSelectedLabel as the first word.
                n4.y_2.g(
                    (if (!selected.value) notSelectedLabel else selectedLabel) + " " + component.title + " " +
                        component.multiSelectValue.itemValue,
                    semantics
                )
                n4.y_2.j(semantics, 1)
                Unit
            }
            18 -> {
                val mode = second as IdentityListMode
                val selectedIdentity = first as MutableState<Any?>
                val identity = third as Identity
                val label = fourth as String
                val semantics = argument as n4.a0_2
                // Only SET_DEFAULT_IDENTITY mode prefixes the label with Selected or Not Selected,
                // comparing the held identity with this one by equals; other modes use the label
                // alone.
                n4.y_2.g(
                    if (mode == IdentityListMode.SET_DEFAULT_IDENTITY)
                        (if (selectedIdentity.value == identity) "Selected " else "Not Selected ") + label
                    else label,
                    semantics
                )
                Unit
            }
            19 -> {
                val itemSizes = first as MutableList<Int>?
                val measuredCount = second as Ref.IntRef
                val items = third as List<*>
                val layoutInfo = fourth as m1.l
                val placeable = argument as n1.z0_2
                val measured = placeable.e
                // With no measured content the count is 0, the loop is skipped, and a total of 0
                // is still added.
                val count = if (measured != null) measured.a() else 0
                var total = 0
                for (i in 0 until count) {
                    // The orientation is read again for each item. Vertical sums the low half and
                    // horizontal the high half, e.g. 0x0000006400000032 adds 50 vertically and 100
                    // horizontally.
                    val orientation = layoutInfo.q
                    val current = placeable.e
                    val packedSize = if (current != null) current.c(i) else 0L
                    // Packed size: width in the high 32 bits, height in the low 32 bits
                    total += (if (orientation == Orientation.Vertical) packedSize and 0xffffffffL
                    else packedSize shr 32).toInt()
                }
                itemSizes?.add(total)
                // measuredCount grows by one per call until it equals items.size, then stays
                // there.
                if (measuredCount.element != items.size) {
                    measuredCount.element++
                }
                Unit
            }
            20 -> {
                val owner = second as LifecycleOwner
                val context = third as Context
                val controller = fourth as ScreenController
                val state = first as MutableState<Any?>
                // The observer is registered immediately, and the branch returns a DisposeAction
                // built from the same owner and observer.
                val observer = ScreenLifecycleObserver(context, controller, state, 2)
                owner.lifecycle.addObserver(observer)
                DisposeAction(13, owner, observer)
            }
            21 -> {
                val none = WebViewCommand.NONE
                val pageState = second as WebViewPageState
                val pendingCommand = first as MutableState<Any?>
                val onCommand = third as (Any?) -> Any?
                val webView: WebView = fourth as ACMAWebView
                val updatedView: WebView = argument as ACMAWebView
                Objects.toString(pageState)
                Logger.log()
                // A command is applied only while pendingCommand holds null; otherwise the branch
                // only logs.
                if (pendingCommand.value == null) {
                    // Cases follow the ordinal of pageState.mode, so reordering that enum changes
                    // which action runs, and any ordinal past 4 throws
                    // NoWhenBranchMatchedException.
                    when (pageState.mode.ordinal) {
                        0 -> {
                            // Ordinals 0, 1 and 3 act on updatedView and then report NONE through
                            // onCommand; ordinal 4 only logs and reports nothing.
                            updatedView.reload()
                            Logger.log()
                            onCommand(none)
                        }
                        1 -> {
                            // Ordinals 1 and 3 differ only in the flag passed to pageUrl: true
                            // here, false at ordinal 3.
                            updatedView.loadUrl(pageState.pageUrl(true))
                            Logger.log()
                            onCommand(none)
                        }
                        2 -> {
                            Logger.log()
                            // The time-zone case runs scripts on the captured webView rather than
                            // updatedView, and reports TIMEZONE_UPDATE instead of NONE.
                            val scripts = TimeZoneSetting.UTC.scripts()
                            // Exactly the first two scripts run, so scripts() must return at least
                            // two entries or indexing throws.
                            for (i in 0 until 2) {
                                webView.evaluateJavascript(scripts[i], JavascriptResultCallback(2))
                            }
                            onCommand(WebViewCommand.TIMEZONE_UPDATE)
                        }
                        3 -> {
                            updatedView.loadUrl(pageState.pageUrl(false))
                            Logger.log()
                            onCommand(none)
                        }
                        4 -> Logger.log()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            22 -> {
                val fieldState = first as s1.u0_2
                val inputService = second as v4.w_2
                val value = third as v4.v_2
                val imeOptions = fourth as v4.j_2
                // When fieldState.b() is false nothing is wired, but the branch still returns a
                // new s1.d0_2.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // sessionRef is handed to editCallback while still empty and filled in below,
                    // so the callback can reach a session that is created after it.
                    val sessionRef = Ref.ObjectRef<v4.b0_2?>()
                    val editCallback = CapturedCallback(processor, onValueChange, sessionRef, 25)
                    val platformService = inputService.a
                    platformService.g(value, imeOptions, editCallback, onImeAction)
                    val session = v4.b0_2(inputService, platformService)
                    // The same session object is stored in inputService.b, in sessionRef and in
                    // fieldState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                s1.d0_2()
            }
            23 -> {
                val navigated = first as Ref.BooleanRef
                val controller = second as t7.e_2
                val destination = third as o7.a0_2
                val arguments = fourth as Bundle?
                val entry = argument as o7.k_2
                // navigated is set before controller.a runs, so it stays true even if that call
                // throws.
                navigated.element = true
                controller.a(destination, arguments, entry, emptyList<o7.k_2>())
                Unit
            }
            24 -> {
                val context = first as Context
                val groupType = second as GroupType
                val label = third as String
                val costType = fourth as CostType
                val builder = argument as RowContainerComponentBuilder
                // Builds a fixed-id row of two dropdowns: the first built from context, groupType
                // and label, the second from context, costType and the same label.
                builder.type("rowContainer")
                builder.id("rowContainerDropDown")
                builder.children(
                    listOf(
                        dropdownComponent(CapturedCallback(context, groupType, label)),
                        dropdownComponent(ComponentSetup(context, costType, label, 0))
                    )
                )
                Unit
            }
            25 -> {
                val storage = first as uo.g_2
                val dateString = second as String
                val userAgent = third as String
                val key = fourth as w6.d_2
                val preferences = argument as w6.b_2
                val zero = 0L
                // When the value stored under uo.g_2.d already equals dateString, nothing new is
                // counted. The other path ends by writing dateString there, so a repeat call with
                // the same string lands here.
                if ((m1_2.c(preferences, uo.g_2.d, "") as String) == dateString) {
                    val existing = storage.c(preferences, dateString)
                    // A stored record whose a differs from userAgent triggers storage.d and
                    // re-adds dateString under key; a missing or matching record changes nothing.
                    if (existing != null && existing.a != userAgent) {
                        // Locking on storage keeps this read-copy-write from interleaving with the
                        // pruning block below, which locks the same object.
                        synchronized(storage) {
                            storage.d(preferences, dateString)
                            // The stored set is copied into a new HashSet, extended, and the copy
                            // is written back with preferences.d.
                            val set = HashSet(m1_2.c(preferences, key, HashSet<Any?>()) as Collection<Any?>)
                            set.add(dateString)
                            preferences.d(key, set)
                        }
                    }
                } else {
                    val countKey = uo.g_2.c
                    // The count is read with zero passed as the default argument; pruning happens
                    // only when adding one would make it exactly 30.
                    var count = m1_2.c(preferences, countKey, zero) as Long
                    // At the limit, drop the oldest stored entry before adding a new one
                    if (count + 1L == 30L) {
                        synchronized(storage) {
                            // The count is reread inside the lock and reduced by one, e.g. a read
                            // of 29 becomes 28, and the add below then writes 29.
                            val storedCount = m1_2.c(preferences, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            // Scans every Set-valued preference and keeps the smallest string by
                            // compareTo, together with its key name and set; on ties the first one
                            // found is kept.
                            for (entry in (preferences.a() as Map<*, *>).entries) {
                                if (entry.value is Set<*>) {
                                    val values = entry.value as Set<String>
                                    for (candidate in values) {
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as w6.d_2).a
                                        oldest = candidate
                                        oldestSet = values
                                    }
                                }
                            }
                            // The set holding the smallest string is copied before removal; if no
                            // Set-valued entry was found, oldest stays null and an empty set is
                            // written back.
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            preferences.d(w6.d_2(oldestKeyName), remaining)
                            count = storedCount - 1L
                            preferences.c(uo.g_2.c, count)
                        }
                    }
                    // Adding dateString, writing count plus one and saving dateString under
                    // uo.g_2.d happen in this order outside the pruning lock.
                    val set = HashSet(m1_2.c(preferences, key, HashSet<Any?>()) as Collection<Any?>)
                    set.add(dateString)
                    preferences.d(key, set)
                    preferences.c(uo.g_2.c, count + 1L)
                    preferences.c(uo.g_2.d, dateString)
                }
                // Unlike the other inline branches, this branch returns null rather than Unit.
                null
            }
            else -> {
                // Every kind not matched above lands here: one read from channel into buffer, with
                // the result stored in bytesRead.
                val bytesRead = first as Ref.IntRef
                val channel: ReadableByteChannel = second as pv.h_2
                val request = third as gr.d_2
                val callContext = fourth as CoroutineContext
                val buffer = argument as ByteBuffer
                val read: Int
                try {
                    // A failed read is always rethrown, never stored; runCatching turns a missing
                    // Job, or a Job that is not cancelling, into null, so the original error
                    // stays.
                    read = channel.read(buffer)
                } catch (cause: Throwable) {
                    var error = cause
                    // Prefer the job's cancellation reason over the read failure
                    val cancellation: CancellationException? =
                        runCatching { callContext.job.getCancellationException() }.getOrNull()
                    if (cancellation != null) {
                        error = cancellation
                    }
                    // Only a SocketTimeoutException is converted through zq.s0_2.b together with
                    // the request; any other error, including a substituted cancellation, is
                    // thrown unchanged.
                    throw if (error is SocketTimeoutException) zq.s0_2.b(request, error) else error
                }
                // At end of stream the read returns -1, and that value is stored as is.
                bytesRead.element = read
                Unit
            }
        }
    }
}
