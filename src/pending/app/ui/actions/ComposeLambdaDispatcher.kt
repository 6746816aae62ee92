/*
 * Implements one two-argument function object whose behaviour is picked by the integer kind, with
 * target holding the captured object each branch casts and works on. Most branches cast p1 to
 * r2.o_2 and p2 to an Int of flags, then emit content only when composer.T agrees and otherwise
 * call composer.W. The other branches order two laid-out items, merge change sets into an observer
 * without locking, store values into holders, run a delimiter lookup, pack alignment offsets or
 * forward to a builder. The kinds 0 to 28 each have a branch, and every other value goes to a
 * shared fallback, so there are 30 behaviours in all. Every cast is unchecked against kind, so
 * pairing a kind with the wrong target or argument types fails at that cast.
 */
package app.ui.actions

import android.content.Context
import callbacks.ServicesHomeCallbacks
import com.amazon.aws.console.mobile.core.objects.ScreenTab
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.customTimeRangeSelectorViewPreviewContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.logsInsightsMainScreenContentPreviewContent
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.recentResourcesWidgetContent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.SwitchingInvoker
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.Distribution
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment
import components.BannerType
import components.InfoBanner
import components.StatisticItem
import components.StatisticRow
import components.StatisticStyle
import components.TooltipMessage
import errorpage.ErrorPage
import app.rating.ErrorState
import identities.IdentitiesContent
import identities.IdentityItem
import identities.IdentityRow
import miroza.ViewComponent
import screens.ServicesHomeContent
import screens.ServicesHomeScreen
import screens.SignInOverlay
import screens.toErrorPage
import service.EffectLambda
import service.ServiceFragment
import theme.ConsoleTypography
import theme.Spacing
import theme.StatusColors
import theme.TextColors
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes target first and kind last and ignores the middle Int, so (x, 5, 3) builds the same
     * dispatcher as the primary constructor given (3, x).
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0..28, negative values included, reaches the else branch at the end.
        return when (kind) {
            0 -> {
                (target as b1.j0_2).a(p1 as r2.l, r2.p_2.D(1))
                Unit
            }
            1 -> {
                val tab = target as ScreenTab
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                // Bit 0 of changed and whether its low two bits differ from 2 go to composer.T;
                // for example changed = 2 gives (0, false) and changed = 3 gives (1, true). The
                // same gate recurs in kinds 2, 8, 11, 20 to 26 and 28.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Only the first argument varies, namely the string fm.h1_2.b returns for
                    // tab.tabTitleId; every other argument is a constant.
                    e2.v4_2.b(
                        fm.h1_2.b(composer, tab.tabTitleId), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            2 -> {
                val fragment = target as ServiceFragment
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The fragment's serviceViewModel is read on each pass that emits, with
                    // ServiceViewModel.$stable passed as the last argument.
                    ServiceScreenUI(fragment.serviceViewModel, composer, ServiceViewModel.`$stable`)
                } else {
                    composer.W()
                }
                Unit
            }
            // Kinds 3, 4 and 15 hand target, p1 and p2 through unchanged and return the callee's
            // result instead of Unit.
            3 -> customTimeRangeSelectorViewPreviewContent(
                target as CustomTimeRangeSelectionState,
                p1 as r2.l,
                p2 as Int,
            )
            4 -> recentResourcesWidgetContent(target as ACMAColors.ExtendedColorScheme, p1 as r2.l, p2 as Int)
            5 -> {
                val ref = target as kotlin.jvm.internal.w_2
                val change = p1 as a4.w_2
                val offset = p2 as m3.a_2
                // change.a() runs before the holder is written, the same order kind 12 uses; only
                // offset.a is copied into ref.a.
                change.a()
                ref.a = offset.a
                Unit
            }
            6 -> {
                val state = target as d2.a1_2
                val scope = p1 as u1.a_2
                val context = p2 as Context
                // state.d() may return null, in which case text and layout both stay null and are
                // still passed on; otherwise first becomes the text and second the layout, each
                // with an unchecked cast.
                val pair = state.d()
                val text = if (pair != null) pair.first as q4.g_2 else null
                var layout: q4.q0_2? = null
                if (pair != null) {
                    layout = pair.second as q4.q0_2
                }
                // The last argument is a DispatchLambda of kind 13 built from the same state and
                // context, so the call receives a callback tied to this state.
                d2.r_2.a(scope, context, false, text, layout, state.w, DispatchLambda(13, state, context))
                Unit
            }
            7 -> {
                val containerCoordinates = target as d4.w_2
                // Either item's c() may be null; such an item gets start and end of 0L, whose
                // halves both read back as 0.0f, giving a zero-sized box at the origin.
                val firstCoordinates = (p1 as d2.m_2).c()
                val secondCoordinates = (p2 as d2.m_2).c()
                // Start and end corners of both items, packed as two floats in one long.
                val firstStart: Long
                val firstEnd: Long
                if (firstCoordinates != null) {
                    // The start comes from containerCoordinates.K with offset 0L and holds two
                    // floats as raw bits, one in the high 32 bits and one in the low 32 bits.
                    firstStart = containerCoordinates.K(firstCoordinates, 0L)
                    // The halves of r() are read as plain Ints, not float bits, and added to the
                    // float start; for example, a high-half start of 10.0f and a high half of r()
                    // of 40 give 50.0f.
                    val right = Float.fromBits((firstStart shr 32).toInt()) + (firstCoordinates.r() shr 32).toInt()
                    val bottom = Float.fromBits((firstStart and 0xffffffffL).toInt()) +
                        (firstCoordinates.r() and 0xffffffffL).toInt()
                    // Masking the low half keeps the sign extension of a negative bottom's bits
                    // from overwriting the high half when the two are packed.
                    firstEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                } else {
                    firstStart = 0L
                    firstEnd = 0L
                }
                val secondStart: Long
                val secondEnd: Long
                if (secondCoordinates != null) {
                    secondStart = containerCoordinates.K(secondCoordinates, 0L)
                    val right = Float.fromBits((secondStart shr 32).toInt()) + (secondCoordinates.r() shr 32).toInt()
                    val bottom = Float.fromBits((secondStart and 0xffffffffL).toInt()) +
                        (secondCoordinates.r() and 0xffffffffL).toInt()
                    secondEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                } else {
                    secondStart = 0L
                    secondEnd = 0L
                }
                // Each box is unpacked back into four edges, with the high halves taken as
                // horizontal and the low halves as vertical.
                val firstBottom = Float.fromBits((firstEnd and 0xffffffffL).toInt())
                val firstTop = Float.fromBits((firstStart and 0xffffffffL).toInt())
                val firstHeight = firstBottom - firstTop
                val firstRight = Float.fromBits((firstEnd shr 32).toInt())
                val firstLeft = Float.fromBits((firstStart shr 32).toInt())
                val firstWidth = firstRight - firstLeft
                val secondBottom = Float.fromBits((secondEnd and 0xffffffffL).toInt())
                val secondTop = Float.fromBits((secondStart and 0xffffffffL).toInt())
                val secondHeight = secondBottom - secondTop
                val secondRight = Float.fromBits((secondEnd shr 32).toInt())
                val secondLeft = Float.fromBits((secondStart shr 32).toInt())
                val secondWidth = secondRight - secondLeft
                val overlapTop = max(firstTop, secondTop)
                // Clamping at 0 makes boxes that do not touch report no overlap instead of a
                // negative one.
                val overlapHeight = max(0.0f, min(firstBottom, secondBottom) - overlapTop)
                val overlapLeft = max(firstLeft, secondLeft)
                val overlapWidth = max(0.0f, min(firstRight, secondRight) - overlapLeft)
                // Items on the same line compare by x, all others by y.
                if ((overlapHeight >= firstHeight * 0.5f || overlapHeight >= secondHeight * 0.5f) &&
                    overlapWidth < firstWidth * 0.5f && overlapWidth < secondWidth * 0.5f
                ) {
                    // The branch's value is whatever fm.p1_2.a returns for the two chosen
                    // coordinates; no Unit follows.
                    fm.p1_2.a(firstLeft, secondLeft)
                } else {
                    fm.p1_2.a(firstTop, secondTop)
                }
            }
            8 -> {
                val fragment = target as ServicesHomeFragment
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val homeViewModel = fragment.servicesHomeViewModel
                    val consoleViewModel = fragment.consoleViewModel
                    // A new ServicesHomeCallbacks wrapping the fragment is built on every pass
                    // that emits, and both view models are read from the fragment at that time.
                    ServicesHomeScreen(homeViewModel, consoleViewModel, ServicesHomeCallbacks(fragment), composer, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            9 -> {
                // Like kind 0, p2 is ignored and r2.p_2.D(1) is passed in its place.
                ServicesHomeContent(target as home.ServicesHomeViewModel, p1 as r2.l, r2.p_2.D(1))
                Unit
            }
            10 -> {
                val observer = target as e3.u_2
                val changes = p1 as Set<*>
                // observer.b holds the not-yet-handled changes, and this branch merges p1 into it
                // without a lock; p2 is not used.
                val pending = observer.b
                // The outer loop rebuilds the merged value from scratch whenever another writer
                // changes the pending value first.
                outer@ while (true) {
                    val old = pending.get()
                    val updated: Any? = when (old) {
                        // An empty slot takes the incoming set itself; an existing Set goes with
                        // the changes to js.o_2.j, and an existing List goes to js.n_2.S together
                        // with js.o_2.i(changes).
                        null -> changes
                        is Set<*> -> js.o_2.j(arrayOf(old, changes))
                        is List<*> -> js.n_2.S(old, js.o_2.i(changes))
                        else -> {
                            // Any other stored type leads to r2.q_2.b with this message and then
                            // o3.d_2.n(), and the branch returns null without writing.
                            r2.q_2.b("Unexpected notification")
                            o3.d_2.n()
                            return null
                        }
                    }
                    // The swap is retried while pending still holds the same object as old; once
                    // another writer has replaced it, control restarts the outer loop so that its
                    // change set is merged and not lost.
                    while (!pending.compareAndSet(old, updated)) {
                        if (pending.get() !== old) {
                            continue@outer
                        }
                    }
                    // The call happens only after a successful swap and only when observer.c() is
                    // true; it passes observer.a a SwitchingInvoker of kind 10 bound to the same
                    // observer.
                    if (observer.c()) {
                        observer.a.invoke(SwitchingInvoker(10, observer))
                    }
                    return Unit
                }
            }
            11 -> {
                val screen = target as NotificationsOptInScreen
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A slot value identical to r2.k_2.a is taken as unset; a new value is then
                    // created and stored with n0, and later passes reuse the stored one. Host
                    // state, scope and effect are read in this same order on every pass.
                    var rememberedHostState = composer.Q()
                    val empty = r2.k_2.a
                    if (rememberedHostState === empty) {
                        rememberedHostState = n2.e8_2()
                        composer.n0(rememberedHostState)
                    }
                    val hostState = rememberedHostState as n2.e8_2
                    var rememberedScope = composer.Q()
                    if (rememberedScope === empty) {
                        rememberedScope = r2.p_2.o(composer)
                        composer.n0(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as qt.x_2
                    // notificationsEnabled.value is cast straight to Boolean, so a null value
                    // fails here.
                    val enabled = screen.notificationsViewModel.notificationsEnabled.value as Boolean
                    val bannerVisible = androidx.compose.runtime.d_2.b(
                        screen.consoleViewModel.bannerVisibleFlow,
                        composer,
                    )
                    // The non-short-circuit or makes all three composer.h and composer.i calls run
                    // on every pass, even once one of them is true.
                    val keysChanged = composer.h(enabled) or composer.i(coroutineScope) or composer.i(screen)
                    var effect = composer.Q()
                    // The effect lambda is rebuilt only when a key changed or the slot was unset;
                    // otherwise the stored lambda is reused and handed to r2.p_2.h with enabled.
                    if (keysChanged || effect === empty) {
                        val lambda = EffectLambda(enabled, coroutineScope, screen, hostState, null, 1)
                        composer.n0(lambda)
                        effect = lambda
                    }
                    r2.p_2.h(enabled, composer, effect as (Any?, Any?) -> Any?)
                    val visible = bannerVisible.value as Boolean
                    // The banner gets the remembered host state and the latest flow value, with 54
                    // and 0 passed as constants.
                    InfoBanner(hostState, BannerType.INFORMATIONAL, visible, composer, 54, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            12 -> {
                val ref = target as Ref.FloatRef
                val change = p1 as a4.w_2
                val value = p2 as Float
                // This is the same order as kind 5, except that the Float argument itself is
                // stored into the FloatRef.
                change.a()
                ref.element = value
                Unit
            }
            13 -> {
                val node = target as f1.c3_2
                val x = p1 as Float
                val y = p2 as Float
                // The f1.b3_2 object is built from the node and both floats and passed with
                // node.D0() and 3 to qt.a0_2.B.
                qt.a0_2.B(node.D0(), null, null, f1.b3_2(node, x, y, null), 3)
                // The branch returns true whatever that call does.
                true
            }
            14 -> {
                val source = target as fu.r_2
                val checked = p2 as Boolean
                // Every listener in source.b receives the same key p1 and the same Boolean p2
                // through t; an empty set does nothing.
                for (listener in source.b as Set<du.r0_2>) {
                    // A missing entry counts as false; the stored value becomes checked, so the
                    // map follows the checkbox.
                    val current = listener.a.a.get(p1) == true
                    listener.a.t(p1, checked)
                }
                Unit
            }
            15 -> logsInsightsMainScreenContentPreviewContent(target as l1.z_2, p1 as r2.l, p2 as Int)
            16 -> {
                val delimiters = target as CharArray
                // A non-negative result from gt.q_2.L, called with p1, the delimiters, start p2
                // and false, gives Pair(result, 1), where the fixed 1 matches each delimiter being
                // one Char; a negative result gives null.
                val index = gt.q_2.L(p1 as CharSequence, delimiters, p2 as Int, false)
                if (index >= 0) Pair(index, 1) else null
            }
            // 0 and the Int p1 are passed along with p2, and the result is returned unchanged.
            17 -> (target as g3.h_2).a(0, p1 as Int, p2 as c5.m_2)
            18 -> {
                val alignment = target as g3.d_2
                val size = p1 as c5.l
                val direction = p2 as c5.m_2
                // Only the upper 32 bits of size.a reach alignment.a; its Int result moves to the
                // high half and the low half is forced to 0, so a result of 12 packs to 12L shl
                // 32.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or
                    (0L and 0xffffffffL)
                c5.j_2(packed)
            }
            19 -> {
                val alignment = target as g3.e_2
                val size = p1 as c5.l
                val direction = p2 as c5.m_2
                // Unlike kind 18, the whole packed size and a 0L offset go to alignment.a, and its
                // Long result is wrapped directly.
                c5.j_2(alignment.a(0L, size.a, direction))
            }
            20 -> {
                val state = target as ErrorState
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The state is first turned into the page model by toErrorPage; the other
                    // arguments are constants.
                    ErrorPage(toErrorPage(state), false, null, composer, 0, 6)
                } else {
                    composer.W()
                }
                Unit
            }
            21 -> {
                val component = target as CardHealthComponent
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = j1.e_2.F(g3.o_2.b, Spacing.contentPadding)
                    val measurePolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = g3.a_2.c(modifier, composer)
                    val factory = f4.g_2.b
                    // g0 here is matched by q(true) after the last cell, and every node setup call
                    // and cell sits between them; S picks l(factory) when true and q0() otherwise.
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    // The measure policy, local map, key hash, f4.g_2.h and modifier are applied
                    // in this order by the r2.p_2 calls.
                    r2.p_2.B(measurePolicy, composer, f4.g_2.f)
                    r2.p_2.B(localMap, composer, f4.g_2.e)
                    r2.p_2.v(composer, compositeKeyHash, f4.g_2.g)
                    r2.p_2.y(composer, f4.g_2.h)
                    r2.p_2.B(materialized, composer, f4.g_2.d)
                    // The metric count is shown as its decimal string, so three metrics show "3".
                    val metricsCount = component.metrics.size.toString()
                    val rowScope = j1.h2.a
                    StatisticItem("Metrics", metricsCount, null, rowScope.c(g3.o_2.b, 1.0f, true), composer, 6, 4)
                    Spacing.divider(null, 0.0f, composer, 0)
                    val alarmsValue = component.alarmsValue
                    val alarmsModifier = rowScope.c(g3.o_2.b, 1.0f, true)
                    // Only the alarms cell gets StatisticStyle.POSITIVE_ZERO; the first and second
                    // cells are each followed by a divider, and every cell's modifier comes from
                    // rowScope.c with 1.0f and true.
                    StatisticItem("In alarm", alarmsValue, StatisticStyle.POSITIVE_ZERO, alarmsModifier, composer, 390, 0)
                    Spacing.divider(null, 0.0f, composer, 0)
                    j1.e_2.h(rowScope.c(g3.o_2.b, 1.0f, true), composer)
                    composer.q(true)
                } else {
                    composer.W()
                }
                Unit
            }
            22 -> {
                val component = target as RowStatisticGridComponent
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val children = component.children
                    // The children are copied into a new ArrayList, so the row loop works on a
                    // copy; null children start from js.s_2.a.
                    var remaining: Iterable<*> = if (children != null) ArrayList(children) else js.s_2.a
                    val columns = component.columns
                    // No column list, or a null result from js.n_2.L, gives 1.
                    val defaultColumns = columns?.let { js.n_2.L(it) as Int? } ?: 1
                    val modifier = j1.e_2.F(g3.o_2.b, Spacing.contentPadding)
                    val measurePolicy = j1.x_2.a(j1.k_2.h(Spacing.itemSpacing), g3.c.Y, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = g3.a_2.c(modifier, composer)
                    val factory = f4.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(measurePolicy, composer, f4.g_2.f)
                    r2.p_2.B(localMap, composer, f4.g_2.e)
                    r2.p_2.v(composer, compositeKeyHash, f4.g_2.g)
                    r2.p_2.y(composer, f4.g_2.h)
                    r2.p_2.B(materialized, composer, f4.g_2.d)
                    // This group is closed by the q(false) just before q(true) at the end of the
                    // loop.
                    composer.c0(-2026427867)
                    var columnIndex = 0
                    var shown = 0
                    // One row per entry of the column list; past its end every row uses the first entry.
                    while (true) {
                        val rowColumns = component.columns
                        val nextIndex: Int
                        val span: Int
                        // Without a column list the index never advances, so every row uses
                        // defaultColumns.
                        if (rowColumns != null) {
                            nextIndex = columnIndex + 1
                            span = (js.n_2.E(columnIndex, rowColumns) as Int?) ?: defaultColumns
                        } else {
                            nextIndex = columnIndex
                            span = defaultColumns
                        }
                        // The row's items and the remainder kept for later rows both come from
                        // remaining and span, through d0 and w.
                        val rowItems = js.n_2.d0(remaining, span) as List<ViewComponent>
                        // A row where every item is hidden, or with no items at all, emits only an
                        // empty group; each branch uses its own key.
                        if (rowItems.any { !it.isHidden }) {
                            composer.c0(1605507577)
                            StatisticRow(
                                rowItems,
                                if (component.distribution == Distribution.Snap) defaultColumns else null,
                                composer,
                                0,
                            )
                            composer.q(false)
                        } else {
                            composer.c0(1605699777)
                            composer.q(false)
                        }
                        remaining = js.n_2.w(remaining, span)
                        // shown grows by span, not by the number of items taken, so 5 children
                        // with spans of 2 end after the third row with shown = 6. Null children
                        // count as 0 and end the loop after one row.
                        shown += span
                        val allChildren = component.children
                        if (shown >= (allChildren?.size ?: 0)) {
                            // Both open groups are closed before the early return, so the Unit
                            // after the else is not reached on this path.
                            composer.q(false)
                            composer.q(true)
                            return Unit
                        }
                        columnIndex = nextIndex
                    }
                } else {
                    composer.W()
                }
                Unit
            }
            23 -> {
                val item = target as ViewComponent
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Any ViewComponent other than a RowDescriptiveComponent fails at this cast.
                    val component = item as RowDescriptiveComponent
                    val descriptionText = component.descriptionText
                    // When gt.q_2.M(descriptionText) is true, the shown text is "-".
                    val text = if (gt.q_2.M(descriptionText)) "-" else descriptionText
                    val style = (composer.k(e2.x4_2.b) as e2.w4_2).j
                    val color = TextColors.secondary(!(composer.k(e2.c0.a) as e2.b0_2).g())
                    // Truncated rows are limited to one line, and all other rows have no line
                    // limit.
                    val maxLines = if (component.truncated) 1 else Int.MAX_VALUE
                    if (!(1.0f > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    e2.v4_2.b(
                        text, j1.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), color, 0L, null,
                        null, 0L, null, 0L, 2, false, maxLines, 0, style, composer, 0, 48, 55288,
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            24 -> {
                val component = target as SearchBarComponent
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    var placeholder = component.placeholder
                    if (placeholder == null) {
                        composer.c0(1764879878)
                        // A missing placeholder is replaced by the string fm.h1_2.b returns for
                        // resource 2132018129; the two branches open groups under different keys,
                        // and both are closed by the q(false) below.
                        placeholder = fm.h1_2.b(composer, 2132018129)
                    } else {
                        composer.c0(1764879103)
                    }
                    composer.q(false)
                    val style = ConsoleTypography.typography(6, fm.l1_2.b(composer)).j
                    e2.v4_2.b(
                        placeholder, null, TextColors.placeholder, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 384, 0, 65530,
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            25 -> {
                val component = target as TextFieldComponent
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val placeholder = component.placeholder
                    // A null placeholder is shown as an empty string, and the color depends on the
                    // negated g() of the value read through composer.k.
                    e2.v4_2.b(
                        placeholder ?: "", null, TextColors.secondary(!(composer.k(e2.c0.a) as e2.b0_2).g()),
                        0L, u4.u_2(1), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131050,
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            26 -> {
                val actionRef = target as Ref.ObjectRef<*>
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val action = actionRef.element as TooltipAction?
                    val title = action?.title ?: ""
                    val message = action?.message
                    val status = action?.status
                    // Only the exact strings "positive" and "negative" get a status color and icon
                    // resource, with the Dark color chosen when fm.l1_2.b(composer) is true; each
                    // case opens its own group key.
                    if (status == "positive") {
                        composer.c0(2078074348)
                        TooltipMessage(
                            title, message,
                            if (fm.l1_2.b(composer)) StatusColors.positiveDark else StatusColors.positiveLight,
                            2131231048, composer, 0, 16,
                        )
                        composer.q(false)
                    } else if (status == "negative") {
                        composer.c0(2078469071)
                        TooltipMessage(
                            title, message,
                            if (fm.l1_2.b(composer)) StatusColors.negativeDark else StatusColors.negativeLight,
                            2131231045, composer, 0, 16,
                        )
                        composer.q(false)
                    } else {
                        composer.c0(2078850278)
                        // Any other status, null included, gets 0L and null in place of color and
                        // icon.
                        TooltipMessage(title, message, 0L, null, composer, 0, 28)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                Unit
            }
            27 -> {
                val builder = target as kr.d0_2
                val name = p1 as String
                val values = p2 as List<*>
                // The name and its value list are handed to builder.i.d together, and p2 is cast
                // to List without checking its element type.
                builder.i.d(name, values)
                Unit
            }
            28 -> {
                val screen = target as IdentitiesScreen
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val viewModel = screen.identitiesViewModel
                    // The identities content is emitted first and the sign-in overlay after it,
                    // both on the same composer.
                    IdentitiesContent(0, composer, screen.identitiesState, viewModel)
                    SignInOverlay(screen.signInViewModel, composer, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                // Like kinds 0 and 9, p2 is ignored and r2.p_2.D(1) is passed in its place.
                IdentityRow(target as IdentityItem, p1 as r2.l, r2.p_2.D(1))
                Unit
            }
        }
    }
}
