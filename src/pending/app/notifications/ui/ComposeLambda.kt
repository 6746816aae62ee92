/*
 * Implements one two-argument function whose body is chosen by caseIndex, so nineteen numbered UI
 * bodies and a fallback share a single class. Each instance holds five untyped captures and an
 * index. invoke casts p1 to a composer and casts the captures to the types the chosen body needs,
 * then either delegates to a named screen function or builds a layout inline. Many inline cases
 * read a change-flag Int from p2, take the body only when T accepts it, and otherwise call W.
 * Several cases reuse callbacks across passes by reading Q, rebuilding one only when an input
 * check is true or Q returned r2.k_2.a, and storing the new one with n0.
 */
package app.notifications.ui

import accounts.AccountCallbacks
import accounts.AccountsViewModel
import callbacks.ViewModelCallbacks
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.feedScreenRecompose
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.logsInsightsMainScreenRecompose
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.ClickCallbacks
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.costExplorerPromptSectionRecompose
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.freeTierWidgetRecompose
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.qEventComponentsRecompose
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import common.ScopedViews
import common.Strings
import configuration.ConfigurationsModel
import datamodel.DataModel
import design.AppIcons
import design.Containers
import dialogs.DialogTexts
import effects.SyncEffect
import events.EventContext
import events.EventHandler
import handlers.RepositoryCallbacks
import identities.IdentityNavigator
import identities.IdentityRepository
import identities.IdentityViewModel
import j1.k2
import java.time.LocalDateTime
import app.composable.a4_2
import app.composable.g3_2
import app.composable.j7_2
import app.composable.j9_2
import app.composable.u7_2
import app.composable.v2_2
import app.composable.w2_2
import app.composable.x2_2
import app.composable.x6_2
import permissions.KnownPermission
import permissions.PermissionState
import permissions.PermissionViewModel
import permissions.UnknownPermission
import preferences.PreferenceScreens
import r2.o2_2
import refresh.RefreshState
import renderer.Renderer
import selection.TimeRangeSelection
import timerange.TimeRangeComponents
import timerange.TimeRangeState

/**
 * Composable lambda shared by several call sites; [caseIndex] selects which body runs
 * and the five captures hold that body's arguments.
 */
class ComposeLambda(@JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?, @JvmField val thirdCapture: Any?, @JvmField val fourthCapture: Any?, @JvmField val fifthCapture: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Argument order differs from storage order: endContent goes to firstCapture, bodyContent to
     * second, colors to third, textStyle to fourth and startContent to fifthCapture, with
     * caseIndex fixed at 11. For example, passing (s, e, b, c, t) stores e, b, c, t, s, which is
     * exactly the layout case 11 reads back.
     */
    constructor(
        startContent: Function2<Any?, Any?, Any?>?,
        endContent: Function2<Any?, Any?, Any?>?,
        bodyContent: Function2<Any?, Any?, Any?>?,
        colors: n2.p1_2?,
        textStyle: q4.r0_2?
    ) : this(endContent, bodyContent, colors, textStyle, startContent, 11)

    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        fifthCapture: Any?,
        mask: Int,
        caseIndex: Int
    ) : this(firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture, caseIndex)

    /**
     * p1 is cast to a composer type in every case, and p2, where a case reads it, to an Int of
     * change flags. Each case casts the five captures to its own types, so a capture of the wrong
     * type fails with ClassCastException at the cast inside invoke, not at construction. The
     * result is Unit, a delegate's result, or null from one early exit in case 14.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indices 0 through 18 have their own bodies; any other value, negative ones included,
        // falls through to the else branch that renders a whole UiDefinition.
        return when (caseIndex) {
        0 -> {
            // Case 0 lays out a full-width block and places a container in it that takes
            // refreshState and gets ConfigurationsContent, built over model, both screen values,
            // the state and onNavigate, as its content.
            val refreshState = firstCapture as RefreshState
            val model = secondCapture as ConfigurationsModel
            val currentScreen = thirdCapture as ConfigurationsCenterScreen
            val screen = fourthCapture as ConfigurationsCenterScreen
            val onNavigate = fifthCapture as Function2<Any?, Any?, Any?>
            val composer = p1 as r2.l
        val changed = p2 as Int
        // Only the low two bits of changed decide this. changed = 2 or 6 gives 2, so shouldRender
        // is false, while changed = 0, 1 or 3 gives true. changedBit keeps just bit 0, so 3 yields
        // 1 and 6 yields 0.
        val shouldRender = (changed and 3) != 2
        val changedBit = changed and 1
        val composerImpl = composer as r2.o_2
            // Both derived values go to T together; when it returns false the whole body is
            // skipped and the else branch calls W instead.
            if (composerImpl.T(changedBit, shouldRender)) {
                val companion = g3.o_2.b
                val modifier = k2.f(companion, 1.0f)
                val measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
                // Long.hashCode folds the Long read from composerImpl.T into an Int by XOR-ing its
                // high and low 32 bits, so distinct Longs can share a keyHash.
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g3.a_2.c(modifier, composerImpl)
                val factory = f4.g_2.b
                composerImpl.g0()
                // The S flag picks exactly one of l(factory) or q0(). Then five r2.p_2 calls
                // follow, each paired with its own f4.g_2 field, for the measure policy, local
                // map, key hash, the h field and the materialized modifier.
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                composerImpl.q0()
                }
                // The same five-call sequence recurs in cases 15, 17 and 18, while case 11 writes
                // the key-hash step inline with its own comparison.
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                val state = refreshState
                // ConfigurationsContent receives currentScreen and screen from the third and
                // fourth captures. Both are cast to ConfigurationsCenterScreen, so swapping them
                // at construction passes both casts and only changes which value goes in which
                // parameter.
                Containers.Container(ContainerDefaults.style, k2.f(companion, 1.0f), state, 0.0f, null, g3.c.V, null, false,
            z2.d_2.d(-1067429682, ConfigurationsContent(model, currentScreen, screen, state, onNavigate), composerImpl), composerImpl, 1572912)
                // g0 and this q(true) both sit inside the render branch, so a pass that takes the
                // W branch reaches neither.
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Cases 1 through 5 only delegate. Each forwards its five captures in order, then p1 and
        // the Int from p2, to a Recompose function and returns whatever that function returns,
        // without checking the flags itself.
        1 -> feedScreenRecompose(
            firstCapture as UiDefinition,
            secondCapture as EventHandler,
            thirdCapture as FeedViewModel,
            fourthCapture as FeedViewModelConfig,
            fifthCapture as r2.v0, p1 as r2.l, p2 as Int
        )
        // The fourth capture must be a rating callback and the fifth a CustomerRating value;
        // reversing them fails the Function1 cast at once.
        2 -> logsInsightsMainScreenRecompose(
            firstCapture as String,
            secondCapture as Function1<String, Unit>,
            thirdCapture as Function0<Unit>,
            fourthCapture as Function1<CustomerRating, Unit>,
            fifthCapture as CustomerRating, p1 as r2.l, p2 as Int
        )
        // secondCapture and fourthCapture are both cast to r2.v0, so swapping them at construction
        // passes both casts and only changes which state each parameter receives.
        3 -> costExplorerPromptSectionRecompose(
            firstCapture as Function0<Unit>,
            secondCapture as r2.v0,
            thirdCapture as List<String>,
            fourthCapture as r2.v0,
            fifthCapture as Function1<String, Unit>, p1 as r2.l, p2 as Int
        )
        // The two Function0 callbacks in the second and third positions cast to the same type, so
        // their order is not checked at runtime.
        4 -> freeTierWidgetRecompose(
            firstCapture as FreeTierViewModel,
            secondCapture as Function0<Unit>,
            thirdCapture as Function0<Unit>,
            fourthCapture as g3.r_2,
            fifthCapture as o2_2, p1 as r2.l, p2 as Int
        )
        // Generic type arguments are erased at runtime, so these Function1 casts check only that
        // each value is a Function1. A callback with the wrong parameter type passes here and
        // fails later, when it is invoked.
        5 -> qEventComponentsRecompose(
            firstCapture as InteractionComponent.Section,
            secondCapture as Function1<CustomerRating, Unit>,
            thirdCapture as Function1<Identity, Unit>,
            fourthCapture as Function1<Boolean, Unit>,
            fifthCapture as Function0<Unit>, p1 as r2.l, p2 as Int
        )
        // Cases 6, 9, 10 and the else branch never read p2; they pass a fixed constant through
        // r2.p_2.D instead of the caller's change flags.
        6 -> {
            val title = firstCapture as String
            val scope = secondCapture as sv.a_2
            val modifier = thirdCapture as g3.r_2
            val textStyle = fourthCapture as q4.r0_2
            val owner = fifthCapture as androidx.lifecycle.p1_2
            val composer = p1 as r2.l
            ScopedViews.ScopedContent(title, scope, modifier, textStyle, owner, composer, r2.p_2.D(1))
            Unit
        }
        // Case 7 wraps title in e2.t_2 with index 8 and the tab list plus both view models and the
        // navigator in TabsContent with index 11, then passes both content lambdas to x6_2.a with
        // fixed defaults.
        7 -> {
            val title = firstCapture as z2.c
            // List<*> checks only that the capture is a List; element types are not verified here.
            val tabs = secondCapture as List<*>
            val accountsViewModel = thirdCapture as AccountsViewModel
            val identityViewModel = fourthCapture as IdentityViewModel
            val navigator = fifthCapture as IdentityNavigator
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                x6_2.a(
                    null, z2.d_2.d(665463462, e2.t_2(title, 8), composerImpl), null, null, null, 0, 0L, 0L, null,
                    z2.d_2.d(-1195550351, TabsContent(tabs, accountsViewModel, identityViewModel, navigator, 11), composerImpl),
                    composerImpl, 805306416, 509
                )
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 8 draws a dialog whose modifier carries the "delete_dialog" tag. It fills four
        // content slots with distinct z2.d_2.d keys, built from DeleteDialogContent with indices
        // 28 and 29 and DialogTexts with indices 3 and 4.
        8 -> {
            val identityViewModel = firstCapture as IdentityViewModel
            val identity = secondCapture as Identity
            val navigator = thirdCapture as IdentityNavigator
            val label = fourthCapture as String
            val description = fifthCapture as String
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                val taggedModifier = g4.h0_2.z(g3.o_2.b, "delete_dialog")
                // The dismiss callback is the value Q returns unless i(identityViewModel) is true
                // or Q returned r2.k_2.a. In either of those cases a new AccountCallbacks with
                // index 3 is built and stored through n0, so a different view model gets a fresh
                // callback.
                val viewModelChanged = composerImpl.i(identityViewModel)
                var onDismiss: Any? = composerImpl.Q()
                if (viewModelChanged || onDismiss === r2.k_2.a) {
                    onDismiss = AccountCallbacks(identityViewModel, 3)
            composerImpl.n0(onDismiss)
                }
                // onDismiss comes first, then the slot lambdas and the tagged modifier; the
                // remaining colour, size and elevation parameters are passed as null, 0L or 0.0f
                // with fixed flag constants.
                n2.t_2.a(onDismiss as () -> Unit, z2.d_2.d(1265192887, DeleteDialogContent(identityViewModel, identity, navigator, 28), composerImpl), taggedModifier,
                    z2.d_2.d(601200569, DialogTexts(3, identityViewModel, identity), composerImpl),
                    z2.d_2.d(-62791749, DeleteDialogContent(identity, label, description, 29), composerImpl),
                    z2.d_2.d(1752695740, DialogTexts(4, identity, label), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772976, 16272)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 9 hands three z2.c content slots, the dismiss callback and the u7_2 properties to
        // n2.t_2.c in capture order.
        9 -> {
            val titleContent = firstCapture as z2.c
            val textContent = secondCapture as z2.c
            val buttonContent = thirdCapture as z2.c
            val onDismiss = fourthCapture as Function0<Unit>
            val properties = fifthCapture as u7_2
            val composer = p1 as r2.l
            n2.t_2.c(titleContent, textContent, buttonContent, onDismiss, properties, composer, r2.p_2.D(3505))
            Unit
        }
        // Case 10 passes modifier, shape, colors, elevation and content to n2.t_2.g in the same
        // order they were captured.
        10 -> {
            val modifier = firstCapture as g3.r_2
            val shape = secondCapture as n3.q0_2
            val colors = thirdCapture as n2.l0_2
            val elevation = fourthCapture as n2.m0
            val content = fifthCapture as z2.c
            val composer = p1 as r2.l
            n2.t_2.g(modifier, shape, colors, elevation, content, composer, r2.p_2.D(24583))
            Unit
        }
        11 -> {
            // Because of the secondary constructor's reordering, startContent is read from
            // fifthCapture and endContent from firstCapture. The three slot lambdas may be null,
            // but colors and textStyle are cast as non-null, so a null there fails at the cast.
            val startContent = fifthCapture as Function2<Any?, Any?, Any?>?
            val endContent = firstCapture as Function2<Any?, Any?, Any?>?
            val bodyContent = secondCapture as Function2<Any?, Any?, Any?>?
            val colors = thirdCapture as n2.p1_2
            val textStyle = fourthCapture as q4.r0_2
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                val companion = g3.o_2.b
                val modifier = k2.f(companion, 1.0f)
                // The outer block and the inner row each run the same g0, l-or-q0 and r2.p_2.B
                // sequence with their own policy, local map and materialized modifier. They share
                // factory and the three f4.g_2 setters read just below.
                val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g3.a_2.c(modifier, composerImpl)
                val factory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
            composerImpl.l(factory)
                } else {
            composerImpl.q0()
                }
                val setMeasurePolicy = f4.g_2.f
                r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy)
                val setLocalMap = f4.g_2.e
                r2.p_2.B(localMap, composerImpl, setLocalMap)
                val setKeyHash = f4.g_2.g
                // Here the key-hash step is inline: d1.w_2.w runs when S is set or keyHash differs
                // from the value Q returns. For example, a stored 42 against a new 57 triggers it,
                // while an equal value with S unset skips it.
                if (composerImpl.S || keyHash != composerImpl.Q()) {
            d1.w_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = f4.g_2.d
                r2.p_2.B(materialized, composerImpl, setModifier)
                // Row arrangement depends on which side slots are present.
                val arrangement: j1.h_2 = if (startContent != null && endContent != null) j1.k_2.g else if (startContent != null) j1.k_2.a else j1.k_2.b
                val rowModifier = k2.f(companion, 1.0f)
                // The row uses the arrangement picked above. With start and end both present it is
                // j1.k_2.g, with only start it is j1.k_2.a, and with only end or neither slot the
                // else branch gives j1.k_2.b. The row policy also receives g3.c.W and 48.
                val rowPolicy = j1.d2_2.a(arrangement, g3.c.W, composerImpl, 48)
                val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = g3.a_2.c(rowModifier, composerImpl)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
            composerImpl.q0()
                }
                r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy)
                r2.p_2.B(rowLocalMap, composerImpl, setLocalMap)
                if (composerImpl.S || rowKeyHash != composerImpl.Q()) {
            d1.w_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                r2.p_2.B(rowMaterialized, composerImpl, setModifier)
                // A present startContent is wrapped by d3.a_2 with index 9 and drawn through
                // j9_2.a with textStyle. A null start takes a different c0 key and emits nothing,
                // and both paths then reach the same q(false).
                if (startContent != null) {
            composerImpl.c0(-516028300)
                    j9_2.a(textStyle, z2.d_2.d(-738208900, d3.a_2(9, startContent), composerImpl), composerImpl, 48)
                } else {
            composerImpl.c0(-580866598)
                }
                composerImpl.q(false)
                // endContent is invoked directly with the composer and 0, so unlike startContent
                // it does not go through j9_2.a or textStyle.
                if (endContent == null) {
            composerImpl.c0(-515799087)
                } else {
            composerImpl.c0(260455984)
            endContent.invoke(composerImpl, 0)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // n2.t_2.j is skipped only when all three slots are null. If just bodyContent is
                // set, or just one side slot, it still runs with colors.x.
                if (bodyContent == null && startContent == null && endContent == null) {
            composerImpl.c0(-315631882)
                } else {
                    composerImpl.c0(-250360576)
                    n2.t_2.j(0.0f, 0, 3, colors.x, null, composerImpl)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 12 casts pickerState to x2_2 just below, so a w2_2 that is not an x2_2 throws
        // ClassCastException there.
        12 -> {
            val pickerState = firstCapture as w2_2
            val calendarModel = secondCapture as o2.t_2
            val formatter = thirdCapture as n2.w1_2
            val colors = fourthCapture as n2.p1_2
            val focusRequester = fifthCapture as l3.y_2
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                val pickerStateImpl = pickerState as x2_2
                // selectedMillis, the e field of the displayed month and the a field of the
                // display mode are read on each rendering pass and handed to v2_2.k as plain
                // values.
                val selectedMillis = pickerStateImpl.a()
                val displayedMonthMillis = (pickerStateImpl.e.value as o2.u_2).e
                val displayMode = (pickerStateImpl.g.value as g3_2).a
                // Both callbacks come from n2.z1_2, with indices 1 and 2. Each is reused unless
                // its own g(pickerStateImpl) call is true or Q returned r2.k_2.a. g is called once
                // per callback, so both checks run on every rendering pass.
                val stateChanged = composerImpl.g(pickerStateImpl)
                var onDateSelected: Any? = composerImpl.Q()
                val empty = r2.k_2.a
                if (stateChanged || onDateSelected === empty) {
                    onDateSelected = n2.z1_2(pickerStateImpl, 1)
                    composerImpl.n0(onDateSelected)
                }
                val dateSelectedCallback = onDateSelected as (Long?) -> Unit
                val stateChangedAgain = composerImpl.g(pickerStateImpl)
                var onMonthChanged: Any? = composerImpl.Q()
                if (stateChangedAgain || onMonthChanged === empty) {
                    onMonthChanged = n2.z1_2(pickerStateImpl, 2)
                    composerImpl.n0(onMonthChanged)
                }
                // Besides the two callbacks, v2_2.k gets the calendar model, pickerStateImpl.a,
                // the formatter, the d value cast to j7_2, colors and the focus requester.
                v2_2.k(selectedMillis, displayedMonthMillis, displayMode, dateSelectedCallback, onMonthChanged as (Long) -> Unit, calendarModel, pickerStateImpl.a, formatter, pickerStateImpl.d.value as j7_2, colors, focusRequester, composerImpl, 0)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 13 shows an action button only while the query text is non-empty. An empty query
        // takes the other c0 key and renders nothing.
        13 -> {
            val queryState = firstCapture as r2.v0
            val jobRef = secondCapture as kotlin.jvm.internal.x_2
            val repository = thirdCapture as IdentityRepository
            val selectionState = fourthCapture as r2.v0
            val resultState = fifthCapture as r2.v0
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                // The test reads the length of .a.b on the v4.v_2 held in queryState. For example,
                // "ab" gives 2 and shows the button, while "" gives 0 and hides it.
                if ((queryState.value as v4.v_2).a.b.length > 0) {
                    composerImpl.c0(1784646242)
                    val icon = AppIcons.actionIcon()
                    val label = Strings.stringResource(composerImpl, 2132017342)
                    // A new ClickCallbacks is created on every pass through this branch, without
                    // the Q check other cases use. It reaches the button through d1.p_2.m with 15
                    // as the final argument.
                    val onClick = ClickCallbacks(jobRef, queryState, repository, selectionState, resultState)
                    a4_2.b(icon, label, d1.p_2.m(g3.o_2.b, false, null, null, onClick, 15), 0L, composerImpl, 0, 8)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(1785195934)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 14 picks one of three screens: ErrorContent when errorState holds true, a full-size
        // j1.q_2.a box while readyState is false, and the permission toggle otherwise.
        14 -> {
            val repository = firstCapture as IdentityRepository
            val onClose = secondCapture as Function0<Unit>
            val viewModel = thirdCapture as PermissionViewModel
            val errorState: o2_2 = fourthCapture as r2.v0
            val readyState: o2_2 = fifthCapture as r2.v0
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                // errorState is tested first, so the error screen wins even when readyState is
                // already true.
                if (errorState.value as Boolean) {
                    composerImpl.c0(-1636851435)
                    PreferenceScreens.ErrorContent(repository, onClose, composerImpl, 0)
                    composerImpl.q(false)
                } else if (!(readyState.value as Boolean)) {
                    composerImpl.c0(-1636840424)
                    j1.q_2.a(d1.p_2.f(k2.d(g3.o_2.b, 1.0f), (composerImpl.k(n2.h1_2.a) as n2.g1_2).O, n3.y_2.b), composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(797681603)
                    val value = viewModel.state.value as PermissionState
                    val granted: Boolean
                    // UnknownPermission is matched by equality and maps to false; a
                    // KnownPermission supplies its own granted flag.
                    if (value == UnknownPermission) {
                        granted = false
                    } else {
                        if (value !is KnownPermission) {
                            t9.d_2.m()
                            return null
                        }
                        granted = value.granted
                    }
                    // With value granted = true, enabled is true, and both the effect and
                    // ToggleContent receive true.
                    val enabled = granted
                    // `or` on Booleans evaluates both sides, so i(repository) and h(enabled) both
                    // run on every pass. The SyncEffect is rebuilt when either is true or Q
                    // returned r2.k_2.a, for example when enabled flips from false to true.
                    val effectInvalid = composerImpl.i(repository) or composerImpl.h(enabled)
                    var effect: Any? = composerImpl.Q()
                    val empty = r2.k_2.a
                    if (effectInvalid || effect === empty) {
                        effect = SyncEffect(repository, enabled, null, 7)
                        composerImpl.n0(effect)
                    }
                    // enabled goes first and the SyncEffect held in the slot goes last, so the
                    // current flag and the effect built for it are passed together.
                    r2.p_2.h(enabled, composerImpl, effect as Function2<Any?, Any?, Any?>)
                    val viewModelChanged = composerImpl.g(viewModel)
                    var onToggle: Any? = composerImpl.Q()
                    if (viewModelChanged || onToggle === empty) {
                        // The toggle callback depends only on viewModel and the open callback only
                        // on repository, so a change to one rebuilds just its own callback.
                        onToggle = ViewModelCallbacks(9, viewModel)
                        composerImpl.n0(onToggle)
                    }
                    val toggleCallback = onToggle as Function0<Unit>
                    val repositoryChanged = composerImpl.i(repository)
                    var onOpen: Any? = composerImpl.Q()
                    if (repositoryChanged || onOpen === empty) {
                        onOpen = RepositoryCallbacks(repository, 1)
                        composerImpl.n0(onOpen)
                    }
                    // onClose is passed straight from secondCapture, with no Q check of its own
                    // here.
                    PreferenceScreens.ToggleContent(enabled, toggleCallback, onOpen as Function0<Unit>, onClose, composerImpl, 0)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 15 stacks a header, a summary and a selector inside a full-width block. The block's
        // modifier uses the D field from the n2.h1_2.a lookup and n3.y_2.b.
        15 -> {
            val onSelect = firstCapture as Function1<Any?, Unit>
            val onDismiss = secondCapture as Function0<Unit>
            val onApply = thirdCapture as Function1<Any?, Unit>
            val rangeState = fourthCapture as o2_2
            val selectionState: o2_2 = fifthCapture as r2.v0
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                val modifier = d1.p_2.f(k2.f(g3.o_2.b, 1.0f), (composerImpl.k(n2.h1_2.a) as n2.g1_2).D, n3.y_2.b)
                val measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g3.a_2.c(modifier, composerImpl)
                val factory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                TimeRangeComponents.Header(null, onSelect, onDismiss, composerImpl, 0)
                // The summary label and the selection are read from the two states at render time.
                // rangeState must hold a TimeRangeState and selectionState a TimeRangeSelection,
                // or the cast fails.
                TimeRangeComponents.Summary(null, (rangeState.value as TimeRangeState).label, composerImpl, 0)
                TimeRangeComponents.Selector(null, selectionState.value as TimeRangeSelection, onApply, composerImpl, 0)
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 16 builds one confirm callback for n2.t_2.u with TimeRangeComponents.ConfirmLabel
        // as its content.
        16 -> {
            val scope = firstCapture as qt.x_2
            val pickerState = secondCapture as w2_2
            val onTimeSelected = thirdCapture as Function1<LocalDateTime, Unit>
            val time = fourthCapture as LocalDateTime
            val dialogState = fifthCapture as r2.v0
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                // All four checks run because `or` does not short-circuit. dialogState is not
                // among them, so a different dialogState alone does not rebuild the
                // ClickCallbacks.
                val callbackInvalid = composerImpl.i(scope) or composerImpl.g(pickerState) or composerImpl.g(onTimeSelected) or composerImpl.i(time)
                var onConfirm: Any? = composerImpl.Q()
                if (callbackInvalid || onConfirm === r2.k_2.a) {
                    val callbacks = ClickCallbacks(scope, dialogState, pickerState, onTimeSelected, time)
                    composerImpl.n0(callbacks)
                    onConfirm = callbacks
                }
                n2.t_2.u(onConfirm as () -> Unit, null, false, null, null, null, null, null, TimeRangeComponents.ConfirmLabel, composerImpl, 805306368, 510)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 17 puts content into a box whose modifier goes through d4.z_2.o with a callback
        // over sizeState, then draws overlay with onClick.
        17 -> {
            val modifier = firstCapture as g3.r_2
            val sizeState = secondCapture as r2.v0
            val content = thirdCapture as z2.c
            val overlay = fourthCapture as z1.c
            val onClick = fifthCapture as Function0<Unit>
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                // onSized is built only when Q returns r2.k_2.a, with no input checked, so after
                // the first pass it keeps the sizeState it captured then.
                var onSized: Any? = composerImpl.Q()
                if (onSized === r2.k_2.a) {
                    onSized = s1.o_2(7, sizeState)
                    composerImpl.n0(onSized)
                }
                val sizedModifier = d4.z_2.o(modifier, onSized as Function1<Any?, Any?>)
                val measurePolicy = j1.q_2.d(g3.c.a, true)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g3.a_2.c(sizedModifier, composerImpl)
                val factory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                // content is invoked before overlay.b, so overlay comes after content in the box's
                // children.
                content.invoke(composerImpl, 0)
                overlay.b(onClick, composerImpl, 6)
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Case 18 renders the root component of a UiDefinition inside a box built from the
        // caller's modifier.
        18 -> {
            val modifier = firstCapture as g3.r_2
            val definition = secondCapture as UiDefinition
            val dataModel = thirdCapture as DataModel
            val context = fourthCapture as EventContext
            val onAction = fifthCapture as Function1<String, Unit>
            val changed = p2 as Int
            val shouldRender = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = p1 as r2.o_2
            if (composerImpl.T(changedBit, shouldRender)) {
                val measurePolicy = j1.q_2.d(g3.c.a, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = g3.a_2.c(modifier, composerImpl)
                val factory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                val components = definition.components
                val root = definition.root
                // Falls back to the "root" entry when the declared root is missing.
                val component: Component? = (if (root != null) components[root] else null) ?: components["root"]
                // For root = "main" with no "main" key but a "root" key, the "root" component is
                // drawn. With root null and no "root" key, component is null and EmptyView is
                // shown instead.
                if (component != null) {
                    composerImpl.c0(696817255)
                    // Only component.id is passed along; ComponentView also gets the whole
                    // definition, the data model, the context, surfaceId and onAction.
                    Renderer.ComponentView(component.id, definition, dataModel, context, definition.surfaceId, onAction, 0, null, composerImpl, 0, 192)
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(697153233)
                    Renderer.EmptyView(composerImpl, 0)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        else -> {
            // The fallback expects captures ordered as definition, modifier, handler, data model
            // and action callback. That differs from case 18, where the modifier comes first, so
            // swapping indices between them fails at the first cast.
            Renderer.Definition(
                firstCapture as UiDefinition,
                secondCapture as g3.r_2,
                thirdCapture as EventHandler,
                fourthCapture as DataModel,
                fifthCapture as Function1<String, Unit>,
                p1 as r2.l, r2.p_2.D(4617)
            )
            Unit
        }
        }
    }
}
