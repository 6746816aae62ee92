package app.ui.components2

import app.actions.TooltipEffect
import app.ui.actions.ComponentListenerRestart
import app.ui.actions.ComponentSlotContent
import app.notifications.ui.ListenerContentLambda
import app.notifications.ui.PagerIndicator
import app.notifications.ui.ScopedContentLambda
import app.notifications.ui.SemanticsTextLambda
import app.notifications.ui.ToggleStateLambda
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.TripleArgRestart
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.CardContentLambda
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ShimmerRestart
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.StatisticValueRestart
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.TooltipContentLambda
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.TopBarRestart
import com.amazon.aws.console.mobile.multiplatform.lib.common.ui.LayoutModifierLambda
import com.amazon.aws.console.mobile.multiplatform.lib.common.ui.SearchFieldRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ActionItemRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CollapsibleSectionRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ContextMenuContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DividerContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DividerRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.EllipsisClick
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowButtonRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchTrailingIcon
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchValueChange
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SwipeRestart
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextFieldValueChange
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TooltipAnchorContent
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CardHealthRestart
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderStyle
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.miroza.ActionDispatchKt
import app.actions2.ComponentClickLambda
import app.ui.components.j4
import app.ui.components.q2_2
import app.ui.components.q3_2
import app.ui.components.r2_2
import app.ui.components.v4_2
import app.ui.components.w4_2
import app.ui.components.x4_2
import app.ui.components.y1_2
import app.util.AppFonts
import app.util.IconResolver
import app.util.StringResolver
import app.util.TextUnits
import app.util.ThemeScope
import app.util.UnsupportedComponent
import app.dispatch2.SingletonContentLambda
import app.dispatch2.TitleContentLambda
import app.ui3.RowButtonContentLambda
import app.ui3.SectionedGridLambda
import app.ui3.TableContentLambda
import j1.d2_2
import j1.h2
import j1.k2
import app.work.ClickLambda
import app.work.TabSyncEffect
import app.navigation2.MergeSemanticsLambda
import app.ui.theme.Spacers
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyDefaults
import app.composable.a4_2
import app.composable.ab_2
import app.composable.bb_2
import app.composable.e8_2
import app.composable.g1_2
import app.composable.h1_2
import app.composable.j9_2
import app.composable.ja_2
import app.composable.pa_2
import app.composable.ra_2
import app.action.ChainedAction
import app.list.ListItem
import miroza.ext.ChartEventListener

@JvmField
public val singletons: ComponentUiSingletons = ComponentUiSingletons()

/**
 * Content built once from SingletonContentLambda(17). renderSearchBar passes this same instance as
 * a slot argument of j4.b on every call, so all search bars drawn there share one object instead
 * of each allocating its own.
 */
@JvmField
public val searchBarLeadingIcon: z2.c = z2.c(SingletonContentLambda(17), false, 1945047779)

@JvmField
public val singletonContent18: z2.c = z2.c(SingletonContentLambda(18), false, -1658136677)

/**
 * Shared divider slot that renderTabRow hands to q3_2.a. Because it is a top-level value, every
 * tab row drawn through renderTabRow receives the identical instance.
 */
@JvmField
public val tabRowDivider: z2.c = z2.c(SingletonContentLambda(19), false, 46576002)

/**
 * Unlike its neighbours, this value wraps SingletonSlotLambda(0). renderTextButton substitutes it
 * for the actions argument when the caller leaves that argument defaulted (defaults bit 4).
 */
@JvmField
public val emptyTopBarActions: z2.c = z2.c(SingletonSlotLambda(0), false, -1647906883)

@JvmField
public val singletonContent20: z2.c = z2.c(SingletonContentLambda(20), false, 394505941)

@JvmField
public val singletonContent21: z2.c = z2.c(SingletonContentLambda(21), false, -896177079)

/**
 * Paints a placeholder block. The caller's modifier is combined with Spacers.shimmerHeight and
 * with a shape built from Spacers.paddingVertical, then filled by a two-stop brush whose stops
 * both derive from field q of the h1_2.a colour scheme. Only the two stop values depend on
 * enabled; everything else is identical in both branches.
 */
public fun renderShimmer(modifier: g3.r_2?, enabled: Boolean, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(214284217)
  // Both comparisons run unconditionally here: modifier gives 4 or 2 and enabled gives 32 or 16,
  // and both are OR'd with the caller's bits. Example: neither changed gives 2 | 16 = 18, and 18
  // and 0x13 equals 18, so the second argument to impl.T is false. A new enabled value gives 2 |
  // 32 = 34, which masks to 2, so the argument is true.
  val dirty = (if (impl.g(modifier)) 4 else 2) or changed or (if (impl.h(enabled)) 32 else 16)
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val clipped = k3.g_2.b(k2.h(modifier, Spacers.shimmerHeight), r1.f_2.a(Spacers.paddingVertical))
    val brush: n3.d0_2
    // When enabled, the stops use 0.2f and 0.0f, so the two ends of the brush differ. When
    // disabled, both stops use 0.2f, so the two ends match. Each arm opens its own c0 constant,
    // and the single q(false) after the if closes whichever arm ran.
    if (enabled) {
      impl.c0(-231289625)
      val colorScheme = h1_2.a
      val start = n3.s_2.c(0.2f, (impl.k(colorScheme) as g1_2).q)
      val end = n3.s_2.c(0.0f, (impl.k(colorScheme) as g1_2).q)
      brush = pp.a_2.h(listOf(n3.s_2(start), n3.s_2(end)), 0.0f, 0.0f, 14)
    } else {
      impl.c0(-231288987)
      val colorScheme = h1_2.a
      val start = n3.s_2.c(0.2f, (impl.k(colorScheme) as g1_2).q)
      val end = n3.s_2.c(0.2f, (impl.k(colorScheme) as g1_2).q)
      brush = pp.a_2.h(listOf(n3.s_2(start), n3.s_2(end)), 0.0f, 0.0f, 14)
    }
    impl.q(false)
    // The brush is applied on top of the combined modifier, and the result is the only layout
    // argument j1.q_2.a receives; the trailing 0 passes no change bits.
    j1.q_2.a(d1.p_2.e(clipped, brush), impl, 0)
  } else {
    impl.W()
  }
  // This tail recurs in each render function below. When u() returns an object, its d field
  // receives a lambda built from this call's arguments and the caller's original changed value,
  // not the locally computed dirty mask.
  val scope = impl.u()
  if (scope != null) {
    scope.d = ShimmerRestart(modifier, enabled, changed, 2)
  }
}

/**
 * Provides CardContentLambda(isEnabled, swipeState, actions, 5) through ThemeScope.provide.
 * swipeState and actions are not compared here, so their fields in the mask hold only what the
 * caller passed. enabled is the sole argument this function checks, in the 0x180 field, with flags
 * 256 or 128.
 */
public fun renderToggleContent(
  swipeState: e8_2,
  actions: SwipeActionSpec?,
  enabled: Boolean,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(2145972895)
  // defaults bit 4 means enabled was omitted. Its field is then forced to 0x180 (both flag bits)
  // without a comparison, and isEnabled becomes false once the body runs. Example: changed 0 with
  // defaults 4 gives dirty 0x180; masked with 0x93 that is 128, not 146, so the second argument to
  // impl.T is true.
  val enabledDefault = defaults and 4
  val dirty = if (enabledDefault != 0) {
    changed or 0x180
  } else {
    (if (impl.h(enabled)) 256 else 128) or changed
  }
  var isEnabled = enabled
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    if (enabledDefault != 0) {
      isEnabled = false
    }
    ThemeScope.provide(z2.d_2.d(1447124343, CardContentLambda(isEnabled, swipeState, actions, 5), impl), impl, 6)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    // SwipeRestart gets isEnabled after the default was applied, together with the original
    // defaults bits. On the W() path, isEnabled still equals the enabled argument.
    scope.d = SwipeRestart(swipeState, actions, isEnabled, changed, defaults)
  }
}

/**
 * Owns the pager state for a tab bar. It creates the state through gm.u_2.b, starts a
 * TabSyncEffect tied to that state and the listener, and draws TabBarContent(pagerState,
 * component, listener) on the theme background inside e2.e0_2.h. renderTabRow and renderTabPager
 * instead take a pager state as a parameter.
 */
public fun renderTabBar(component: TabBarComponent, listener: ChartEventListener, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-906030321)
  // Each argument owns a three-bit field, shifted three places per position (0xe, 0x70, 0x380,
  // 0x1c00, 0xe000, 0x70000). A non-zero field from the caller is kept as it is; otherwise a
  // comparison writes 4 or 2, scaled to the field (32 or 16, 256 or 128, and so on). The code
  // treats 4 as changed, as its componentChanged checks show. Bit 8 of the first field selects i
  // instead of g for the comparison.
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  // The listener field is compared only when the caller left 0x30 clear. 0x180 is OR'd in because
  // there is no third parameter, and it sets the 128 bit of the 0x93 mask. Example: component and
  // listener unchanged gives 2 | 16 | 0x180 = 402, and 402 and 0x93 = 146, so the second argument
  // to impl.T is false.
  dirty = (if ((changed and 0x30) == 0) dirty or (if (impl.i(listener)) 32 else 16) else dirty) or 0x180
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    if (!(component.tabs.size >= 0)) {
      throw ArrayIndexOutOfBoundsException("Selected tab index is out of bound of tabs list")
    }
    // (dirty shr 6) and 0xe shifts the forced 0x180 field down into the first field's position:
    // 0x180 shr 6 = 6, and 6 and 0xe = 6. That 6 becomes the mask argument of gm.u_2.b.
    val pagerState = gm.u_2.b(0, (dirty shr 6) and 0xe, 0, impl)
    // The sync effect is rebuilt when pagerState or listener compare as changed, when the
    // component field reads 4, or when bit 8 is set and the i-comparison of component reports a
    // change. The Boolean or evaluates both of its first two checks, while || stops at the first
    // true value. Otherwise the TabSyncEffect returned by Q() is reused and handed to r2.p_2.h
    // together with pagerState.
    val invalid = impl.g(pagerState) or impl.i(listener) or
      ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component)))
    var syncEffect = impl.Q()
    if (invalid || syncEffect === r2.k_2.a) {
      syncEffect = TabSyncEffect(pagerState, listener, component, null, 8)
      impl.n0(syncEffect)
    }
    r2.p_2.h(pagerState, impl, syncEffect as xs.p_2)
    val background = (impl.k(e2.c0.a) as e2.b0_2).b()
    e2.e0_2.h(k2.f(g3.o_2.b, 1.0f), null, background, 0L, 0.0f,
      z2.d_2.d(1839290443, TabBarContent(pagerState, component, listener), impl), impl, 1572870, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed, 29)
  }
}

/**
 * Places TableContentLambda(component, listener, 3) inside a full-width e2.e0_2.h whose background
 * is b() of the e2.c0.a colours. component and listener are each compared only when the caller's
 * bits for them are clear, and bit 8 of changed switches the component check from g to i.
 */
public fun renderTable(component: TableComponent, listener: ChartEventListener, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-179710252)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  // Example: listener replaced and component unchanged gives 2 | 32 = 34; 34 and 0x13 = 2, which
  // differs from 18, so the second argument to impl.T is true. With both unchanged the mask is 18
  // and the second argument is false.
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val background = (impl.k(e2.c0.a) as e2.b0_2).b()
    e2.e0_2.h(k2.f(g3.o_2.b, 1.0f), null, background, 0L, 0.0f,
      z2.d_2.d(-2046247656, TableContentLambda(component, listener, 3), impl), impl, 1572870, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentRestartLambda(component, listener, changed, 1)
  }
}

/**
 * Draws the tab strip for a pager state supplied by the caller. The page index from pagerState.i()
 * goes first to q3_2.a, followed by the theme background, a PagerIndicator slot, the shared
 * tabRowDivider and a tab content slot. Because component is the second parameter, bit 0x40 rather
 * than 8 chooses between the g and i comparisons for it.
 */
public fun renderTabRow(pagerState: wk.p_2, component: TabBarComponent, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(1152237433)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.g(pagerState)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(component) else impl.i(component)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    // The coroutine scope from r2.p_2.o is created only when Q() returns the r2.k_2.a sentinel. No
    // argument check guards it, so it is never replaced afterwards, and ScopedContentLambda
    // receives that same scope on each run.
    var rememberedScope = impl.Q()
    if (rememberedScope === r2.k_2.a) {
      rememberedScope = r2.p_2.o(impl)
      impl.n0(rememberedScope)
    }
    val coroutineScope = rememberedScope as qt.x_2
    val currentPage = pagerState.i()
    val background = (impl.k(e2.c0.a) as e2.b0_2).b()
    val indicator = z2.d_2.d(-2044266783, PagerIndicator(pagerState, 1), impl)
    val tabs = z2.d_2.d(520094945, ScopedContentLambda(component, pagerState, coroutineScope, 27), impl)
    q3_2.a(currentPage, null, background, 0L, indicator, tabRowDivider, tabs, impl, 1794048, 10)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentRestartLambda(pagerState, component, changed, 0)
  }
}

/**
 * Draws the same surface as renderTabBar, but the pager state comes from the caller and the
 * modifier is k2.d(g3.o_2.b, 1.0f) instead of k2.f. Three fields are compared: pagerState (4/2),
 * component (32/16, with bit 0x40 choosing g or i) and listener (256/128). TabBarContent receives
 * the arguments as (component, pagerState, listener), a different order from renderTabBar.
 */
public fun renderTabPager(
  pagerState: wk.p_2,
  component: TabBarComponent,
  listener: ChartEventListener,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-569281939)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.g(pagerState)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(component) else impl.i(component)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(listener)) 256 else 128)
  }
  // Example: all three unchanged gives 2 | 16 | 128 = 146, and 146 and 0x93 = 146, so the second
  // argument to impl.T is false. A single changed argument replaces its 2, 16 or 128 bit and makes
  // the argument true; a changed pagerState, for instance, gives 4 | 16 | 128, which masks to 144.
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    val background = (impl.k(e2.c0.a) as e2.b0_2).b()
    e2.e0_2.h(k2.d(g3.o_2.b, 1.0f), null, background, 0L, 0.0f,
      z2.d_2.d(1761303721, TabBarContent(component, pagerState, listener), impl), impl, 1572870, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = TripleArgRestart(changed, 25, pagerState, component, listener)
  }
}

/**
 * Builds a column holding an optional title, an optional subtitle, an input field and a hint row.
 * component.style selects one of two field implementations; the rest of the column is shared by
 * both variants. The typed text lives in inputState, and the hint colour is derived from it on
 * every run through textFieldColor.
 */
public fun renderTextField(component: TextFieldComponent, listener: ChartEventListener?, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1885340553)
  val dirtyComponent = if ((changed and 6) == 0) {
    changed or (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2)
  } else {
    changed
  }
  val dirty = if ((changed and 0x30) == 0) dirtyComponent or (if (impl.i(listener)) 32 else 16) else dirtyComponent
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    // inputState is seeded from component.input, with null becoming an empty string, only when Q()
    // returns the sentinel. It is not re-seeded when component changes, so text the user typed is
    // kept while the same holder is returned.
    var rememberedInput = impl.Q()
    val empty = r2.k_2.a
    if (rememberedInput === empty) {
      val input = component.input
      rememberedInput = androidx.compose.runtime.d_2.j(input ?: "")
      impl.n0(rememberedInput)
    }
    val inputState = rememberedInput as r2.v0
    // focusManager is the l3.m_2 value read from g4.h1_2.i. Each FocusKeyboardAction below is
    // rebuilt only when this value's i-comparison reports a change.
    val focusManager = impl.k(g4.h1_2.i) as l3.m_2
    val background = e2.e0_2.o(impl).b()
    val companion = g3.o_2.b
    val rectangle = n3.y_2.b
    val columnModifier = d1.p_2.f(companion, background, rectangle)
    val spacing = Spacers.paddingMedium
    val columnMeasure = j1.x_2.a(j1.k_2.h(spacing), g3.c.Y, impl, 6)
    // The column node is set up in a fixed order. The key hash and local map are captured first,
    // then g0 runs, then l(nodeFactory) when S is true or q0 otherwise. After that come the
    // measure policy, the local map, the key hash, the h setter and finally the modifier. A
    // near-identical sequence repeats for each box, row and column below, and each g0 is matched
    // by a later q(true).
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(columnModifier, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    val setMeasurePolicy = f4.g_2.f
    r2.p_2.B(columnMeasure, impl, setMeasurePolicy)
    val setLocalMap = f4.g_2.e
    r2.p_2.B(localMap, impl, setLocalMap)
    val setKeyHash = f4.g_2.g
    r2.p_2.v(impl, keyHash, setKeyHash)
    val applyOnAttach = f4.g_2.h
    r2.p_2.y(impl, applyOnAttach)
    val setModifier = f4.g_2.d
    r2.p_2.B(materialized, impl, setModifier)
    val title = component.title
    // A missing title still opens and closes a branch with its own c0 constant, so both arms of
    // each optional element here emit a c0 and q(false) pair.
    if (title == null) {
      impl.c0(-1317134275)
      impl.q(false)
    } else {
      impl.c0(-1317134274)
      val displayTitle = component.title ?: "-"
      val titleStyle = e2.e0_2.q(impl).h
      // Every ThemeColors text colour in this file is chosen with the negation of the colours
      // object's g(); renderStackBarChart names that negation isDark.
      v4_2.b(displayTitle, null, ThemeColors.primaryText(!e2.e0_2.o(impl).g()), 0L, null, null, 0L, null, 0L, 0,
        false, 0, 0, titleStyle, impl, 0, 0, 65530)
      impl.q(false)
    }
    if (component.subtitle == null) {
      impl.c0(-1316878649)
      impl.q(false)
    } else {
      impl.c0(-1316878648)
      val displaySubtitle = component.subtitle ?: "-"
      val subtitleStyle = e2.e0_2.q(impl).h
      v4_2.b(displaySubtitle, null, ThemeColors.secondaryText(!e2.e0_2.o(impl).g()), 0L, null, null, 0L, null, 0L,
        2, false, 0, 0, subtitleStyle, impl, 0, 48, 63482)
      impl.q(false)
    }
    // Only the exact string "fill" selects j4.a, which gets two TextFieldSlot slots and line
    // limits. Null, or any other style including "Fill", uses y1_2.a with a single
    // ComponentSlotContent slot.
    val isFill = component.style == "fill"
    val numberKeyboard = 3
    if (isFill) {
      impl.c0(-1316452181)
      val fieldModifier = j1.e_2.J(k2.f(companion, 1.0f), Spacers.paddingSmall, 0.0f, 0.0f, 0.0f, 14)
      val value = inputState.value as String
      // The keyboard type is 3 when keyboardType is KeypadType.NumberPad and 1 otherwise; the
      // other branch writes the same mapping with the comparison reversed. The action code comes
      // from toImeAction, for example 3 for "search".
      val keyboardOptions = s1.t0_2(null,
        if (component.keyboardType != KeypadType.NumberPad) 1 else numberKeyboard,
        toImeAction(component.keyboardAction), 115)
      // Two FocusKeyboardAction instances are cached in consecutive Q() and n0 slots, with indices
      // 0 and 1 here and 2 and 3 in the other branch. They become the first two arguments of
      // s1.s0_2, whose third and fourth arguments are null.
      val focusChanged = impl.i(focusManager)
      var firstAction = impl.Q()
      if (focusChanged || firstAction === empty) {
        firstAction = FocusKeyboardAction(focusManager, 0)
        impl.n0(firstAction)
      }
      val onFirstAction = firstAction as xs.l
      val focusChangedAgain = impl.i(focusManager)
      var secondAction = impl.Q()
      if (focusChangedAgain || secondAction === empty) {
        secondAction = FocusKeyboardAction(focusManager, 1)
        impl.n0(secondAction)
      }
      val onSecondAction = secondAction as xs.l
      val keyboardActions = s1.s0_2(onFirstAction, onSecondAction, null, null, 58)
      val fieldBackground = e2.e0_2.o(impl).b()
      val unfocusedColor = ThemeColors.secondaryText(!e2.e0_2.o(impl).g())
      val colors = e2.v3_2.e(ThemeColors.primaryText(!e2.e0_2.o(impl).g()), fieldBackground, 0L, unfocusedColor, 0L,
        0L, 0L, impl, 2097114)
      // A null maxLines means no limit (Int.MAX_VALUE), and singleLine is true only for exactly 1.
      // Examples: null gives Int.MAX_VALUE and false, 1 gives 1 and true, and 4 gives 4 and false.
      val maxLinesText = component.maxLines
      val maxLines = if (maxLinesText != null) maxLinesText.toInt() else Int.MAX_VALUE
      val singleLineText = component.maxLines
      val singleLine = singleLineText != null && singleLineText.toInt() == 1
      // onValueChange is rebuilt when listener compares as changed or the component field shows a
      // change. The Boolean or always calls impl.i(listener). The component side uses ||, so
      // impl.i(component) runs only when the field is not 4 and bit 8 is set. TextFieldValueChange
      // index 2 belongs to the fill variant, and the other branch uses index 3.
      val invalid = impl.i(listener) or ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component)))
      var onValueChange = impl.Q()
      if (invalid || onValueChange === empty) {
        onValueChange = TextFieldValueChange(listener, component, inputState, 2)
        impl.n0(onValueChange)
      }
      // TextFieldSlot indices 0 and 1 build two slot contents from the same component and
      // inputState. The field also receives rectangle, the same n3.y_2.b shape used for the column
      // background, together with singleLine and maxLines from above.
      j4.a(value, onValueChange as xs.l, fieldModifier, false, null,
        z2.d_2.d(1354089205, TextFieldSlot(component, inputState, 0), impl),
        z2.d_2.d(713960760, TextFieldSlot(component, inputState, 1), impl), null, keyboardOptions, keyboardActions,
        singleLine, maxLines, 0, rectangle, colors, impl, 806879616)
      impl.q(false)
    } else {
      // In the non-fill variant, y1_2.a gets one ComponentSlotContent(25, component) slot and no
      // singleLine or maxLines values; its colours and keyboard setup match the fill branch.
      impl.c0(-1313778276)
      val fieldModifier = k2.f(companion, 1.0f)
      val value = inputState.value as String
      val unfocusedColor = ThemeColors.secondaryText(!e2.e0_2.o(impl).g())
      val fieldBackground = e2.e0_2.o(impl).b()
      val colors = e2.v3_2.e(ThemeColors.primaryText(!e2.e0_2.o(impl).g()), fieldBackground, 0L, unfocusedColor, 0L,
        0L, 0L, impl, 2097114)
      val keyboardOptions = s1.t0_2(null,
        if (component.keyboardType == KeypadType.NumberPad) 3 else 1,
        toImeAction(component.keyboardAction), 115)
      val focusChanged = impl.i(focusManager)
      var firstAction = impl.Q()
      if (focusChanged || firstAction === empty) {
        firstAction = FocusKeyboardAction(focusManager, 2)
        impl.n0(firstAction)
      }
      val onFirstAction = firstAction as xs.l
      val focusChangedAgain = impl.i(focusManager)
      var secondAction = impl.Q()
      if (focusChangedAgain || secondAction === empty) {
        secondAction = FocusKeyboardAction(focusManager, 3)
        impl.n0(secondAction)
      }
      val onSecondAction = secondAction as xs.l
      val keyboardActions = s1.s0_2(onFirstAction, onSecondAction, null, null, 58)
      val invalid = impl.i(listener) or ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component)))
      var onValueChange = impl.Q()
      if (invalid || onValueChange === empty) {
        onValueChange = TextFieldValueChange(listener, component, inputState, 3)
        impl.n0(onValueChange)
      }
      y1_2.a(value, onValueChange as xs.l, fieldModifier, false, null,
        z2.d_2.d(-1602301425, ComponentSlotContent(25, component), impl), null, keyboardOptions, keyboardActions,
        0, 0, null, colors, impl, 12583296)
      impl.q(false)
    }
    // The hint row is a second node nested inside the column. It reuses nodeFactory and the setter
    // references captured for the column, and d1.w_2.x takes the place of the separate key-hash
    // and h-setter calls.
    val hintArrangement = j1.k_2.h(spacing)
    val hintModifier = j1.e_2.J(companion, Spacers.paddingHorizontal, 0.0f, 0.0f, 0.0f, 14)
    val rowMeasure = d2_2.a(hintArrangement, g3.c.V, impl, 6)
    val rowKeyHash = impl.T.hashCode()
    val rowLocalMap = impl.m()
    val rowMaterialized = g3.a_2.c(hintModifier, impl)
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, setMeasurePolicy)
    r2.p_2.B(rowLocalMap, impl, setLocalMap)
    d1.w_2.x(rowKeyHash, impl, setKeyHash, impl, applyOnAttach)
    r2.p_2.B(rowMaterialized, impl, setModifier)
    // The hint colour comes from textFieldColor, so the hint switches to the error colour as soon
    // as validateInput returns false for the current inputState value. It switches back when the
    // text becomes valid or unchecked.
    if (component.hint == null) {
      impl.c0(-1797937234)
      impl.q(false)
    } else {
      impl.c0(-1797937233)
      val displayHint = component.hint ?: "-"
      val hintStyle = e2.e0_2.q(impl).l_2
      v4_2.b(displayHint, null, textFieldColor(component, inputState, impl), 0L, null, null, 0L, null, 0L, 0, false,
        0, 0, hintStyle, impl, 0, 0, 65530)
      impl.q(false)
    }
    // The first q(true) closes the hint row and the second closes the outer column, matching the
    // two g0 calls in reverse order.
    impl.q(true)
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentRestartLambda(component, listener, changed, 2)
  }
}

/**
 * Maps a keyboard action name to an IME action code.
 */
public fun toImeAction(action: String?): Int {
  var finalRes: Int
  // lowercase() makes the match case-insensitive: "Search" and "SEARCH" give 3, "next" or "Next"
  // gives 6, and null, "done" or any other text falls through to 7. renderTextField passes
  // component.keyboardAction here for both of its field variants.
  var keyboardAction = action?.lowercase()
  if (keyboardAction == "search") {
    finalRes = 3
  } else if (keyboardAction == "next") {
    finalRes = 6
  } else {
    finalRes = 7
  }
  return finalRes
}

/**
 * Returns errorText only when validateInput answers false. A null answer (nothing checked) and a
 * true answer both give secondaryText. validateInput does its own c0 and q(false) pairing inside
 * this one, and every path here closes its c0 calls before returning.
 */
public fun textFieldColor(component: TextFieldComponent, inputState: r2.v0, composer: r2.l): Long {
  val impl = composer as r2.o_2
  impl.c0(1766398482)
  val color: Long
  if (validateInput(component, inputState, impl) == false) {
    impl.c0(837932516)
    color = ThemeColors.errorText(!(impl.k(e2.c0.a) as e2.b0_2).g())
    impl.q(false)
  } else {
    impl.c0(838005552)
    impl.q(false)
    color = ThemeColors.secondaryText(!(impl.k(e2.c0.a) as e2.b0_2).g())
  }
  impl.q(false)
  return color
}

/**
 * Returns null when the input is not checked, otherwise whether it is valid.
 */
public fun validateInput(component: TextFieldComponent, inputState: r2.v0, composer: r2.l): Boolean? {
  val impl = composer as r2.o_2
  impl.c0(1130934102)
  // maxLength gates every check: without it the result is null even when validationRegex is set.
  // With maxLength set, input longer than the limit gives false before the regex is consulted, and
  // an empty value gives null. Any other value is decided by the regex, or is true when there is
  // no regex. Example with maxLength 5 and regex "[0-9]+": "123" gives true, "12a" false, "123456"
  // false, and "" null.
  val maxLength = component.maxLength
  if (maxLength != null) {
    if ((inputState.value as String).length > maxLength.toInt()) {
      impl.q(false)
      return false
    }
    if ((inputState.value as String).length > 0) {
      val validationRegex = component.validationRegex
      if (validationRegex != null) {
        val value = inputState.value as String
        // Regex.matches requires the whole value to match, not just a substring, so "[0-9]+"
        // rejects "12a" even though "12" matches part of it. The pattern is compiled anew on each
        // call, and a malformed pattern makes the Regex constructor throw.
        val matches = Regex(validationRegex).matches(value)
        impl.q(false)
        return matches
      }
      impl.q(false)
      return true
    }
  }
  impl.q(false)
  return null
}

/**
 * Shows an optional icon and a text line side by side, then an optional subtitle below, all tinted
 * with one colour. text and subtitle are always compared (4/2 and 32/16). color is compared only
 * when defaults bit 4 is clear, and iconRes only when defaults bit 8 is clear. 0x6000 is added
 * unconditionally, so the fifth field never holds back the 0x2493 test.
 */
public fun renderLabelValue(
  text: String?,
  subtitle: String?,
  color: Long,
  iconRes: Int?,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(146621460)
  val dirtyText = changed or (if (impl.g(text)) 4 else 2) or (if (impl.g(subtitle)) 32 else 16)
  // A defaulted colour reports 128, as if unchanged. The colour field is cleared again further
  // down, once the default value has been resolved.
  val colorFlag = if ((defaults and 4) == 0 && impl.f(color)) 256 else 128
  val dirtyColor = dirtyText or colorFlag
  val iconDefault = defaults and 8
  var icon = iconRes
  val dirtyIcon = if (iconDefault != 0) {
    dirtyColor or 0xc00
  } else {
    dirtyColor or (if (impl.g(iconRes)) 2048 else 1024)
  }
  var dirty = dirtyIcon or 0x6000
  var textColor = color
  // Example: nothing changed and no defaults gives 2 + 16 + 128 + 1024 plus 0x6000. Masked with
  // 0x2493 that is 2 + 16 + 128 + 1024 + 8192 = 9362, so the second argument to impl.T is false.
  if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
    // The defaults are resolved between Y() and r(). If bit 1 of changed is set and C() is false,
    // a defaulted colour only has its field cleared. Otherwise a defaulted colour is read from
    // field q of the h1_2.a scheme with its field cleared by 0x380.inv(), and a defaulted icon
    // becomes null.
    impl.Y()
    if ((changed and 1) != 0 && !impl.C()) {
      impl.W()
      dirty = if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty
    } else {
      if ((defaults and 4) != 0) {
        textColor = (impl.k(h1_2.a) as g1_2).q
        dirty = dirty and 0x380.inv()
      }
      icon = if (iconDefault != 0) null else icon
    }
    impl.r()
    val verticalPadding = Spacers.paddingVertical
    val companion = g3.o_2.b
    val columnModifier = j1.e_2.J(companion, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
    val columnMeasure = j1.x_2.a(j1.k_2.h(Spacers.paddingMedium), g3.c.Y, impl, 6)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(columnModifier, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    val setMeasurePolicy = f4.g_2.f
    r2.p_2.B(columnMeasure, impl, setMeasurePolicy)
    val setLocalMap = f4.g_2.e
    r2.p_2.B(localMap, impl, setLocalMap)
    val setKeyHash = f4.g_2.g
    r2.p_2.v(impl, keyHash, setKeyHash)
    val applyOnAttach = f4.g_2.h
    r2.p_2.y(impl, applyOnAttach)
    val setModifier = f4.g_2.d
    r2.p_2.B(materialized, impl, setModifier)
    val centerVertically = g3.c.W
    val rowMeasure = d2_2.a(j1.k_2.h(verticalPadding), centerVertically, impl, 54)
    val rowKeyHash = impl.T.hashCode()
    val rowLocalMap = impl.m()
    val rowMaterialized = g3.a_2.c(companion, impl)
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, setMeasurePolicy)
    r2.p_2.B(rowLocalMap, impl, setLocalMap)
    d1.w_2.x(rowKeyHash, impl, setKeyHash, impl, applyOnAttach)
    r2.p_2.B(rowMaterialized, impl, setModifier)
    if (icon == null) {
      impl.c0(-73831468)
      impl.q(false)
    } else {
      impl.c0(-73831467)
      // (dirty shl 3) and 0x1c00 moves the colour field from 0x380 to 0x1c00, because textColor is
      // the fourth argument of a4_2.a; 0x188 supplies the bits for earlier arguments. The content
      // description comes from StringResolver.string with a constant.
      a4_2.a(IconResolver.painter(icon, impl, 0), StringResolver.string(impl, 2132018183),
        k2.q(companion, Spacers.paddingHorizontal), textColor, impl, 0x188 or ((dirty shl 3) and 0x1c00), 0)
      impl.q(false)
    }
    val typographyLocal = bb_2.a
    val textStyle = (impl.k(typographyLocal) as ab_2).i
    val colorFlags = dirty and 0x380
    // dirty and 0x38e hands over the text field (0xe) and the colour field (0x380) unchanged,
    // since text and textColor are the first and third arguments of j9_2.b. The subtitle call
    // below passes only the colour field, kept in colorFlags.
    j9_2.b(text, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, impl,
      dirty and 0x38e, 0, 131066)
    impl.c0(-73340118)
    impl.q(false)
    // This q(true) closes the icon-and-text row, so the subtitle that follows sits in the outer
    // column beneath it; the final q(true) closes that column.
    impl.q(true)
    if (subtitle == null) {
      impl.c0(-182605144)
      impl.q(false)
    } else {
      impl.c0(-182605143)
      j9_2.b(subtitle, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
        (impl.k(typographyLocal) as ab_2).k, impl, colorFlags, 0, 131066)
      impl.q(false)
    }
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    // LabelValueRestart receives textColor and icon after their defaults were resolved, along with
    // the original changed and defaults values.
    scope.d = LabelValueRestart(text, subtitle, textColor, icon, changed, defaults)
  }
}

/**
 * The TooltipAction found by the walk is stored in tooltipAction.a and handed to
 * RowContentLambda(2, tooltipState, tooltipAction) under ThemeScope.provide. When component.action
 * is null, or findNextAction returns null before any TooltipAction appears, nothing is stored in
 * tooltipAction.a.
 */
public fun renderTooltip(
  component: ListItem,
  listener: ChartEventListener,
  tooltipState: ra_2,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-453671583)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(tooltipState)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    val tooltipAction = kotlin.jvm.internal.x_2(0)
    // Follows the action chain up to the first tooltip action.
    var action: ChainedAction? = component.action
    while (action != null) {
      if (action is TooltipAction) {
        tooltipAction.a = action
        break
      }
      action = listener.findNextAction(action)
    }
    ThemeScope.provide(z2.d_2.d(1392613433, RowContentLambda(2, tooltipState, tooltipAction), impl), impl, 6)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = TripleArgRestart(changed, 26, component, listener, tooltipState)
  }
}

/**
 * Builds a top bar with e2.v_2.c from a TitleContentLambda(title, 15) slot, an optional navigation
 * slot and an actions slot. The background is topBarLight when g() of the e2.c0.a colours is true
 * and topBarDark otherwise. defaults bit 2 forces the navigation field to 0x30 and sets navigation
 * to null; defaults bit 4 forces the actions field to 0x180 and substitutes emptyTopBarActions.
 */
public fun renderTextButton(
  title: String?,
  navigationIcon: xs.p_2?,
  actions: xs.q_2?,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(815906486)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.g(title)) 4 else 2) or changed
  } else {
    changed
  }
  val navigationDefault = defaults and 2
  var navigation = navigationIcon
  if (navigationDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(navigationIcon)) 32 else 16)
  }
  val actionsDefault = defaults and 4
  var actionsContent = actions
  if (actionsDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(actions)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    if (navigationDefault != 0) {
      navigation = null
    }
    if (actionsDefault != 0) {
      actionsContent = emptyTopBarActions
    }
    val background = if ((impl.k(e2.c0.a) as e2.b0_2).g()) ThemeColors.topBarLight else ThemeColors.topBarDark
    val titleContent = z2.d_2.d(1187108986, TitleContentLambda(title, 15), impl)
    // dirty shl 3 moves navigation's field (0x70) to 0x380 and the actions field (0x380) to
    // 0x1c00, the third and fourth argument positions of e2.v_2.c; the 6 fills the field of
    // titleContent. Example: a changed navigation (32) becomes 256 after the shift.
    val shifted = dirty shl 3
    e2.v_2.c(titleContent, null, navigation, actionsContent, background, 0L, 0.0f, impl,
      (shifted and 0x380) or 6 or (shifted and 0x1c00), 98)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    // TopBarRestart keeps navigation and actionsContent after defaults were applied, so a
    // defaulted actions slot is recorded as emptyTopBarActions.
    scope.d = TopBarRestart(title, navigation, actionsContent, changed, defaults, 16)
  }
}

/**
 * Flips the Boolean in isSelected before notifying listener, so onActionTriggered runs with the
 * new value already stored. It then logs a "select" metric with a null third argument. The cast
 * throws if isSelected does not hold a Boolean.
 */
public fun toggleSelection(
  component: MultiSelectableComponent,
  isSelected: r2.v0,
  listener: ChartEventListener,
): Unit {
  isSelected.value = !(isSelected.value as Boolean)
  listener.onActionTriggered(component.action, component.id)
  listener.logMetric(component, "select", null)
}

/**
 * Reads image from the three row types that declare it; any other ListItem gives null. A row whose
 * image is null also gives null, so the result alone does not tell the two cases apart.
 */
public fun extractImage(item: ListItem): String? {
  var image: String?
  if (item is RowComponent) {
    image = item.image
  } else if (item is RowDescriptiveComponent) {
    image = item.image
  } else if (item is RowSlateComponent) {
    image = item.image
  } else {
    image = null
  }
  return image
}

/**
 * Lays out a full-width padded row and provides ButtonContainerContent through ThemeScope.provide.
 * The content receives whether children exist, a column estimate, the component, the listener, a
 * start time and an expanded state. The 0x30 field is computed from g3.o_2.b itself rather than
 * from an argument, and listener fills 0x180, so the usual 0x93/146 test applies.
 */
public fun renderButtonContainer(
  component: ButtonContainerComponent,
  listener: ChartEventListener,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1527112146)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  val companion = g3.o_2.b
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(companion)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(listener)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    // columns is the first element of lazyLoading.estimatedItemsPerRow. It is null when
    // lazyLoading is null, when the list is null, or when the list is empty.
    val estimatedItemsPerRow = component.lazyLoading?.estimatedItemsPerRow
    val columns = if (estimatedItemsPerRow != null) estimatedItemsPerRow.firstOrNull() else null
    var rememberedExpanded = impl.Q()
    val empty = r2.k_2.a
    // expanded starts as true and is created only when Q() returns the sentinel; later runs reuse
    // that holder whatever the component says.
    if (rememberedExpanded === empty) {
      rememberedExpanded = androidx.compose.runtime.d_2.j(true)
      impl.n0(rememberedExpanded)
    }
    val expanded = rememberedExpanded as r2.v0
    val children = component.children
    // hasChildren is false for a null children list and for an empty one.
    val hasChildren = !(children == null || children.isEmpty())
    var rememberedTime = impl.Q()
    // startTime is System.currentTimeMillis() taken when Q() first returned the sentinel. It is
    // reused on every later run, including runs with a different component, because it is checked
    // only against the sentinel.
    if (rememberedTime === empty) {
      rememberedTime = System.currentTimeMillis()
      impl.n0(rememberedTime)
    }
    val startTime = (rememberedTime as Number).toLong()
    val fillWidth = k2.f(companion, 1.0f)
    val verticalPadding = Spacers.paddingVertical
    val horizontalPadding = Spacers.paddingHorizontal
    val columnModifier = j1.e_2.J(fillWidth, horizontalPadding, verticalPadding, horizontalPadding, 0.0f, 8)
    val columnMeasure = d2_2.a(j1.k_2.h(verticalPadding), g3.c.V, impl, 6)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(columnModifier, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(columnMeasure, impl, f4.g_2.f)
    r2.p_2.B(localMap, impl, f4.g_2.e)
    r2.p_2.v(impl, keyHash, f4.g_2.g)
    r2.p_2.y(impl, f4.g_2.h)
    r2.p_2.B(materialized, impl, f4.g_2.d)
    ThemeScope.provide(z2.d_2.d(59309406,
      ButtonContainerContent(hasChildren, columns, component, listener, startTime, expanded), impl), impl, 6)
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed)
  }
}

/**
 * Picks one of six button layouts from ButtonType. Each layout caches its click handler through
 * Q() and n0 and rebuilds it when listener or component compare as changed. The mask layout
 * differs from the parameter order: modifier is compared in 0x30 and listener in 0x180.
 */
public fun renderButton(
  component: ButtonComponent,
  listener: ChartEventListener,
  modifier: g3.r_2?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1561893161)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(listener)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    // The type name is buttonType, else style, else an empty name. It is upper-cased and passed to
    // ButtonType.valueOf, and any name matching no constant falls back to ButtonType.DEFAULT
    // through the caught IllegalArgumentException.
    var buttonTypeName = component.buttonType ?: component.style ?: ""
    val buttonType = try {
      ButtonType.valueOf(buttonTypeName.uppercase())
    } catch (e: IllegalArgumentException) {
      ButtonType.DEFAULT
    }
    val empty = r2.k_2.a
    // The branch is chosen by ordinal, so the declaration order of the constants in ButtonType
    // decides which name gets which layout. An ordinal outside 0 to 5 reaches the throw.
    when (buttonType.ordinal) {
      0 -> {
        impl.c0(-1315086367)
        // Filled variant: ThemeColors.primary with onPrimary content, and a theme-dependent
        // background when disabled.
        val sizedModifier = buttonModifier(component, modifier, impl)
        val enabled = component.isEnabled
        val isLight = (impl.k(e2.c0.a) as e2.b0_2).g()
        val background = ThemeColors.primary
        val disabledBackground = if (!isLight) ThemeColors.buttonBackgroundDark else ThemeColors.buttonBackgroundLight
        val colors = e2.w_2.a(background, ThemeColors.onPrimary, disabledBackground, ThemeColors.disabledContent, impl,
          3126, 0)
        // The "row" style gets equal horizontal and vertical padding on both sides. Other styles
        // get paddingMedium on top and paddingMedium minus Spacers.hairline at the bottom.
        val contentPadding = if (component.style == "row") {
          val horizontal = Spacers.paddingHorizontal
          val vertical = Spacers.paddingVertical
          j1.y1_2(horizontal, vertical, horizontal, vertical)
        } else {
          val horizontal = Spacers.paddingHorizontal
          val medium = Spacers.paddingMedium
          val bottom = medium - Spacers.hairline
          j1.y1_2(horizontal, medium, horizontal, bottom)
        }
        val shape = r1.f_2.a(Spacers.paddingMedium)
        // Only a disabled button gets a border, 1 wide in ThemeColors.accent; enabled buttons pass
        // null.
        val border = if (!component.isEnabled) d1.p_2.a(1, ThemeColors.accent) else null
        val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
        val invalid = impl.i(listener) or componentChanged
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = ButtonClick(component, listener, 0)
          impl.n0(onClick)
        }
        e2.e0_2.a(onClick as xs.a_2, sizedModifier, enabled, null, shape, border, colors, contentPadding,
          z2.d_2.d(310524097, ButtonContent(component, 0), impl), impl, 805306368, 24)
        impl.q(false)
      }
      1 -> {
        impl.c0(-1308386988)
        // Overflow-menu variant: a clickable icon inside a box, plus a context menu when the
        // action asks for one. menuExpanded starts false and is created once. EllipsisClick
        // receives it, and ToggleStateLambda(3, menuExpanded) serves as the dismiss handler.
        var rememberedExpanded = impl.Q()
        if (rememberedExpanded === empty) {
          rememberedExpanded = androidx.compose.runtime.d_2.j(false)
          impl.n0(rememberedExpanded)
        }
        val menuExpanded = rememberedExpanded as r2.v0
        val boxMeasure = j1.q_2.d(g3.c.a, false)
        val keyHash = impl.T.hashCode()
        val localMap = impl.m()
        val companion = g3.o_2.b
        val materialized = g3.a_2.c(companion, impl)
        val nodeFactory = f4.g_2.b
        impl.g0()
        if (impl.S) {
          impl.l(nodeFactory)
        } else {
          impl.q0()
        }
        r2.p_2.B(boxMeasure, impl, f4.g_2.f)
        r2.p_2.B(localMap, impl, f4.g_2.e)
        r2.p_2.v(impl, keyHash, f4.g_2.g)
        r2.p_2.y(impl, f4.g_2.h)
        r2.p_2.B(materialized, impl, f4.g_2.d)
        val icon = gm.o8_2.a()
        val title = component.title
        val colorsLocal = e2.c0.a
        val tint = if (!(impl.k(colorsLocal) as e2.b0_2).g()) ThemeColors.iconDark else ThemeColors.iconLight
        val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))) or impl.i(listener)
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = EllipsisClick(component, listener, menuExpanded, 1)
          impl.n0(onClick)
        }
        val clickable = d1.p_2.m(companion, false, null, null, onClick as xs.a_2, 15)
        val verticalPadding = Spacers.paddingVertical
        // The icon's modifier is tagged with the string "ellipsis_button" through g4.h0_2.z, and
        // component.title is passed as the second argument of e2.g1_2.b.
        e2.g1_2.b(icon, title,
          g4.h0_2.z(j1.e_2.J(clickable, verticalPadding, verticalPadding, 0.0f, verticalPadding, 4), "ellipsis_button"),
          tint, impl, 0, 0)
        // The menu appears only for a ModalAction whose presentation is exactly "contextMenu"; any
        // other action, or a null one, draws the icon alone. isExpanded is read from menuExpanded
        // on each run, and the dismiss handler is cached without any argument check.
        val modalAction = component.action as? ModalAction
        if (modalAction == null) {
          impl.c0(-1046708762)
          impl.q(false)
        } else {
          impl.c0(-1046708761)
          if (modalAction.presentation == "contextMenu") {
            impl.c0(85011144)
            val isExpanded = menuExpanded.value as Boolean
            var onDismiss = impl.Q()
            if (onDismiss === empty) {
              onDismiss = ToggleStateLambda(3, menuExpanded)
              impl.n0(onDismiss)
            }
            n2.o_2.a(isExpanded, onDismiss as xs.a_2,
              g4.h0_2.z(k2.z(d1.p_2.f(companion, (impl.k(colorsLocal) as e2.b0_2).b(), n3.y_2.b), null, 3),
                "context_menu"), 0L, null, null, null, 0L, 0.0f, 0.0f,
              z2.d_2.d(224852552, ContextMenuContent(modalAction, listener, component, menuExpanded, 2), impl),
              impl, 48, 2040)
            impl.q(false)
          } else {
            impl.c0(88657178)
            impl.q(false)
          }
          impl.q(false)
        }
        // q(true) closes the box that holds the icon and menu, then q(false) ends this when arm.
        impl.q(true)
        impl.q(false)
      }
      2 -> {
        impl.c0(-1313552115)
        val sizedModifier = buttonModifier(component, modifier, impl)
        val enabled = component.isEnabled
        val isLight = (impl.k(e2.c0.a) as e2.b0_2).g()
        // Outlined variant: the same theme-dependent colour is used as the background whether the
        // button is enabled or disabled. The content and border both use ThemeColors.accent, and
        // the border is always present.
        val background = if (!isLight) ThemeColors.buttonBackgroundDark else ThemeColors.buttonBackgroundLight
        val disabledBackground = if (!isLight) ThemeColors.buttonBackgroundDark else ThemeColors.buttonBackgroundLight
        val accent = ThemeColors.accent
        val colors = e2.w_2.a(background, accent, disabledBackground, ThemeColors.disabledContent, impl, 3120, 0)
        val horizontal = Spacers.paddingHorizontal
        val medium = Spacers.paddingMedium
        val bottom = medium - Spacers.hairline
        val contentPadding = j1.y1_2(horizontal, medium, horizontal, bottom)
        val shape = r1.f_2.a(medium)
        val border = d1.p_2.a(1, accent)
        val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
        val invalid = impl.i(listener) or componentChanged
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = ButtonClick(component, listener, 3)
          impl.n0(onClick)
        }
        e2.e0_2.a(onClick as xs.a_2, sizedModifier, enabled, null, shape, border, colors, contentPadding,
          z2.d_2.d(-1763238088, ButtonContent(component, 1), impl), impl, 907542528, 24)
        impl.q(false)
      }
      3 -> {
        impl.c0(-1312089969)
        val sizedModifier = buttonModifier(component, modifier, impl)
        val enabled = component.isEnabled
        // Plain variant: colours come from e2.w_2.c, paddingSmall is applied on all four sides,
        // and there is no shape or border.
        val colors = e2.w_2.c(0L, impl, 7)
        val padding = Spacers.paddingSmall
        val contentPadding = j1.y1_2(padding, padding, padding, padding)
        val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
        val invalid = impl.i(listener) or componentChanged
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = ButtonClick(component, listener, 4)
          impl.n0(onClick)
        }
        e2.e0_2.a(onClick as xs.a_2, sizedModifier, enabled, null, null, null, colors, contentPadding,
          z2.d_2.d(597522809, ButtonContent(component, 2), impl), impl, 907567104, 40)
        impl.q(false)
      }
      4 -> {
        impl.c0(-1310621964)
        // Icon-button variants: a square of Spacers.minTouchTarget on each side, built from the
        // caller's modifier. ButtonClick is given (listener, component, …) here, the reverse of
        // the order used by the other variants, with index 1 in this arm and 2 in the next.
        val size = Spacers.minTouchTarget
        val listenerChanged = impl.i(listener)
        val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))) or listenerChanged
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = ButtonClick(listener, component, 1)
          impl.n0(onClick)
        }
        e2.e1_2.a(onClick as xs.a_2, k2.v(k2.c(modifier, 1.0f), size, size), component.isEnabled,
          z2.d_2.d(1873197198, IconButtonContent(component, 0), impl), impl, 24576, 8)
        impl.q(false)
      }
      5 -> {
        impl.c0(-1309567313)
        val size = Spacers.minTouchTarget
        val listenerChanged = impl.i(listener)
        val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))) or listenerChanged
        var onClick = impl.Q()
        if (invalid || onClick === empty) {
          onClick = ButtonClick(listener, component, 2)
          impl.n0(onClick)
        }
        e2.e1_2.a(onClick as xs.a_2, k2.v(k2.c(modifier, 1.0f), size, size), component.isEnabled,
          z2.d_2.d(-61009201, IconButtonContent(component, 1), impl), impl, 24576, 8)
        impl.q(false)
      }
      else -> throw d1.w_2.t(impl, 2035794179, false)
    }
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = TripleArgRestart(changed, 22, component, modifier, listener)
  }
}

/**
 * Returns a text size, not a colour. The "row" style gives 17 sp from TextUnits.sp; any other
 * style gives the value the code calls fontSize, read from the x4_2.b typography.
 */
public fun buttonContentColor(component: ButtonComponent, composer: r2.l): Long {
  val isRow = component.style == "row"
  val impl = composer as r2.o_2
  if (isRow) {
    impl.c0(1126857848)
    impl.q(false)
    return TextUnits.sp(17)
  }
  impl.c0(1126859134)
  val fontSize = (impl.k(x4_2.b) as w4_2).k.a.b
  impl.q(false)
  return fontSize
}

/**
 * Hands k2.j the larger of two values: the text size passed through B of the c5.c density, or
 * Spacers.minTouchTarget. The result is therefore never below minTouchTarget. Row-style buttons
 * also get k2.f(…, 1.0f), the fill-width modifier used throughout this file.
 */
public fun buttonModifier(component: ButtonComponent, modifier: g3.r_2?, composer: r2.l): g3.r_2 {
  if (component.style == "row") {
    val impl = composer as r2.o_2
    impl.c0(2143252551)
    val result = k2.f(k2.j(modifier,
      Math.max((impl.k(g4.h1_2.h) as c5.c).B(buttonContentColor(component, impl)), Spacers.minTouchTarget), 0.0f, 2),
      1.0f)
    impl.q(false)
    return result
  }
  val impl = composer as r2.o_2
  impl.c0(2143465800)
  // Same computation as the row branch without the width modifier. The typography value read here
  // is the same one buttonContentColor returns for non-row styles.
  val result = k2.j(modifier,
    Math.max((impl.k(g4.h1_2.h) as c5.c).B((impl.k(x4_2.b) as w4_2).k.a.b), Spacers.minTouchTarget), 0.0f, 2)
  impl.q(false)
  return result
}

/**
 * Places ComponentSlotContent(21, component) in e2.e0_2.h over the theme background with no
 * modifier. With a single argument the mask is 3, so the test is false only when the component
 * field reads 2 and bit 1 is clear, for example changed 0 with an unchanged component.
 */
public fun renderCardHealth(component: CardHealthComponent, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1433211631)
  val dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if (impl.T(dirty and 1, (dirty and 3) != 2)) {
    e2.e0_2.h(null, null, (impl.k(e2.c0.a) as e2.b0_2).b(), 0L, 0.0f,
      z2.d_2.d(1149184589, ComponentSlotContent(21, component), impl), impl, 1572864, 59)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = CardHealthRestart(component, changed, 7)
  }
}

/**
 * Draws CardContentLambda(component, listener, isDark, 4) in a full-width e2.e0_2.h whose modifier
 * carries the theme background and the rectangle shape. component may be null; it is still
 * compared and passed through.
 */
public fun renderStackBarChart(
  component: ChartStackBarComponent?,
  listener: ChartEventListener,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(26181923)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val colorsLocal = e2.c0.a
    // isDark is recomputed on each body run and captured by the content lambda.
    val isDark = !(impl.k(colorsLocal) as e2.b0_2).g()
    e2.e0_2.h(d1.p_2.f(k2.f(g3.o_2.b, 1.0f), (impl.k(colorsLocal) as e2.b0_2).b(), n3.y_2.b), null, 0L, 0L, 0.0f,
      z2.d_2.d(978377575, CardContentLambda(component, listener, isDark, 4), impl), impl, 1572864, 62)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed, 25)
  }
}

/**
 * Renders each item that is not hidden in its own box through renderActionItem, with a
 * DividerStyle.LineWithStartMargin divider after all but the last visible item. Filtering first
 * means the indices and the last-item check count only visible items. Example: items A, hidden B
 * and C give boxes for A and C and a single divider between them.
 */
public fun renderRows(components: List<ListItem>, listener: ChartEventListener, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-703636788)
  // Both arguments are compared with i on every call, whatever the caller's bits say, so the
  // incoming changed flags can only add to the result.
  val dirty = (if (impl.i(components)) 4 else 2) or changed or (if (impl.i(listener)) 32 else 16)
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    var visibleComponents = components.filter({ el -> !el.isHidden })
    visibleComponents.forEachIndexed { count, component ->
      val companion = g3.o_2.b
      val boxModifier: g3.r_2
      // Only a RowStatisticGridComponent in the first visible position gets the layout modifier
      // from LayoutModifierLambda(29), which is created once and reused. Every other item uses
      // g3.o_2.b unchanged.
      if (count == 0 && component is RowStatisticGridComponent) {
        impl.c0(1656282924)
        var rememberedLayout = impl.Q()
        if (rememberedLayout === r2.k_2.a) {
          rememberedLayout = LayoutModifierLambda(29)
          impl.n0(rememberedLayout)
        }
        boxModifier = d4.z_2.m(companion, rememberedLayout as xs.q_2)
        impl.q(false)
      } else {
        impl.c0(746176874)
        impl.q(false)
        boxModifier = companion
      }
      val boxMeasure = j1.q_2.d(g3.c.a, false)
      val keyHash = impl.T.hashCode()
      val localMap = impl.m()
      val materialized = g3.a_2.c(boxModifier, impl)
      val nodeFactory = f4.g_2.b
      impl.g0()
      if (impl.S) {
        impl.l(nodeFactory)
      } else {
        impl.q0()
      }
      r2.p_2.B(boxMeasure, impl, f4.g_2.f)
      r2.p_2.B(localMap, impl, f4.g_2.e)
      r2.p_2.v(impl, keyHash, f4.g_2.g)
      r2.p_2.y(impl, f4.g_2.h)
      r2.p_2.B(materialized, impl, f4.g_2.d)
      // The flags pass the listener field (0x70) through in place and set 0x180 for the modifier.
      // The component field is left at 0, so renderActionItem compares the component itself.
      renderActionItem(component, listener, j1.e_2.F(companion, Spacers.paddingHorizontal), impl,
        (dirty and 0x70) or (ListItem.`$stable` or 0x180), 0)
      impl.q(true)
      // The test is against the filtered list, so no divider follows the last visible item, and an
      // empty or all-hidden list draws nothing.
      if (count < visibleComponents.size - 1) {
        impl.c0(1656978099)
        renderDivider(DividerStyle.LineWithStartMargin, impl, 6)
        impl.q(false)
      } else {
        impl.c0(1657052096)
        impl.q(false)
      }
    }
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ListenerContentLambda(components, listener, changed, 28)
  }
}

/**
 * Header row of a collapsible section: a clickable full-width row holding the title and an icon
 * whose image and description depend on collapsed. CollapsibleClick(listener, component) handles
 * the click.
 */
public fun renderCollapsibleHeader(
  collapsed: r2.v0,
  component: CollapsibleSectionComponent,
  listener: ChartEventListener?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-141610830)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.g(collapsed)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(component) else impl.i(component)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(listener)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    val headerModifier = j1.e_2.F(k2.f(g3.o_2.b, 1.0f), Spacers.paddingHorizontal)
    val rememberedSource = impl.Q()
    val empty = r2.k_2.a
    // interactionSource reuses the value returned by Q() unless it is the sentinel; in that case
    // d1.w_2.i(impl) supplies it.
    val interactionSource = (if (rememberedSource === empty) d1.w_2.i(impl) else rememberedSource) as h1.k_2
    val listenerChanged = impl.i(listener)
    // Because component is the second parameter, its change check uses field 0x70 == 32 with bit
    // 0x40, instead of 0xe == 4 with bit 8.
    val invalid = ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && impl.i(component))) or listenerChanged
    var onClick = impl.Q()
    if (invalid || onClick === empty) {
      onClick = CollapsibleClick(listener, component)
      impl.n0(onClick)
    }
    val clickable = d1.p_2.k(headerModifier, interactionSource, null, false, null, null, onClick as xs.a_2, 28)
    val rowMeasure = d2_2.a(j1.k_2.a, g3.c.V, impl, 0)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(clickable, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, f4.g_2.f)
    r2.p_2.B(localMap, impl, f4.g_2.e)
    r2.p_2.v(impl, keyHash, f4.g_2.g)
    r2.p_2.y(impl, f4.g_2.h)
    r2.p_2.B(materialized, impl, f4.g_2.d)
    val title = component.title
    if (title == null) {
      impl.c0(-271881891)
      impl.q(false)
    } else {
      impl.c0(-271881890)
      if (!(1.0f > 0.0)) {
        k1.a_2.a("invalid weight; must be greater than zero")
      }
      val weight = j1.k1_2(1.0f, true)
      val titleStyle = (impl.k(x4_2.b) as w4_2).i
      v4_2.b(title, weight, 0L, 0L, null, null, 0L, b5.k_2(5), 0L, 2, false, 1, 0, titleStyle, impl, 0, 3120, 54780)
      impl.q(false)
    }
    impl.c0(-424401211)
    // The icon pair is chosen from collapsed.value on each run, one resource pair when collapsed
    // and the other when expanded. The painter and its description are resolved through
    // IconResolver and StringResolver.
    val icons = if (collapsed.value as Boolean) {
      Pair(2131230968, 2132018016)
    } else {
      Pair(2131231033, 2132017346)
    }
    val iconRes = icons.first
    val descriptionRes = icons.second
    val painter = IconResolver.painter(iconRes, impl, 0)
    val tint = ThemeColors.primaryText(!(impl.k(e2.c0.a) as e2.b0_2).g())
    e2.g1_2.a(painter, StringResolver.string(impl, descriptionRes), null, tint, impl, 8, 4)
    impl.q(false)
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = TripleArgRestart(changed, 23, collapsed, component, listener)
  }
}

/**
 * Renders a CollapsibleSectionComponent as an outer column. The column holds a clickable box (the
 * header and, when expanded, the children drawn through renderRows), followed by an optional
 * divider. Any other ListItem produces only an empty branch.
 */
public fun renderCollapsibleSection(
  component: ListItem,
  listener: ChartEventListener?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1360365498)
  var dirty = if ((changed and 6) == 0) {
    changed or (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2)
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val section = component as? CollapsibleSectionComponent
    if (section == null) {
      impl.c0(-662640547)
      impl.q(false)
    } else {
      impl.c0(-662640546)
      val collapsed = androidx.compose.runtime.d_2.j(section.collapsed)
      val top = j1.k_2.c
      val start = g3.c.Y
      val outerMeasure = j1.x_2.a(top, start, impl, 0)
      val keyHash = impl.T.hashCode()
      val localMap = impl.m()
      val companion = g3.o_2.b
      val materialized = g3.a_2.c(companion, impl)
      val nodeFactory = f4.g_2.b
      impl.g0()
      if (impl.S) {
        impl.l(nodeFactory)
      } else {
        impl.q0()
      }
      val setMeasurePolicy = f4.g_2.f
      r2.p_2.B(outerMeasure, impl, setMeasurePolicy)
      val setLocalMap = f4.g_2.e
      r2.p_2.B(localMap, impl, setLocalMap)
      val setKeyHash = f4.g_2.g
      r2.p_2.v(impl, keyHash, setKeyHash)
      val applyOnAttach = f4.g_2.h
      r2.p_2.y(impl, applyOnAttach)
      val setModifier = f4.g_2.d
      r2.p_2.B(materialized, impl, setModifier)
      val background = d1.p_2.f(companion, (impl.k(e2.c0.a) as e2.b0_2).b(), n3.y_2.b)
      // The box's click is enabled only when the section is enabled, has a target, and a listener
      // is present.
      val enabled = section.isEnabled && section.target != null && listener != null
      // onClick is rebuilt whenever section or listener compare as changed with i; the dirty bits
      // are not consulted here.
      val invalid = impl.i(section) or impl.i(listener)
      var onClick = impl.Q()
      if (invalid || onClick === r2.k_2.a) {
        onClick = CollapsibleClick(section, listener)
        impl.n0(onClick)
      }
      val boxModifier = d1.p_2.q(d1.p_2.m(background, enabled, null, null, onClick as xs.a_2, 14), 3)
      val topStart = g3.c.a
      val boxMeasure = j1.q_2.d(topStart, false)
      val boxKeyHash = impl.T.hashCode()
      val boxLocalMap = impl.m()
      val boxMaterialized = g3.a_2.c(boxModifier, impl)
      impl.g0()
      if (impl.S) {
        impl.l(nodeFactory)
      } else {
        impl.q0()
      }
      r2.p_2.B(boxMeasure, impl, setMeasurePolicy)
      r2.p_2.B(boxLocalMap, impl, setLocalMap)
      d1.w_2.x(boxKeyHash, impl, setKeyHash, impl, applyOnAttach)
      r2.p_2.B(boxMaterialized, impl, setModifier)
      val fillWidth = k2.f(companion, 1.0f)
      val innerMeasure = j1.x_2.a(top, start, impl, 0)
      val innerKeyHash = impl.T.hashCode()
      val innerLocalMap = impl.m()
      val innerMaterialized = g3.a_2.c(fillWidth, impl)
      impl.g0()
      if (impl.S) {
        impl.l(nodeFactory)
      } else {
        impl.q0()
      }
      r2.p_2.B(innerMeasure, impl, setMeasurePolicy)
      r2.p_2.B(innerLocalMap, impl, setLocalMap)
      d1.w_2.x(innerKeyHash, impl, setKeyHash, impl, applyOnAttach)
      r2.p_2.B(innerMaterialized, impl, setModifier)
      // Flag arithmetic for the header, whose parameters are (collapsed, section, listener).
      // CollapsibleSectionComponent.$stable shl 3 lands in the section's 0x30 field, and (dirty
      // shl 3) and 0x380 moves listener from 0x30 to 0x180. The collapsed field stays 0, so the
      // header compares it itself.
      renderCollapsibleHeader(collapsed, section, listener, impl,
        (CollapsibleSectionComponent.`$stable` shl 3) or ((dirty shl 3) and 0x380))
      // Children are drawn only when collapsed.value is false, children is not null and listener
      // is not null. Each missing condition opens and closes its own empty branch.
      if (!(collapsed.value as Boolean)) {
        impl.c0(-1045475765)
        val children = section.children
        if (children == null) {
          impl.c0(1949989654)
          impl.q(false)
        } else {
          impl.c0(1949989655)
          if (listener == null) {
            impl.c0(-1862084278)
            impl.q(false)
          } else {
            impl.c0(-1862084277)
            val paddedModifier = j1.e_2.J(companion, Spacers.paddingHorizontal, 0.0f, 0.0f, 0.0f, 14)
            val childBoxMeasure = j1.q_2.d(topStart, false)
            val childBoxKeyHash = impl.T.hashCode()
            val childBoxLocalMap = impl.m()
            val childBoxMaterialized = g3.a_2.c(paddedModifier, impl)
            impl.g0()
            if (impl.S) {
              impl.l(nodeFactory)
            } else {
              impl.q0()
            }
            r2.p_2.B(childBoxMeasure, impl, setMeasurePolicy)
            r2.p_2.B(childBoxLocalMap, impl, setLocalMap)
            d1.w_2.x(childBoxKeyHash, impl, setKeyHash, impl, applyOnAttach)
            r2.p_2.B(childBoxMaterialized, impl, setModifier)
            val childColumnMeasure = j1.x_2.a(top, start, impl, 0)
            val childColumnKeyHash = impl.T.hashCode()
            val childColumnLocalMap = impl.m()
            val childColumnMaterialized = g3.a_2.c(companion, impl)
            impl.g0()
            if (impl.S) {
              impl.l(nodeFactory)
            } else {
              impl.q0()
            }
            r2.p_2.B(childColumnMeasure, impl, setMeasurePolicy)
            r2.p_2.B(childColumnLocalMap, impl, setLocalMap)
            d1.w_2.x(childColumnKeyHash, impl, setKeyHash, impl, applyOnAttach)
            r2.p_2.B(childColumnMaterialized, impl, setModifier)
            // renderRows receives changed 0, so it compares both children and listener itself.
            renderRows(children, listener, impl, 0)
            m.a_2.r(impl, true, true, false)
          }
          impl.q(false)
        }
        impl.q(false)
      } else {
        impl.c0(1950505433)
        impl.q(false)
      }
      // These two q(true) calls close the inner column and then the clickable box, so the divider
      // below sits in the outer column after the whole header-and-children block.
      impl.q(true)
      impl.q(true)
      if (section.showDivider) {
        impl.c0(427487244)
        e2.e0_2.c(null, 0L, 0.0f, 0.0f, impl, 0, 15)
        impl.q(false)
      } else {
        impl.c0(427526645)
        impl.q(false)
      }
      // q(true) closes the outer column opened at the start of the section, and q(false) ends the
      // section branch.
      impl.q(true)
      impl.q(false)
    }
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = CollapsibleSectionRestart(component, listener, changed, 3)
  }
}

/**
 * Provides ActionBarContent(startTime, listener, component, action, modifier) through
 * ThemeScope.provide. Five fields are filled: component and action use bits 8 and 0x40 to choose g
 * or i, modifier is compared with g, listener with i, and startTime with f.
 */
public fun renderActionBar(
  component: ButtonContainerComponent?,
  action: ListItem?,
  modifier: g3.r_2?,
  listener: ChartEventListener?,
  startTime: Long,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(357282011)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(action) else impl.i(action)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.i(listener)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.f(startTime)) 16384 else 8192)
  }
  // Example: all five unchanged gives 2 + 16 + 128 + 1024 + 8192 = 9362, and 9362 and 0x2493 =
  // 9362, so the second argument to impl.T is false.
  if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
    ThemeScope.provide(z2.d_2.d(1149952435, ActionBarContent(startTime, listener, component, action, modifier), impl),
      impl, 6)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ActionBarRestart(component, action, modifier, listener, startTime, changed)
  }
}

/**
 * Draws an item, taking the tooltip path when isPresentingTooltip is true. Two cached
 * TooltipEffect objects go to r2.p_2.h. The first is paired with isPresentingTooltip and captures
 * component, coroutine scope and tooltip state; the second is paired with the tooltip's c() value
 * and captures the state, component and listener. When the flag is not true, the item goes
 * straight to renderComponent with the same modifier.
 */
public fun renderActionItem(
  component: ListItem,
  listener: ChartEventListener,
  modifier: g3.r_2?,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1639368020)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  val modifierDefault = defaults and 4
  var itemModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    // A defaulted modifier (defaults bit 4) becomes g3.o_2.b; its field was already forced to
    // 0x180 above without a comparison.
    if (modifierDefault != 0) {
      itemModifier = g3.o_2.b
    }
    val tooltipState = pa_2.f(48, impl, 5)
    var rememberedScope = impl.Q()
    val empty = r2.k_2.a
    if (rememberedScope === empty) {
      rememberedScope = r2.p_2.o(impl)
      impl.n0(rememberedScope)
    }
    val coroutineScope = rememberedScope as qt.x_2
    val presentingTooltip = component.isPresentingTooltip
    val componentFlags = dirty and 0xe
    // showInvalid mixes || with the Boolean or. The component part may stop early, but
    // impl.i(coroutineScope) and impl.i(tooltipState) are always called.
    val showInvalid = (componentFlags == 4 || ((dirty and 8) != 0 && impl.i(component))) or
      impl.i(coroutineScope) or impl.i(tooltipState)
    var showEffect = impl.Q()
    if (showInvalid || showEffect === empty) {
      showEffect = TooltipEffect(component, coroutineScope, tooltipState, null, 8)
      impl.n0(showEffect)
    }
    r2.p_2.h(presentingTooltip, impl, showEffect as xs.p_2)
    val tooltipVisible = tooltipState.c()
    // The dismiss effect is rebuilt when tooltipState, component or listener compare as changed.
    // It is handed to r2.p_2.h with tooltipVisible, the c() value read just above.
    val dismissInvalid = impl.i(tooltipState) or
      (componentFlags == 4 || ((dirty and 8) != 0 && impl.i(component))) or impl.i(listener)
    var dismissEffect = impl.Q()
    if (dismissInvalid || dismissEffect === empty) {
      dismissEffect = TooltipEffect(tooltipState, component, listener, null, 9)
      impl.n0(dismissEffect)
    }
    r2.p_2.h(tooltipVisible, impl, dismissEffect as xs.p_2)
    // isPresentingTooltip is compared with == true, so a false or null value takes the plain
    // renderComponent path.
    if (component.isPresentingTooltip == true) {
      impl.c0(341076131)
      pa_2.c(ja_2.b(-Spacers.paddingHorizontal, impl, 0),
        z2.d_2.d(90682404, TooltipContentLambda(16, component, listener), impl), tooltipState, null, false,
        z2.d_2.d(1785437964, TooltipAnchorContent(component, listener, itemModifier, 1), impl), impl, 102236208, 184)
      impl.q(false)
    } else {
      impl.c0(341811017)
      // renderComponent takes (component, listener, modifier) in the same order as this function,
      // so all three fields pass through without shifting.
      renderComponent(component, listener, itemModifier, impl,
        ListItem.`$stable` or componentFlags or (dirty and 0x70) or (dirty and 0x380))
      impl.q(false)
    }
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ActionItemRestart(component, listener, itemModifier, changed, defaults, 3)
  }
}

/**
 * Renders a dropdown: a full-width clickable e2.e0_2.h over the theme background, with merged
 * semantics and ScopedContentLambda(dropdownModifier, component, selectedLabel, 24) as content.
 * The listener here is an ActionDispatchKt, compared in 0x180, while the modifier uses 0x30.
 */
public fun renderDropdown(
  component: DropdownComponent,
  modifier: g3.r_2?,
  listener: ActionDispatchKt?,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1276766087)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  val modifierDefault = defaults and 2
  var dropdownModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(listener)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    val companion = g3.o_2.b
    // A defaulted modifier becomes g3.o_2.b with paddingHorizontal applied through j1.e_2.F; a
    // modifier passed by the caller is used as it is.
    if (modifierDefault != 0) {
      dropdownModifier = j1.e_2.F(companion, Spacers.paddingHorizontal)
    }
    val selectedLabel = kotlin.jvm.internal.x_2(0)
    selectedLabel.a = ""
    var rememberedInput = impl.Q()
    val empty = r2.k_2.a
    if (rememberedInput === empty) {
      rememberedInput = androidx.compose.runtime.d_2.j(component.input)
      impl.n0(rememberedInput)
    }
    val background = (impl.k(e2.c0.a) as e2.b0_2).b()
    // The click is enabled only when component.isEnabled is true and a listener is present.
    // ComponentClickLambda(17, listener, component) is rebuilt when either of them compares as
    // changed.
    val enabled = component.isEnabled && listener != null
    val invalid = impl.i(listener) or ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component)))
    var onClick = impl.Q()
    if (invalid || onClick === empty) {
      onClick = ComponentClickLambda(17, listener, component)
      impl.n0(onClick)
    }
    val clickable = k2.f(d1.p_2.m(companion, enabled, null, null, onClick as xs.a_2, 14), 1.0f)
    // MergeSemanticsLambda(14) is created once and never rebuilt, since its only check is against
    // the sentinel.
    var mergeSemantics = impl.Q()
    if (mergeSemantics === empty) {
      mergeSemantics = MergeSemanticsLambda(14)
      impl.n0(mergeSemantics)
    }
    e2.e0_2.h(n4.q_2.b(clickable, true, mergeSemantics as xs.l), null, background, 0L, 0.0f,
      z2.d_2.d(1605447875, ScopedContentLambda(dropdownModifier, component, selectedLabel, 24), impl), impl,
      1572864, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = DropdownRestart(component, dropdownModifier, listener, changed, defaults, 1)
  }
}

/**
 * Dispatches a ListItem on its runtime type to the matching render function. The branches are
 * tested top to bottom, so a type matching two tests takes the first. Each call gets its own c0
 * constant and a q(false), and the incoming fields are shifted to where each callee keeps them.
 */
public fun renderComponent(
  component: ListItem,
  listener: ChartEventListener,
  modifier: g3.r_2?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(877973434)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    when (component) {
      is ButtonComponent -> {
        impl.c0(1918886509)
        // renderButton keeps modifier in 0x30 and listener in 0x180. listener therefore moves from
        // 0x30 up three bits to 0x180, and modifier moves from 0x180 down to 0x30. Example: a
        // changed listener (32) becomes 256, and a changed modifier (256) becomes 32.
        renderButton(component, listener, modifier, impl,
          ((dirty shl 3) and 0x380) or (ListItem.`$stable` or (dirty and 0xe) or ((dirty shr 3) and 0x70)))
        impl.q(false)
      }
      is CardIconComponent -> {
        impl.c0(1918889551)
        CardIconUi.cardIcon(component, null, impl, (dirty and 0xe) or ListItem.`$stable`)
        impl.q(false)
      }
      is CollapsibleSectionComponent -> {
        impl.c0(1918892015)
        renderCollapsibleSection(component, listener, impl, (dirty and 0x70) or (ListItem.`$stable` or (dirty and 0xe)))
        impl.q(false)
      }
      is ChartStackBarComponent -> {
        impl.c0(1918895306)
        renderStackBarChart(component, listener, impl, (dirty and 0x70) or (ListItem.`$stable` or (dirty and 0xe)))
        impl.q(false)
      }
      is DropdownComponent -> {
        impl.c0(1918898287)
        // renderDropdown uses the same swapped layout, and its defaults argument of 0 means the
        // modifier passed here is used as given.
        renderDropdown(component, modifier, listener, impl,
          ListItem.`$stable` or (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shl 3) and 0x380), 0)
        impl.q(false)
      }
      is HeaderComponent, is HeaderSlateComponent -> {
        impl.c0(1918902147)
        HeaderUi.header(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is LabelComponent, is LabelActionComponent -> {
        impl.c0(1918905602)
        LabelUi.label(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is CardHealthComponent -> {
        impl.c0(1918908369)
        renderCardHealth(component, impl, (dirty and 0xe) or ListItem.`$stable`)
        impl.q(false)
      }
      is MultiSelectableComponent -> {
        impl.c0(1918910792)
        renderMultiSelectable(component, listener, impl, (dirty and 0x70) or (ListItem.`$stable` or (dirty and 0xe)))
        impl.q(false)
      }
      is RowComponent, is RowDescriptiveComponent, is RowSlateComponent -> {
        impl.c0(1918915146)
        // renderRowWithAction takes (component, listener, modifier) in order, so the three fields
        // pass through unshifted; defaults 0 keeps the modifier.
        renderRowWithAction(component, listener, modifier, impl,
          ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380), 0)
        impl.q(false)
      }
      is RowContainerComponent -> {
        impl.c0(1918918667)
        val children = component.children
        val rows = children ?: emptyList()
        val horizontal = Spacers.paddingHorizontal
        val small = Spacers.paddingSmall
        // A row container renders its children, or an empty list when they are null, with
        // paddingSmall and paddingHorizontal padding. 0x6c00 fills the spacing (0xc00) and
        // horizontal padding (0x6000) fields of renderRowContainer, leaving its components and
        // modifier fields for it to compare.
        renderRowContainer(rows, listener, j1.e_2.I(g3.o_2.b, small, horizontal, small, horizontal), horizontal,
          horizontal, impl, (dirty and 0x70) or 0x6c00)
        impl.q(false)
      }
      is RowButtonComponent -> {
        impl.c0(1918934630)
        renderRowButton(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is RowStatisticSectionedGridComponent -> {
        impl.c0(1918938038)
        renderSectionedStatisticGrid(component, listener, impl,
          ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is RowStatisticGridComponent -> {
        impl.c0(1918941645)
        renderRowStatisticGrid(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is SectionHeaderComponent -> {
        impl.c0(1918944852)
        renderSectionHeader(component, impl, ListItem.`$stable` or (dirty and 0xe))
        impl.q(false)
      }
      is StatisticComponent -> {
        impl.c0(1918947152)
        StatisticUi.statistic(component, null, impl, ListItem.`$stable` or (dirty and 0xe), 2)
        impl.q(false)
      }
      is TabBarComponent -> {
        impl.c0(1918949251)
        renderTabBar(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      is TextFieldComponent -> {
        impl.c0(1918952038)
        renderTextField(component, listener, impl, ListItem.`$stable` or (dirty and 0xe) or (dirty and 0x70))
        impl.q(false)
      }
      else -> {
        impl.c0(1918954410)
        // Any type not matched above draws an UnsupportedComponent placeholder, built from the
        // item's toString() and a message that includes component.type.
        UnsupportedComponent.render(component.toString(), "Unsupported component: " + component.type, 0L, impl, 0)
        impl.q(false)
      }
    }
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = TripleArgRestart(changed, 24, component, listener, modifier)
  }
}

/**
 * Lays statistics out in a full-width row of equal cells, each built with rowScope.c(companion,
 * 1.0f, true). With columnCount set, only the first columnCount items are considered and positions
 * past the list get empty cells. With columnCount null, every visible StatisticComponent gets a
 * cell.
 */
public fun renderStatisticList(components: List<ListItem>, columnCount: Int?, composer: r2.l, changed: Int): Unit {
  val topStart = g3.c.a
  val impl = composer as r2.o_2
  impl.e0(824007676)
  val dirty = (if (impl.i(components)) 4 else 2) or changed or (if (impl.g(columnCount)) 32 else 16)
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val companion = g3.o_2.b
    val fillWidth = k2.f(companion, 1.0f)
    val rowMeasure = d2_2.a(j1.k_2.h(Spacers.paddingVertical), g3.c.V, impl, 6)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(fillWidth, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, f4.g_2.f)
    r2.p_2.B(localMap, impl, f4.g_2.e)
    r2.p_2.v(impl, keyHash, f4.g_2.g)
    r2.p_2.y(impl, f4.g_2.h)
    r2.p_2.B(materialized, impl, f4.g_2.d)
    val rowScope = h2.a
    // rendered records which path ran: Unit after the fixed-column loop, null when columnCount is
    // null. A columnCount of 0 or below still counts as the fixed path, so it draws no cells and
    // the fallback loop does not run.
    val rendered: Unit?
    if (columnCount == null) {
      impl.c0(798484723)
      impl.q(false)
      rendered = null
    } else {
      impl.c0(798484724)
      impl.c0(-1775356857)
      // Fills a fixed number of columns, leaving empty cells past the end of the list.
      for (index in 0 until columnCount) {
        if (index < components.size) {
          impl.c0(127295958)
          // Within the column count, an item that is not a StatisticComponent, or is hidden,
          // produces no cell at all, so the row can hold fewer cells than columnCount. Example:
          // columnCount 3 with [statistic, hidden statistic] gives one filled cell and one empty
          // cell.
          val statistic = components[index] as? StatisticComponent
          if (statistic == null) {
            impl.c0(127295957)
            impl.q(false)
          } else {
            impl.c0(127295958)
            if (!statistic.isHidden) {
              impl.c0(819063879)
              val cell = rowScope.c(companion, 1.0f, true)
              val cellMeasure = j1.q_2.d(topStart, false)
              val cellKeyHash = impl.T.hashCode()
              val cellLocalMap = impl.m()
              val cellMaterialized = g3.a_2.c(cell, impl)
              val cellFactory = f4.g_2.b
              impl.g0()
              if (impl.S) {
                impl.l(cellFactory)
              } else {
                impl.q0()
              }
              r2.p_2.B(cellMeasure, impl, f4.g_2.f)
              r2.p_2.B(cellLocalMap, impl, f4.g_2.e)
              r2.p_2.v(impl, cellKeyHash, f4.g_2.g)
              r2.p_2.y(impl, f4.g_2.h)
              r2.p_2.B(cellMaterialized, impl, f4.g_2.d)
              StatisticUi.statistic(statistic, null, impl, StatisticComponent.`$stable`, 2)
              impl.q(true)
              impl.q(false)
            } else {
              impl.c0(819255118)
              impl.q(false)
            }
            impl.q(false)
          }
          impl.q(false)
        } else {
          impl.c0(127619257)
          val cell = rowScope.c(companion, 1.0f, true)
          val cellMeasure = j1.q_2.d(topStart, false)
          val cellKeyHash = impl.T.hashCode()
          val cellLocalMap = impl.m()
          val cellMaterialized = g3.a_2.c(cell, impl)
          val cellFactory = f4.g_2.b
          impl.g0()
          if (impl.S) {
            impl.l(cellFactory)
          } else {
            impl.q0()
          }
          r2.p_2.B(cellMeasure, impl, f4.g_2.f)
          r2.p_2.B(cellLocalMap, impl, f4.g_2.e)
          r2.p_2.v(impl, cellKeyHash, f4.g_2.g)
          r2.p_2.y(impl, f4.g_2.h)
          r2.p_2.B(cellMaterialized, impl, f4.g_2.d)
          impl.q(true)
          impl.q(false)
        }
      }
      impl.q(false)
      impl.q(false)
      rendered = Unit
    }
    // The fallback loop runs only when columnCount was null; the else arm opens and closes an
    // empty branch.
    if (rendered == null) {
      impl.c0(799136840)
      impl.c0(-1775335976)
      for (element in components) {
        val statistic = element as? StatisticComponent
        if (statistic == null) {
          impl.c0(1851415300)
          impl.q(false)
          continue
        }
        impl.c0(1851415301)
        if (!statistic.isHidden) {
          impl.c0(1125337863)
          val cell = rowScope.c(companion, 1.0f, true)
          val cellMeasure = j1.q_2.d(topStart, false)
          val cellKeyHash = impl.T.hashCode()
          val cellLocalMap = impl.m()
          val cellMaterialized = g3.a_2.c(cell, impl)
          val cellFactory = f4.g_2.b
          impl.g0()
          if (impl.S) {
            impl.l(cellFactory)
          } else {
            impl.q0()
          }
          r2.p_2.B(cellMeasure, impl, f4.g_2.f)
          r2.p_2.B(cellLocalMap, impl, f4.g_2.e)
          r2.p_2.v(impl, cellKeyHash, f4.g_2.g)
          r2.p_2.y(impl, f4.g_2.h)
          r2.p_2.B(cellMaterialized, impl, f4.g_2.d)
          StatisticUi.statistic(statistic, null, impl, StatisticComponent.`$stable`, 2)
          impl.q(true)
          impl.q(false)
        } else {
          impl.c0(1125513726)
          impl.q(false)
        }
        impl.q(false)
      }
      impl.q(false)
      impl.q(false)
    } else {
      impl.c0(-1775357821)
      impl.q(false)
    }
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = RowContentLambda(components, columnCount, changed, 0)
  }
}

/**
 * Shows value above label, both in a colour chosen from style. label has no comparison of its own.
 * value uses 32/16, style is compared by ordinal (null as -1) unless defaults bit 4 is set, and
 * modifier uses 2048/1024.
 */
public fun renderStatisticValue(
  label: String?,
  value: String,
  style: StatisticValueStyle?,
  modifier: g3.r_2,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-947056226)
  var dirty = (if (impl.g(value)) 32 else 16) or changed
  val styleDefault = defaults and 4
  if (styleDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.e(style?.ordinal ?: -1)) 256 else 128)
  }
  val dirtyAll = dirty or (if (impl.g(modifier)) 2048 else 1024)
  val valueStyle: StatisticValueStyle?
  if (impl.T(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
    // A defaulted style becomes StatisticValueStyle.DEFAULT. An explicit null style with defaults
    // bit 4 clear reaches !! and throws NullPointerException.
    valueStyle = if (styleDefault != 0) StatisticValueStyle.DEFAULT else style
    val ordinal = valueStyle!!.ordinal
    val textColor: Long
    // Ordinal 0 takes its colour from the i style of the x4_2.b typography. Ordinal 1 uses the
    // zero-value colour when value is exactly "0" and errorText for any other string, so "0.0"
    // gets errorText. Any other ordinal throws.
    if (ordinal != 0) {
      if (ordinal != 1) {
        throw d1.w_2.t(impl, 412039291, false)
      }
      impl.c0(412043625)
      if (value == "0") {
        impl.c0(412044110)
        textColor = if (!(impl.k(e2.c0.a) as e2.b0_2).g()) ThemeColors.zeroValueDark else ThemeColors.zeroValueLight
      } else {
        impl.c0(412045857)
        textColor = ThemeColors.errorText(!(impl.k(e2.c0.a) as e2.b0_2).g())
      }
      impl.q(false)
      impl.q(false)
    } else {
      impl.c0(412041795)
      textColor = (impl.k(x4_2.b) as w4_2).i.b()
      impl.q(false)
    }
    val columnMeasure = j1.x_2.a(j1.k_2.c, g3.c.Y, impl, 0)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(modifier, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(columnMeasure, impl, f4.g_2.f)
    r2.p_2.B(localMap, impl, f4.g_2.e)
    r2.p_2.v(impl, keyHash, f4.g_2.g)
    r2.p_2.y(impl, f4.g_2.h)
    r2.p_2.B(materialized, impl, f4.g_2.d)
    val typographyLocal = x4_2.b
    // (dirtyAll shr 3) and 0xe moves the value field from 0x70 to 0xe, since value is the first
    // argument of v4_2.b; the label call passes 6 instead of a compared field.
    v4_2.b(value, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
      (impl.k(typographyLocal) as w4_2).a, impl, (dirtyAll shr 3) and 0xe, 0, 65530)
    v4_2.b(label, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
      (impl.k(typographyLocal) as w4_2).l_2, impl, 6, 0, 65530)
    impl.q(true)
  } else {
    impl.W()
    // On the W() path, valueStyle keeps the caller's style, null included, and that is what
    // StatisticValueRestart receives.
    valueStyle = style
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = StatisticValueRestart(label, value, valueStyle, modifier, changed, defaults, 24)
  }
}

/**
 * Builds a clickable, semantics-merged search entry laid out by a cached ConstraintMeasurePolicy,
 * with SearchFieldContent as content. subtitle, hint, title, enabled and onClick are all compared
 * unconditionally. The icon field is set to 0x10000 and then cleared after the defaults step.
 */
public fun renderSearchField(
  subtitle: String,
  hint: String,
  title: String,
  enabled: Boolean,
  onClick: xs.a_2,
  iconRes: Int,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1175184814)
  val dirty = changed or (if (impl.g(subtitle)) 4 else 2) or (if (impl.g(hint)) 32 else 16) or
    (if (impl.g(title)) 256 else 128) or (if (impl.h(enabled)) 2048 else 1024) or
    (if (impl.i(onClick)) 16384 else 8192) or 0x10000
  var icon = iconRes
  // Example: all five unchanged gives 2 + 16 + 128 + 1024 + 8192 plus 0x10000. Masked with 0x12493
  // that is 74898, so the second argument to impl.T is false.
  if (impl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
    impl.Y()
    val resolvedDirty: Int
    // When bit 1 of changed is set and C() is false, the caller's iconRes is kept. On the other
    // path, icon is replaced by a fixed constant whatever iconRes was. Both paths clear the
    // 0x70000 field.
    if ((changed and 1) != 0 && !impl.C()) {
      impl.W()
      resolvedDirty = dirty and 0x70000.inv()
    } else {
      resolvedDirty = dirty and 0x70000.inv()
      icon = 2131231130
    }
    impl.r()
    val fillWidth = k2.f(g3.o_2.b, 1.0f)
    // ClickLambda(1, onClick) is rebuilt only when the onClick field reads 16384, meaning onClick
    // compared as changed.
    val onClickChanged = (0xe000 and resolvedDirty) == 16384
    val empty = r2.k_2.a
    var clickHandler = impl.Q()
    if (onClickChanged || clickHandler === empty) {
      clickHandler = ClickLambda(1, onClick)
      impl.n0(clickHandler)
    }
    val clickable = d1.p_2.m(fillWidth, false, null, null, clickHandler as xs.a_2, 15)
    var mergeSemantics = impl.Q()
    if (mergeSemantics === empty) {
      mergeSemantics = MergeSemanticsLambda(16)
      impl.n0(mergeSemantics)
    }
    val merged = n4.q_2.b(clickable, true, mergeSemantics as xs.l)
    // SemanticsTextLambda(subtitle, hint, 6) is rebuilt when the subtitle or hint field shows a
    // change; title does not take part.
    val textChanged = ((resolvedDirty and 0xe) == 4) or ((resolvedDirty and 0x70) == 32)
    var description = impl.Q()
    if (textChanged || description === empty) {
      description = SemanticsTextLambda(subtitle, hint, 6)
      impl.n0(description)
    }
    val described = n4.q_2.a(merged, description as xs.l)
    impl.c0(-1003410150)
    impl.c0(212064437)
    impl.q(false)
    val density = impl.k(g4.h1_2.h) as c5.c
    // Five helpers are created once each and never rebuilt: the measurer built from the density,
    // the constraint set, a holder starting at false, the layout scope built on that set, and a
    // trigger holder made with r2.e_2.y. The measure policy, the invalidation callback and
    // SearchFieldContent below all receive them.
    var rememberedMeasurer = impl.Q()
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = i5.l(density)
      impl.n0(rememberedMeasurer)
    }
    val measurer = rememberedMeasurer as i5.l
    var rememberedSet = impl.Q()
    if (rememberedSet === empty) {
      rememberedSet = i5.h_2()
      impl.n0(rememberedSet)
    }
    val constraintSet = rememberedSet as i5.h_2
    var rememberedReady = impl.Q()
    if (rememberedReady === empty) {
      rememberedReady = androidx.compose.runtime.d_2.j(false)
      impl.n0(rememberedReady)
    }
    val constraintsReady = rememberedReady as r2.v0
    var rememberedLayoutScope = impl.Q()
    if (rememberedLayoutScope === empty) {
      rememberedLayoutScope = i5.j_2(constraintSet)
      impl.n0(rememberedLayoutScope)
    }
    val layoutScope = rememberedLayoutScope as i5.j_2
    var rememberedTrigger = impl.Q()
    if (rememberedTrigger === empty) {
      rememberedTrigger = androidx.compose.runtime.d_2.i(Unit, r2.e_2.y)
      impl.n0(rememberedTrigger)
    }
    val remeasureTrigger = rememberedTrigger as r2.v0
    // The measure policy is rebuilt when the measurer compares as changed or impl.e(257) reports a
    // change; ConstraintSemantics is rebuilt on the measurer alone.
    val policyInvalid = impl.i(measurer) or impl.e(257)
    var rememberedPolicy = impl.Q()
    if (policyInvalid || rememberedPolicy === empty) {
      rememberedPolicy = ConstraintMeasurePolicy(remeasureTrigger, measurer, layoutScope, constraintsReady, 0)
      impl.n0(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as d4.t0_2
    var rememberedInvalidation = impl.Q()
    if (rememberedInvalidation === empty) {
      rememberedInvalidation = ConstraintInvalidation(constraintsReady, layoutScope, 0)
      impl.n0(rememberedInvalidation)
    }
    val onInvalidate = rememberedInvalidation as xs.a_2
    val measurerChanged = impl.i(measurer)
    var rememberedSemantics = impl.Q()
    if (measurerChanged || rememberedSemantics === empty) {
      rememberedSemantics = ConstraintSemantics(measurer, 0)
      impl.n0(rememberedSemantics)
    }
    d4.z_2.a(n4.q_2.b(described, false, rememberedSemantics as xs.l),
      z2.d_2.d(1200550679,
        SearchFieldContent(remeasureTrigger, constraintSet, onInvalidate, title, enabled, subtitle, hint, icon), impl),
      measurePolicy, impl, 48)
    impl.q(false)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = SearchFieldRestart(subtitle, hint, title, enabled, onClick, icon, changed)
  }
}

/**
 * A clickable row holding an image and an arrow toggles expanded through ToggleStateLambda(4,
 * expanded). MenuContent receives that state together with both callbacks, and is passed to
 * e2.e0_2.e along with a copy of the colours built from surface and a custom shapes object.
 */
public fun renderHelpBanner(
  onPrimaryAction: xs.a_2,
  onSecondaryAction: xs.a_2,
  modifier: g3.r_2?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1565555693)
  // onPrimaryAction and onSecondaryAction are compared with i on every call; 0x180 fills the
  // modifier field without a comparison.
  val dirty = (if (impl.i(onPrimaryAction)) 4 else 2) or changed or (if (impl.i(onSecondaryAction)) 32 else 16) or 0x180
  val bannerModifier: g3.r_2?
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    var rememberedExpanded = impl.Q()
    val empty = r2.k_2.a
    if (rememberedExpanded === empty) {
      rememberedExpanded = androidx.compose.runtime.d_2.j(false)
      impl.n0(rememberedExpanded)
    }
    val expanded = rememberedExpanded as r2.v0
    val boxMeasure = j1.q_2.d(g3.c.a, false)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val companion = g3.o_2.b
    val materialized = g3.a_2.c(companion, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    val setMeasurePolicy = f4.g_2.f
    r2.p_2.B(boxMeasure, impl, setMeasurePolicy)
    val setLocalMap = f4.g_2.e
    r2.p_2.B(localMap, impl, setLocalMap)
    val setKeyHash = f4.g_2.g
    r2.p_2.v(impl, keyHash, setKeyHash)
    val applyOnAttach = f4.g_2.h
    r2.p_2.y(impl, applyOnAttach)
    val setModifier = f4.g_2.d
    r2.p_2.B(materialized, impl, setModifier)
    var toggle = impl.Q()
    if (toggle === empty) {
      toggle = ToggleStateLambda(4, expanded)
      impl.n0(toggle)
    }
    val clickable = d1.p_2.m(companion, false, null, null, toggle as xs.a_2, 15)
    val centerVertically = g3.c.W
    val rowMeasure = d2_2.a(j1.k_2.a, centerVertically, impl, 48)
    val rowKeyHash = impl.T.hashCode()
    val rowLocalMap = impl.m()
    val rowMaterialized = g3.a_2.c(clickable, impl)
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, setMeasurePolicy)
    r2.p_2.B(rowLocalMap, impl, setLocalMap)
    d1.w_2.x(rowKeyHash, impl, setKeyHash, impl, applyOnAttach)
    r2.p_2.B(rowMaterialized, impl, setModifier)
    d1.p_2.c(IconResolver.painter(2131231054, impl, 0), StringResolver.string(impl, 2132017719), k2.q(companion, 28),
      null, null, 0.0f, null, impl, 392, 120)
    val arrowPainter = IconResolver.painter(2131230968, impl, 0)
    val arrowDescription = StringResolver.string(impl, 2132017557)
    val arrowModifier = j1.e_2.J(companion, Spacers.paddingIcon, 0.0f, 0.0f, 0.0f, 14)
    // ScopedContentLambda at the end receives g3.o_2.b from this path, and the caller's modifier
    // from the W() path.
    bannerModifier = companion
    e2.g1_2.a(arrowPainter, arrowDescription, arrowModifier, ThemeColors.dropdownIcon, impl, 3464, 0)
    impl.q(true)
    val colorsLocal = e2.c0.a
    val surface = (impl.k(colorsLocal) as e2.b0_2).b()
    val menuTextColor = ((impl.k(colorsLocal) as e2.b0_2).j.value as n3.s_2).a
    // menuShapes keeps entries a and c of the r2_2.a shapes and puts a Spacers.menuCornerRadius
    // shape in the middle position.
    val shapes = impl.k(r2_2.a) as q2_2
    val menuShape = r1.f_2.a(Spacers.menuCornerRadius)
    val smallShape = shapes.a
    val largeShape = shapes.c
    val menuShapes = q2_2(smallShape, menuShape, largeShape)
    e2.e0_2.e(e2.b0_2.a(impl.k(colorsLocal) as e2.b0_2, surface, 8159), null, menuShapes,
      z2.d_2.d(-2073368365, MenuContent(menuTextColor, expanded, onPrimaryAction, onSecondaryAction), impl), impl,
      3072, 2)
    impl.q(true)
  } else {
    impl.W()
    bannerModifier = modifier
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ScopedContentLambda(onPrimaryAction, onSecondaryAction, bannerModifier, changed)
  }
}

/**
 * Places ListenerContentLambda(29, component, listener) in a full-width e2.e0_2.h whose modifier
 * carries the theme background and the rectangle shape.
 */
public fun renderMultiSelectable(
  component: MultiSelectableComponent,
  listener: ChartEventListener,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-793057531)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    e2.e0_2.h(d1.p_2.f(k2.f(g3.o_2.b, 1.0f), (impl.k(e2.c0.a) as e2.b0_2).b(), n3.y_2.b), null, 0L, 0L, 0.0f,
      z2.d_2.d(1674969673, ListenerContentLambda(29, component, listener), impl), impl, 1572864, 62)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed, 26)
  }
}

/**
 * Draws the same surface as renderMultiSelectable, with RowButtonContentLambda(component,
 * listener, 3) as its content.
 */
public fun renderRowButton(
  component: RowButtonComponent,
  listener: ChartEventListener,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(1637418234)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    e2.e0_2.h(d1.p_2.f(k2.f(g3.o_2.b, 1.0f), (impl.k(e2.c0.a) as e2.b0_2).b(), n3.y_2.b), null, 0L, 0L, 0.0f,
      z2.d_2.d(-671308482, RowButtonContentLambda(component, listener, 3), impl), impl, 1572864, 62)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = RowButtonRestart(component, listener, changed, 1)
  }
}

/**
 * Lays out the visible items in a full-width row, spaced by spacing and padded with
 * horizontalPadding. The modifier argument is not applied to the row itself; it is passed to each
 * child's renderActionItem. Hidden items get neither a box nor a weight.
 */
public fun renderRowContainer(
  components: List<ListItem>,
  listener: ChartEventListener,
  modifier: g3.r_2?,
  spacing: Float,
  horizontalPadding: Float,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(628109204)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.i(components)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.d(spacing)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.d(horizontalPadding)) 16384 else 8192)
  }
  if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
    val companion = g3.o_2.b
    val rowModifier = j1.e_2.J(d1.p_2.f(k2.f(companion, 1.0f), (impl.k(e2.c0.a) as e2.b0_2).b(), n3.y_2.b),
      horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
    val rowMeasure = d2_2.a(j1.k_2.h(spacing), g3.c.V, impl, 0)
    val keyHash = impl.T.hashCode()
    val localMap = impl.m()
    val materialized = g3.a_2.c(rowModifier, impl)
    val nodeFactory = f4.g_2.b
    impl.g0()
    if (impl.S) {
      impl.l(nodeFactory)
    } else {
      impl.q0()
    }
    r2.p_2.B(rowMeasure, impl, f4.g_2.f)
    r2.p_2.B(localMap, impl, f4.g_2.e)
    r2.p_2.v(impl, keyHash, f4.g_2.g)
    r2.p_2.y(impl, f4.g_2.h)
    val iterator = g0.s1_2.n(impl, materialized, f4.g_2.d, -2120733931, components)
    while (iterator.hasNext()) {
      val component = iterator.next() as ListItem
      if (!component.isHidden) {
        impl.c0(1606527097)
        if (!(1.0f > 0.0)) {
          k1.a_2.a("invalid weight; must be greater than zero")
        }
        // Each visible item is weighted 1, and a HeaderComponent is weighted 10. Example: a header
        // beside two other items is weighted 10, 1 and 1.
        var weight = j1.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        // Headers take a larger share of the row.
        if (component is HeaderComponent) {
          if (!(10.0f > 0.0)) {
            k1.a_2.a("invalid weight; must be greater than zero")
          }
          weight = j1.k1_2(if (10.0f > Float.MAX_VALUE) Float.MAX_VALUE else 10.0f, true)
        }
        val boxMeasure = j1.q_2.d(g3.c.a, false)
        val boxKeyHash = impl.T.hashCode()
        val boxLocalMap = impl.m()
        val boxMaterialized = g3.a_2.c(weight, impl)
        val boxFactory = f4.g_2.b
        impl.g0()
        if (impl.S) {
          impl.l(boxFactory)
        } else {
          impl.q0()
        }
        r2.p_2.B(boxMeasure, impl, f4.g_2.f)
        r2.p_2.B(boxLocalMap, impl, f4.g_2.e)
        r2.p_2.v(impl, boxKeyHash, f4.g_2.g)
        r2.p_2.y(impl, f4.g_2.h)
        r2.p_2.B(boxMaterialized, impl, f4.g_2.d)
        // Children receive the container's listener and modifier fields unchanged in their
        // positions (0x70 and 0x380). Their component field is 0, so renderActionItem compares
        // each item itself.
        renderActionItem(component, listener, modifier, impl,
          ListItem.`$stable` or (dirty and 0x70) or (dirty and 0x380), 0)
        impl.q(true)
        impl.q(false)
      } else {
        impl.c0(1606845188)
        impl.q(false)
      }
    }
    impl.q(false)
    impl.q(true)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = RowContainerRestart(components, listener, modifier, spacing, horizontalPadding, changed)
  }
}

/**
 * Draws ComponentSlotContent(22, component) inside a clickable full-width surface when at least
 * one child is visible. With no visible child, or null children, it registers StatisticGridRestart
 * with index 0 and returns without drawing anything; otherwise the tail registers the same class
 * with index 1.
 */
public fun renderRowStatisticGrid(
  component: RowStatisticGridComponent,
  listener: ActionDispatchKt?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1445950073)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val children = component.children
    val hasVisibleChild = children != null && children.any { child -> !child.isHidden }
    if (!hasVisibleChild) {
      val scope = impl.u()
      if (scope != null) {
        scope.d = StatisticGridRestart(component, listener, changed, 0)
      }
      return
    }
    val fillWidth = k2.f(g3.o_2.b, 1.0f)
    // Clicks are enabled only when the component is enabled, has a target, and a listener is
    // present. ComponentClickLambda(20, component, listener) is rebuilt when listener or component
    // changes.
    val enabled = component.isEnabled && component.target != null && listener != null
    val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
    val invalid = impl.i(listener) or componentChanged
    var onClick = impl.Q()
    if (invalid || onClick === r2.k_2.a) {
      onClick = ComponentClickLambda(20, component, listener)
      impl.n0(onClick)
    }
    e2.e0_2.h(d1.p_2.m(fillWidth, enabled, null, null, onClick as xs.a_2, 14), null,
      (impl.k(e2.c0.a) as e2.b0_2).b(), 0L, 0.0f, z2.d_2.d(-1949424437, ComponentSlotContent(22, component), impl),
      impl, 1572864, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope == null) {
    return
  }
  scope.d = StatisticGridRestart(component, listener, changed, 1)
}

/**
 * Draws the same clickable surface as renderRowStatisticGrid without the visible-child check,
 * using SectionedGridLambda(component, listener, 3) as content and ComponentClickLambda index 21.
 */
public fun renderSectionedStatisticGrid(
  component: RowStatisticSectionedGridComponent,
  listener: ActionDispatchKt?,
  composer: r2.l,
  changed: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1049965233)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    val fillWidth = k2.f(g3.o_2.b, 1.0f)
    val enabled = component.isEnabled && component.target != null && listener != null
    val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
    val invalid = impl.i(listener) or componentChanged
    var onClick = impl.Q()
    if (invalid || onClick === r2.k_2.a) {
      onClick = ComponentClickLambda(21, component, listener)
      impl.n0(onClick)
    }
    e2.e0_2.h(d1.p_2.m(fillWidth, enabled, null, null, onClick as xs.a_2, 14), null,
      (impl.k(e2.c0.a) as e2.b0_2).b(), 0L, 0.0f, z2.d_2.d(-869479541, SectionedGridLambda(component, listener, 3), impl),
      impl, 1572864, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed, 27)
  }
}

/**
 * Draws a clickable full-width surface holding RowContentLambda(1, rowModifier, component). Unlike
 * the grid functions, no target is required: the click is enabled when the component is enabled
 * and a listener is present. A defaulted modifier (defaults bit 4) becomes null rather than
 * g3.o_2.b.
 */
public fun renderRowWithAction(
  component: ListItem,
  listener: ActionDispatchKt?,
  modifier: g3.r_2?,
  composer: r2.l,
  changed: Int,
  defaults: Int,
): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1960074968)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(listener)) 32 else 16)
  }
  val modifierDefault = defaults and 4
  var rowModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(modifier)) 256 else 128)
  }
  if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
    if (modifierDefault != 0) {
      rowModifier = null
    }
    val fillWidth = k2.f(g3.o_2.b, 1.0f)
    val enabled = component.isEnabled && listener != null
    val componentChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component))
    val invalid = impl.i(listener) or componentChanged
    var onClick = impl.Q()
    if (invalid || onClick === r2.k_2.a) {
      onClick = ComponentClickLambda(22, component, listener)
      impl.n0(onClick)
    }
    e2.e0_2.h(d1.p_2.m(fillWidth, enabled, null, null, onClick as xs.a_2, 14), null,
      (impl.k(e2.c0.a) as e2.b0_2).b(), 0L, 0.0f, z2.d_2.d(1177289060, RowContentLambda(1, rowModifier, component), impl),
      impl, 1572864, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = RowRestart(component, listener, rowModifier, changed, defaults, 1)
  }
}

/**
 * Search input whose text holder is seeded once from component.title, with null becoming an empty
 * string, wrapped in v4.v_2. A cached focus requester backs two SearchFocusCallback handlers:
 * index 0 on focus change, and index 1 in the third slot of s1.s0_2. SearchValueChange and
 * SearchTrailingIcon both receive the same holder, listener and component.
 */
public fun renderSearchBar(component: SearchBarComponent, listener: ChartEventListener?, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(878569533)
  val dirtyComponent = if ((changed and 6) == 0) {
    changed or (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2)
  } else {
    changed
  }
  val dirty = if ((changed and 0x30) == 0) dirtyComponent or (if (impl.i(listener)) 32 else 16) else dirtyComponent
  if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
    var rememberedValue = impl.Q()
    val empty = r2.k_2.a
    if (rememberedValue === empty) {
      rememberedValue = androidx.compose.runtime.d_2.j(v4.v_2(0L, 6, component.title ?: ""))
      impl.n0(rememberedValue)
    }
    val valueState = rememberedValue as r2.v0
    var rememberedFocus = impl.Q()
    if (rememberedFocus === empty) {
      rememberedFocus = l3.y_2()
      impl.n0(rememberedFocus)
    }
    val focusRequester = rememberedFocus as l3.y_2
    val value = valueState.value as v4.v_2
    val textStyle = TypographyDefaults.typography(6, AppFonts.fontFamily(impl)).i
    val focusable = l3.d_2.j(k2.f(g3.o_2.b, 1.0f), focusRequester)
    var onFocusChanged = impl.Q()
    if (onFocusChanged === empty) {
      onFocusChanged = SearchFocusCallback(focusRequester, 0)
      impl.n0(onFocusChanged)
    }
    val horizontal = Spacers.paddingHorizontal
    val fieldModifier = j1.e_2.J(l3.d_2.t(focusable, onFocusChanged as xs.l), horizontal, 0.0f, horizontal, 0.0f, 10)
    val keyboardOptions = s1.t0_2.a()
    var onSearch = impl.Q()
    if (onSearch === empty) {
      onSearch = SearchFocusCallback(focusRequester, 1)
      impl.n0(onSearch)
    }
    val keyboardActions = s1.s0_2(null, null, onSearch as xs.l, null, 47)
    val colorsLocal = e2.c0.a
    val textColor = ThemeColors.primaryText(!(impl.k(colorsLocal) as e2.b0_2).g())
    val unfocusedColor = ThemeColors.secondaryText(!(impl.k(colorsLocal) as e2.b0_2).g())
    val placeholderColor = ThemeColors.secondaryText(!(impl.k(colorsLocal) as e2.b0_2).g())
    val background = (impl.k(colorsLocal) as e2.b0_2).b()
    val accent = ThemeColors.accent
    val colors = e2.v3_2.e(textColor, background, ThemeColors.iconLight, accent, accent, unfocusedColor,
      placeholderColor, impl, 2092434)
    // onValueChange is rebuilt when listener or component compare as changed; until then the
    // SearchValueChange returned by Q() is reused.
    val invalid = impl.i(listener) or ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.i(component)))
    var onValueChange = impl.Q()
    if (invalid || onValueChange === empty) {
      onValueChange = SearchValueChange(valueState, listener, component)
      impl.n0(onValueChange)
    }
    val placeholder = z2.d_2.d(-1647323678, ComponentSlotContent(24, component), impl)
    val trailingIcon = z2.d_2.d(1242451940, SearchTrailingIcon(valueState, listener, component), impl)
    j4.b(value, onValueChange as xs.l, fieldModifier, false, textStyle, placeholder, searchBarLeadingIcon,
      trailingIcon, null, keyboardOptions, keyboardActions, true, 0, 0, null, colors, impl, 918552576)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = ComponentListenerRestart(component, listener, changed, 28)
  }
}

/**
 * Maps component.type to a SectionHeaderStyle, then picks the background, divider colour, text
 * colour and text style before drawing SectionHeaderContent in a full-width surface. Any type
 * other than the three listed, including null, gives Simple.
 */
public fun renderSectionHeader(component: SectionHeaderComponent, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(511971547)
  val dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) impl.g(component) else impl.i(component)) 4 else 2) or changed
  } else {
    changed
  }
  if (impl.T(dirty and 1, (dirty and 3) != 2)) {
    var headerStyle = when (component.type) {
      "sectionHeaderLarge" -> SectionHeaderStyle.SimpleLarge
      "marginSectionHeaderLarge" -> SectionHeaderStyle.MarginLarge
      "marginSectionHeader" -> SectionHeaderStyle.Margin
      else -> SectionHeaderStyle.Simple
    }
    // textStyle.a and textColor.a start as style i and primaryText. The when below may overwrite
    // them before SectionHeaderContent receives the two objects, while subtitleColor stays
    // primaryText for every style.
    val textStyle = kotlin.jvm.internal.x_2(0)
    textStyle.a = e2.e0_2.q(impl).i
    val textColor = kotlin.jvm.internal.w_2()
    textColor.a = ThemeColors.primaryText(!e2.e0_2.o(impl).g())
    val subtitleColor = ThemeColors.primaryText(!e2.e0_2.o(impl).g())
    val background: Long
    // The exact style "transparent" sets both the background and the divider colour to n3.s_2.g.
    // Any other style uses the theme background with dividerDark or dividerLight.
    if (component.style == "transparent") {
      impl.c0(-1916560442)
      impl.q(false)
      background = n3.s_2.g
    } else {
      impl.c0(-1916559227)
      background = e2.e0_2.o(impl).b()
      impl.q(false)
    }
    val dividerColor: Long
    if (component.style == "transparent") {
      impl.c0(-1916556410)
      impl.q(false)
      dividerColor = n3.s_2.g
    } else {
      impl.c0(-1916555834)
      dividerColor = if (!e2.e0_2.o(impl).g()) ThemeColors.dividerDark else ThemeColors.dividerLight
      impl.q(false)
    }
    // Simple and Margin switch to secondaryText and style j, SimpleLarge keeps primaryText with
    // style i, and MarginLarge keeps primaryText with style c. Example: type "marginSectionHeader"
    // gives Margin, hence secondaryText and style j.
    when (headerStyle) {
      SectionHeaderStyle.Simple -> {
        impl.c0(716414646)
        textColor.a = ThemeColors.secondaryText(!e2.e0_2.o(impl).g())
        textStyle.a = e2.e0_2.q(impl).j
        impl.q(false)
      }
      SectionHeaderStyle.SimpleLarge -> {
        impl.c0(716598011)
        impl.q(false)
      }
      SectionHeaderStyle.Margin -> {
        impl.c0(716652726)
        textColor.a = ThemeColors.secondaryText(!e2.e0_2.o(impl).g())
        textStyle.a = e2.e0_2.q(impl).j
        impl.q(false)
      }
      SectionHeaderStyle.MarginLarge -> {
        impl.c0(716837827)
        textStyle.a = e2.e0_2.q(impl).c
        impl.q(false)
      }
      else -> throw d1.w_2.t(impl, -1916553754, false)
    }
    e2.e0_2.h(k2.f(g3.o_2.b, 1.0f), null, background, 0L, 0.0f,
      z2.d_2.d(-1354565857, SectionHeaderContent(dividerColor, component, textColor, textStyle, subtitleColor, 1),
        impl), impl, 1572870, 58)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = SectionHeaderRestart(component, changed, 1)
  }
}

/**
 * Draws DividerContent(style, color, 1) using dividerDark when g() of the colours is false and
 * dividerLight when it is true. style is compared by ordinal, with null as -1, and only when the
 * caller left its bits clear.
 */
public fun renderDivider(style: DividerStyle?, composer: r2.l, changed: Int): Unit {
  val impl = composer as r2.o_2
  impl.e0(-1345199889)
  val dirty = if ((changed and 6) == 0) {
    (if (impl.e(style?.ordinal ?: -1)) 4 else 2) or changed
  } else {
    changed
  }
  if (impl.T(dirty and 1, (dirty and 3) != 2)) {
    val color = if (!(impl.k(e2.c0.a) as e2.b0_2).g()) ThemeColors.dividerDark else ThemeColors.dividerLight
    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(208684595, DividerContent(style, color, 1), impl), impl, 1572864, 63)
  } else {
    impl.W()
  }
  val scope = impl.u()
  if (scope != null) {
    scope.d = DividerRestart(style, changed, 1)
  }
}
