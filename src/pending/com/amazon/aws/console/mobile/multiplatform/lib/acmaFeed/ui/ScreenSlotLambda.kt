/*
 * Bundles many small UI bodies behind one Function3 so that one class can serve each of them.
 * Construction fixes which branch of invoke runs and stores that branch's inputs in the three
 * captured fields. Kinds 0 through 14 only cast their captures and forward them, together with the
 * three invoke arguments, to a screen-level function. Kinds 15 through 22 and the fallback branch
 * build their content inline against the r2.o_2 passed as p2. They gate on composerImpl.T and
 * otherwise call W(). The fields are set once, so a kind must be paired with captures of exactly
 * the types its branch casts to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import app.closures.m0
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.room.o0_2
import androidx.room.p0_2
import assistant.AssistantPanel
import app.ui.actions.e2_2
import callbacks.ClickLambda
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementScreenKt
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.PreferencesEditorLambda
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreenKt
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBarKt
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ChipListBottomSheetKt
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComponentUIKt
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPageKt
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostShowCostsAsSheetKt
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.SelectedStateSemantics
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.FeedbackScreenKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterScreenKt
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceBottomSheetKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipRepositoryLambda
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import dropdown.DropdownComponents
import dropdown.DropdownItem
import dropdown.DropdownLambda
import app.compose.EntryContentLambda
import app.ui.components.b0_2
import app.ui.components.c0
import app.ui.components.d1_2
import app.ui.components.f0_2
import app.ui.components.h0_2
import app.ui.components.u_2
import app.ui.components.v4_2
import app.ui.components.w4_2
import app.ui.components.x4_2
import fields.FieldContentLambda
import j1.d2_2
import j1.g2
import j1.k2
import j1.t0_2
import j1.y1_2
import labels.LabelSemanticsLambda
import app.composable.a1_2
import app.composable.c7_2
import app.composable.g7_2
import app.composable.j9_2
import app.composable.ra_2
import app.composable.v5_2
import app.composable.va_2
import app.composable.w7_2
import app.composable.z8_2
import onboarding.OnboardingController
import r2.k_2
import r2.o2_2
import r2.v0
import segments.SegmentOption
import app.ui.theme.Spacers
import app.composable.ThemeColors
import tooltips.TooltipContent
import app.util.StringResolver
import viewmodels.FilterViewModel
import viewmodels.SelectorViewModel

/** Merged composable lambda for several screens; [kind] selects the body that runs. */
class ScreenSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector read on every invoke; 0 through 22 have their own branches and any other
     * value, negative ones included, reaches the else branch that renders image states.
     */
    @JvmField
    val kind: Int

    /**
     * captured1, captured2 and captured3 are untyped on purpose: each branch casts them to its own
     * types, so the same field can be a List in one kind and a view model in another. A wrong
     * pairing fails with a cast exception only when invoke runs, not at construction.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    constructor(captured2: Function1<*, *>?, captured3: v0<*>?, captured1: Set<*>?) {
        // This constructor always produces kind 13, and its parameter order differs from the field
        // numbering. The v0 goes to captured3, the Set to captured1 and the Function1 to
        // captured2, which is exactly what the kind 13 branch casts them back to.
        kind = 13
        this.captured3 = captured3
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * p1 is the receiver or scope for the branch, p2 is the composer and p3 carries the Int flags.
     * Kinds 17, 18, 19 and 21 never read p1. Kinds 0 through 14 cast p3 as Int?, while the later
     * branches cast it as non-null Int, so a null p3 throws there. Every branch returns Unit or
     * the forwarded function's result, except the image-state fallback, which can return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Compared by identity (===) against each Q() result below. A match, or a reported input
        // change, makes the branch build a new object and pass it to n0; otherwise the Q() result
        // is cast and reused as is.
        val empty = k_2.a
        // Kinds 0 through 14 keep no state here: the arguments are passed through in the order
        // each target expects, which is not always captured1, captured2, captured3.
        return when (kind) {
            0 ->
                FeedScreenKt.lastRefreshedFooter(
                    captured1 as Long?,
                    captured2 as FeedViewModel,
                    captured3 as v0<*>,
                    p1 as m0,
                    p2 as r2.l,
                    p3 as Int?,
                )

            1 ->
                BillingAndCostManagementScreenKt.moreButtonMenuContent(
                    captured1 as BillingAndCostManagementViewModel,
                    captured2 as Function1<*, *>,
                    captured3 as v0<*>,
                    p1 as j1.z_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            2 ->
                BillsPageScreenKt.payerDropdownWrapper(
                    captured1 as List<*>,
                    captured2 as BillingPeriod,
                    captured3 as Function1<*, *>,
                    p1 as j1.z_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            // Unlike most forwarding kinds, this one casts captured3 to o2_2 rather than v0 and
            // takes a j1.t_2 as p1.
            3 ->
                CloudWatchAlarmListScreenKt.showAlarmListState(
                    captured1 as l1.z_2,
                    captured2 as Function1<*, *>,
                    captured3 as o2_2<*>,
                    p1 as j1.t_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            4 ->
                ACMASearchBarKt.renderCompactPlaceholder(
                    captured1 as String,
                    captured2 as String,
                    captured3 as ACMAColors.ExtendedColorScheme,
                    p1 as Function2<*, *, *>,
                    p2 as r2.l,
                    p3 as Int?,
                )

            5 ->
                ChipListBottomSheetKt.selectedFilterChipFlowItems(
                    captured1 as List<*>,
                    captured2 as Function1<*, *>,
                    captured3 as Function1<*, *>,
                    p1 as t0_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            6 ->
                ComponentUIKt.tooltipUIWithState(
                    captured1 as TooltipContent,
                    captured2 as OnboardingController,
                    captured3 as va_2,
                    p1 as ra_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            7 ->
                BillingAndCostManagementPageKt.renderHeader(
                    captured1 as Function1<*, *>,
                    captured2 as BillingAndCostManagementViewModel,
                    captured3 as () -> Any?,
                    p1 as j1.z_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            // Argument order is captured1, captured3, captured2 here: captured3 must hold the v0
            // and captured2 the color scheme.
            8 ->
                CostFilterSectionKt.valueSelectAllContent(
                    captured1 as List<*>,
                    captured3 as v0<*>,
                    captured2 as ACMAColors.ExtendedColorScheme,
                    p1 as l1.b_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            9 ->
                CostShowCostsAsSheetKt.costMetricSheetContent(
                    captured1 as List<*>,
                    captured2 as CostMetric,
                    captured3 as Function1<*, *>,
                    p1 as j1.z_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            10 ->
                ChatComponentsKt.expandableSection3(
                    captured1 as String,
                    captured2 as () -> Any?,
                    captured3 as g3.r_2,
                    p1 as l1.b_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            11 ->
                FeedbackScreenKt.feedbackTypeOption(
                    captured1 as g3.r_2,
                    captured2 as SnapshotStateList<*>,
                    captured3 as UtteranceFeedbackType,
                    p1 as l1.b_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            12 ->
                QuickFilterScreenKt.renderSelectedFilterList(
                    captured1 as List<*>,
                    captured2 as String,
                    captured3 as Function2<*, *, *>,
                    p1 as t0_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            // captured3 comes first because this kind is built by the three-argument constructor,
            // which puts the v0 into captured3.
            13 ->
                QuickFilterScreenKt.categoryMultiSelectOptionThirtySix(
                    captured3 as v0<*>,
                    captured1 as Set<*>,
                    captured2 as Function1<*, *>,
                    p1 as t0_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            14 ->
                ServiceBottomSheetKt.PageContentSheetContent(
                    captured1 as ServiceBottomSheetType,
                    captured2 as () -> Any?,
                    captured3 as OnboardingController,
                    p1 as j1.z_2,
                    p2 as r2.l,
                    p3 as Int?,
                )

            15 -> {
                // leadingContent may be null and takes a fallback path. titleContent and
                // actionsContent are cast non-null, so null captures for them throw before
                // anything is emitted.
                val leadingContent = captured1 as Function2<*, *, *>?
                val titleContent = captured2 as z2.c
                val actionsContent = captured3 as Function3<*, *, *, *>
                val rowScope = p1 as g2
                val composer = p2 as r2.l
                var changed = p3 as Int
                val verticalAlignment = g3.c.W
                // When bits 1 and 2 of changed are both clear, one of them is filled in from
                // composerImpl.g(rowScope): 4 when it returns true, 2 otherwise. The final flags
                // therefore always carry one of them.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.o_2).g(rowScope)) 4 else 2
                }
                // Worked cases: p3 = 0 becomes 2 or 4 above, and 2 and 0x13 = 2 or 4 and 0x13 = 0,
                // so hasChanges is true. p3 = 18 keeps its bits, and 18 and 0x13 = 18, so it is
                // false. p3 = 19 gives 19, which is true.
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as r2.o_2
                // Both the lowest flag bit and hasChanges go to T. When T returns false, the whole
                // row body is skipped and W() in the else runs instead.
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // Without leading content only j1.e_2.h runs, bracketed by c0 and q(false)
                    // with a different key than the other path. Each path therefore keeps its own
                    // c0/q(false) pair.
                    if (leadingContent == null) {
                        composerImpl.c0(-1394361313)
                        j1.e_2.h(e2.v_2.c, composerImpl)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-1394295686)
                        val leadingModifier = e2.v_2.d
                        val leadingPolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48)
                        // The key hash comes from the composer's T property, a Long, so this T is
                        // a field and not the T(...) method used as the gate above.
                        val leadingKeyHash = java.lang.Long.hashCode(composerImpl.T)
                        val leadingLocals = composerImpl.m()
                        val leadingMaterialized = g3.a_2.c(leadingModifier, composerImpl)
                        val leadingConstructor = f4.g_2.b
                        composerImpl.g0()
                        // S decides between l(constructor) and q0(). In either case the same B
                        // calls follow, in the fixed order policy, locals, key hash, materialized
                        // modifier, and this order repeats for every node built in this file.
                        if (composerImpl.S) {
                            composerImpl.l(leadingConstructor)
                        } else {
                            composerImpl.q0()
                        }
                        r2.p_2.B(leadingPolicy, composerImpl, f4.g_2.f)
                        r2.p_2.B(leadingLocals, composerImpl, f4.g_2.e)
                        val setLeadingKeyHash = f4.g_2.g
                        // The key hash is written only when S is true or when Q() differs from the
                        // hash just computed, so an unchanged hash is not written again.
                        if (composerImpl.S || composerImpl.Q() != leadingKeyHash) {
                            d1.w_2.w(leadingKeyHash, composerImpl, leadingKeyHash, setLeadingKeyHash)
                        }
                        r2.p_2.B(leadingMaterialized, composerImpl, f4.g_2.d)
                        val leadingAlpha = f0_2.a
                        // The background is read from the h0_2.a local and then tested against 0.5
                        // in a direction set by c0.a's g().
                        val leadingBackground = (composerImpl.k(h0_2.a) as n3.s_2).a
                        // Alpha depends on whether the background luminance fits the light or dark theme.
                        r2.p_2.a(
                            leadingAlpha.a(
                                if (
                                    if ((composerImpl.k(c0.a) as b0_2).g()) {
                                        // Worked case: with n3.y_2.v giving 0.7, a true g() makes
                                        // the test 0.7 > 0.5, which picks 1.0f. A false g() makes
                                        // it 0.7 < 0.5, which fails and picks 0.87f.
                                        n3.y_2.v(leadingBackground) > 0.5
                                    } else {
                                        n3.y_2.v(leadingBackground) < 0.5
                                    }
                                ) {
                                    1.0f
                                } else {
                                    0.87f
                                },
                            ),
                            leadingContent,
                            composerImpl,
                            8,
                        )
                        // Two closing calls end the non-null path: q(true) after the node block
                        // started by g0(), and then q(false), which pairs with the c0(-1394295686)
                        // above.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    }
                    // The title cell is always built, whatever leadingContent is. It goes through
                    // rowScope.c with 1.0f and true, built from k2.c on g3.o_2.b.
                    val titleModifier = rowScope.c(k2.c(g3.o_2.b, 1.0f), 1.0f, true)
                    val titlePolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48)
                    val titleKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val titleLocals = composerImpl.m()
                    val titleMaterialized = g3.a_2.c(titleModifier, composerImpl)
                    val titleConstructor = f4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(titleConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(titlePolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(titleLocals, composerImpl, f4.g_2.e)
                    val setTitleKeyHash = f4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != titleKeyHash) {
                        d1.w_2.w(titleKeyHash, composerImpl, titleKeyHash, setTitleKeyHash)
                    }
                    r2.p_2.B(titleMaterialized, composerImpl, f4.g_2.d)
                    // The title slot is wrapped by z2.d_2.d around e2.t_2(titleContent, 0) and
                    // rendered with the value of x4_2.b's field f. q(true) right after matches the
                    // title g0().
                    v4_2.a(
                        (composerImpl.k(x4_2.b) as w4_2).f,
                        z2.d_2.d(1206983395, e2.t_2(titleContent, 0), composerImpl),
                        composerImpl,
                        48,
                    )
                    composerImpl.q(true)
                    val actionsAlpha = f0_2.a
                    val actionsBackground = (composerImpl.k(h0_2.a) as n3.s_2).a
                    // Same test as the leading alpha but with lower outputs. A value of 0.7 with a
                    // true g() gives 0.74f, and with a false g() it gives 0.6f. The actions are
                    // wrapped in u_2 and passed with flag 56 instead of 8.
                    r2.p_2.a(
                        actionsAlpha.a(
                            if (
                                if ((composerImpl.k(c0.a) as b0_2).g()) {
                                    n3.y_2.v(actionsBackground) > 0.5
                                } else {
                                    n3.y_2.v(actionsBackground) < 0.5
                                }
                            ) {
                                0.74f
                            } else {
                                0.6f
                            },
                        ),
                        z2.d_2.d(-1033635954, u_2(actionsContent, 0), composerImpl),
                        composerImpl,
                        56,
                    )
                } else {
                    // Runs when T reports nothing to emit; no content, state or node calls happen
                    // on this path.
                    composerImpl.W()
                }
                Unit
            }

            16 -> {
                // items must be an ArrayList, anchorState a d1_2 and description a String. content
                // arrives as p1 and is also used to fill the change bits.
                val items = captured1 as ArrayList<*>
                val anchorState = captured2 as d1_2
                val description = captured3 as String
                val content = p1 as Function2<*, *, *>
                val composer = p2 as r2.l
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.o_2).i(content)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // delayMillis depends only on how many elements e5.a_2.a(items) returns. One
                    // element gives 0, and zero or two or more give 75. Both specs use the same
                    // delay.
                    val delayMillis = if (e5.a_2.a(items).size != 1) 75 else 0
                    // Fades and scales the content in once it is shown.
                    val alphaEasing = b1.y_2.d
                    val alphaSpec = e2_2(150, delayMillis, alphaEasing)
                    // onAnimationEnd is rebuilt when either check reports a change, here i(null)
                    // or i(anchorState). It wraps anchorState in TooltipRepositoryLambda tag 9.
                    val onAnimationEndChanged = composerImpl.i(null) or composerImpl.i(anchorState)
                    var rememberedOnAnimationEnd = composerImpl.Q()
                    if (onAnimationEndChanged || rememberedOnAnimationEnd === empty) {
                        rememberedOnAnimationEnd = TooltipRepositoryLambda(9, anchorState)
                        composerImpl.n0(rememberedOnAnimationEnd)
                    }
                    val onAnimationEnd = rememberedOnAnimationEnd as () -> Any?
                    var rememberedAlpha = composerImpl.Q()
                    // The starting value 0.0f is applied only when Q() yields the empty marker.
                    // Later recompositions reuse the same b1.b_2 instead of restarting from zero.
                    if (rememberedAlpha === empty) {
                        rememberedAlpha = b1.c.a(0.0f)
                        composerImpl.n0(rememberedAlpha)
                    }
                    val alpha = rememberedAlpha as b1.b_2
                    val alphaKey: Boolean = true
                    // The effect is rebuilt when the alpha holder, the constant true, the spec or
                    // onAnimationEnd checks report a change. Only the alpha effect receives
                    // onAnimationEnd; the scale effect below does not.
                    val alphaEffectChanged =
                        composerImpl.i(alpha) or composerImpl.h(true) or composerImpl.i(alphaSpec) or
                            composerImpl.g(onAnimationEnd)
                    var alphaEffect = composerImpl.Q()
                    if (alphaEffectChanged || alphaEffect === empty) {
                        alphaEffect = o0_2(alpha, true, alphaSpec, onAnimationEnd, null, 2)
                        composerImpl.n0(alphaEffect)
                    }
                    r2.p_2.h(alphaKey, composerImpl, alphaEffect as Function2<*, *, *>)
                    val alphaState = alpha.c_3
                    val scaleEasing = b1.y_2.a
                    val scaleSpec = e2_2(150, delayMillis, scaleEasing)
                    var rememberedScale = composerImpl.Q()
                    if (rememberedScale === empty) {
                        // The scale holder starts at 0.8f, but only the first time, on the same
                        // empty-marker rule as the alpha holder.
                        rememberedScale = b1.c.a(0.8f)
                        composerImpl.n0(rememberedScale)
                    }
                    val scale = rememberedScale as b1.b_2
                    val scaleKey: Boolean = true
                    val scaleEffectChanged =
                        composerImpl.i(scale) or composerImpl.h(true) or composerImpl.i(scaleSpec)
                    var scaleEffect = composerImpl.Q()
                    if (scaleEffectChanged || scaleEffect === empty) {
                        // The scale effect is rebuilt from scale, true and scaleSpec only, and is
                        // passed null where the alpha effect gets its callback.
                        scaleEffect = p0_2(scale, true, scaleSpec, null, 1)
                        composerImpl.n0(scaleEffect)
                    }
                    r2.p_2.h(scaleKey, composerImpl, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.c_3
                    // The current scale value is passed twice, as the first two arguments, and the
                    // alpha value as the third. All three are read from the b_2 states' .value, so
                    // each new value they report is read on the next run of this block.
                    val layerModifier = n3.y_2.r(
                        (scaleState.b.value as Number).toFloat(),
                        (scaleState.b.value as Number).toFloat(),
                        (alphaState.b.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064,
                    )
                    // Semantics are rebuilt when the checks on true, description or null report a
                    // change. PreferencesEditorLambda tag 2 carries description and true.
                    val semanticsChanged = composerImpl.h(true) or composerImpl.g(description) or composerImpl.i(null)
                    var rememberedSemantics = composerImpl.Q()
                    if (semanticsChanged || rememberedSemantics === empty) {
                        rememberedSemantics = PreferencesEditorLambda(2, description, true)
                        composerImpl.n0(rememberedSemantics)
                    }
                    val semanticsModifier = n4.q_2.b(layerModifier, false, rememberedSemantics as Function1<*, *>)
                    // The box is laid out with j1.q_2.d(g3.c.a, false) and the semantics modifier,
                    // so animation and semantics both apply to it.
                    val boxPolicy = j1.q_2.d(g3.c.a, false)
                    val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g3.a_2.c(semanticsModifier, composerImpl)
                    val boxConstructor = f4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(boxConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(boxLocals, composerImpl, f4.g_2.e)
                    val setBoxKeyHash = f4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != boxKeyHash) {
                        d1.w_2.w(boxKeyHash, composerImpl, boxKeyHash, setBoxKeyHash)
                    }
                    r2.p_2.B(boxMaterialized, composerImpl, f4.g_2.d)
                    // content is invoked inside the box with only the low change bits (changed and
                    // 0xe), which carry the result of the i(content) check above.
                    d1.w_2.y(changed and 0xe, content, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            17 -> {
                // options must be a ks.e_2 so its entries can be looped over. viewModel is a
                // SelectorViewModel and expanded is the v0 handed to each click handler.
                val options = captured1 as ks.e_2<*, *>
                val viewModel = captured2 as SelectorViewModel
                val expanded = captured3 as v0<*>
                val composer = p2 as r2.l
                val changed = p3 as Int
                // p1 is never read here, so no bits are added. p3 = 16 gives 16 and 0x11 = 16, so
                // hasChanges is false. p3 = 17 gives 17, and p3 = 0 gives 0, both true.
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // One row per entry, in the map's iteration order. An empty map emits nothing
                    // but still takes the T path.
                    for (entry in options.entries) {
                        val text = z2.d_2.d(-916867190, EntryContentLambda(entry, 0), composerImpl)
                        val invalid = composerImpl.i(entry) or composerImpl.i(viewModel)
                        var rememberedClick = composerImpl.Q()
                        // The click handler is rebuilt when the entry or the view model check
                        // reports a change. expanded is captured at build time and is not part of
                        // that check.
                        if (invalid || rememberedClick === empty) {
                            // Tag 4 selects the ClickLambda body used with SelectorViewModel; the
                            // FilterViewModel branch below builds the same class with tag 14.
                            rememberedClick = ClickLambda(entry, viewModel, expanded, 4)
                            composerImpl.n0(rememberedClick)
                        }
                        // Each row's two slots come from EntryContentLambda tags 0 and 1 on the
                        // same entry, passed in positions one and four.
                        n2.o_2.b(
                            text,
                            rememberedClick as () -> Any?,
                            null,
                            z2.d_2.d(-506959218, EntryContentLambda(entry, 1), composerImpl),
                            false,
                            null,
                            null,
                            composerImpl,
                            24582,
                            492,
                        )
                    }
                } else {
                    composerImpl.W()
                }
                Unit
            }

            18 -> {
                // The order differs from the field numbering: captured1 is the view model,
                // captured2 the DropdownItem and captured3 the expanded v0.
                val viewModel = captured1 as SelectorViewModel
                val expanded = captured3 as v0<*>
                val item = captured2 as DropdownItem
                val composer = p2 as r2.l
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // The click handler is rebuilt only when the view model check reports a
                    // change. DropdownLambda tag 9 does not receive item or expanded.
                    val viewModelChanged = composerImpl.i(viewModel)
                    var rememberedClick = composerImpl.Q()
                    if (viewModelChanged || rememberedClick === empty) {
                        rememberedClick = DropdownLambda(viewModel, 9)
                        composerImpl.n0(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Any?
                    val modifier = g3.o_2.b
                    // The clickable modifier goes on the outer box. The row inside carries padding
                    // and semantics, so the whole box area takes the click.
                    val clickableModifier = d1.p_2.m(modifier, false, null, null, onClick, 15)
                    val boxPolicy = j1.q_2.d(g3.c.a, false)
                    val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g3.a_2.c(clickableModifier, composerImpl)
                    val constructor = f4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = f4.g_2.f
                    r2.p_2.B(boxPolicy, composerImpl, setMeasurePolicy)
                    val setLocals = f4.g_2.e
                    r2.p_2.B(boxLocals, composerImpl, setLocals)
                    val setKeyHash = f4.g_2.g
                    // This branch writes the key hash through r2.p_2.v and r2.p_2.y rather than
                    // the inline S/Q() test used in kinds 15 and 16; the row below uses d1.w_2.x
                    // for the same step.
                    r2.p_2.v(composerImpl, boxKeyHash, setKeyHash)
                    val applyKeyHash = f4.g_2.h
                    r2.p_2.y(composerImpl, applyKeyHash)
                    val setModifier = f4.g_2.d
                    r2.p_2.B(boxMaterialized, composerImpl, setModifier)
                    // The label is resolved on every run from a fixed resource id and is used
                    // three times: as g4.h0_2.z's argument, as the semantics input and as the
                    // displayed text.
                    val label = StringResolver.getString(composerImpl, 2132017988)
                    val taggedModifier = g4.h0_2.z(modifier, label)
                    val horizontalPadding = Spacers.horizontalPadding
                    val verticalPadding = Spacers.verticalPadding
                    val rowModifier = k2.f(j1.e_2.G(taggedModifier, horizontalPadding, verticalPadding), 1.0f)
                    val labelChanged = composerImpl.g(label)
                    var rememberedSemantics = composerImpl.Q()
                    // Rebuilt only when the label check reports a change. expanded is captured but
                    // not checked, so the first SelectedStateSemantics built for a label keeps the
                    // v0 it was given.
                    if (labelChanged || rememberedSemantics === empty) {
                        rememberedSemantics = SelectedStateSemantics(label, expanded)
                        composerImpl.n0(rememberedSemantics)
                    }
                    val semanticsModifier = n4.q_2.b(rowModifier, true, rememberedSemantics as Function1<*, *>)
                    val verticalAlignment = g3.c.W
                    val rowPolicy = d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = g3.a_2.c(semanticsModifier, composerImpl)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        // The row node reuses the constructor and setter fields read for the box,
                        // so both nodes go through the same f4.g_2 members.
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy)
                    r2.p_2.B(rowLocals, composerImpl, setLocals)
                    d1.w_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.p_2.B(rowMaterialized, composerImpl, setModifier)
                    DropdownComponents.itemIcon(item, null, expanded, composerImpl, 432)
                    val labelModifier = j1.e_2.J(modifier, verticalPadding, 0.0f, 0.0f, 0.0f, 14)
                    var rememberedLabelSemantics = composerImpl.Q()
                    // No inputs are checked here, so LabelSemanticsLambda tag 5 is built only when
                    // Q() yields the empty marker and is reused afterwards.
                    if (rememberedLabelSemantics === empty) {
                        rememberedLabelSemantics = LabelSemanticsLambda(5)
                        composerImpl.n0(rememberedLabelSemantics)
                    }
                    j9_2.b(
                        label,
                        n4.q_2.a(labelModifier, rememberedLabelSemantics as Function1<*, *>),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        262140,
                    )
                    // The two q(true) calls follow the two g0() node starts, row first and then
                    // box. The divider after them is therefore emitted outside the box.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    DropdownComponents.itemDivider(modifier, composerImpl, 6)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            19 -> {
                // All three captures are required and none are checked for changes here. They go
                // straight to AssistantPanel.chatContent with ObnoDorViewModel.$stable as its
                // flags.
                val viewModel = captured1 as ObnoDorViewModel
                val onClose = captured2 as () -> Any?
                val identity = captured3 as Identity
                val composer = p2 as r2.l
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // The box's modifier is built from k2.c with Spacers.panelHeight on g3.o_2.b,
                    // so the chat content is placed inside a node built from that value.
                    val panelModifier = k2.c(g3.o_2.b, Spacers.panelHeight)
                    val boxPolicy = j1.q_2.d(g3.c.a, false)
                    val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g3.a_2.c(panelModifier, composerImpl)
                    val constructor = f4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(boxLocals, composerImpl, f4.g_2.e)
                    r2.p_2.v(composerImpl, boxKeyHash, f4.g_2.g)
                    r2.p_2.y(composerImpl, f4.g_2.h)
                    r2.p_2.B(boxMaterialized, composerImpl, f4.g_2.d)
                    AssistantPanel.chatContent(viewModel, onClose, identity, null, composerImpl, ObnoDorViewModel.`$stable`)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            20 -> {
                // value, interactionSource and colors must be v4.v_2, h1.k_2 and z8_2.
                // innerTextField arrives as p1 and fills the change bits just like the scope in
                // kind 15.
                val value = captured1 as v4.v_2
                val interactionSource = captured2 as h1.k_2
                val colors = captured3 as z8_2
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as r2.l
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.o_2).i(innerTextField)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    val textFieldDefaults = v5_2.a
                    // Only value.a.b is passed on as text. contentPadding uses 0f on all four
                    // sides.
                    val text = value.a.b
                    val noPadding = 0f
                    val contentPadding = y1_2(noPadding, noPadding, noPadding, noPadding)
                    // The container slot is built from FieldContentLambda tag 24 with the same
                    // interaction source and colors passed to b below.
                    val container = z2.d_2.d(769667466, FieldContentLambda(24, interactionSource, colors), composerImpl)
                    // Flags move the two change bits up by three places and OR in fixed bits.
                    // After the fill above, changed = 4 gives (4 shl 3) and 0x70 = 0x20, so the
                    // flags are 0x36da0. changed = 2 gives 0x10, so they are 0x36d90.
                    textFieldDefaults.b(
                        text,
                        innerTextField,
                        true,
                        true,
                        v4.d0_2.a,
                        interactionSource,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        colors,
                        contentPadding,
                        container,
                        composerImpl,
                        ((changed shl 3) and 0x70) or 0x36d80,
                        14352384,
                        16320,
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }

            21 -> {
                // Same row loop as kind 17, but against FilterViewModel. Each row uses
                // EntryContentLambda tags 2 and 3 and ClickLambda tag 14.
                val options = captured1 as ks.e_2<*, *>
                val viewModel = captured2 as FilterViewModel
                val expanded = captured3 as v0<*>
                val composer = p2 as r2.l
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    for (entry in options.entries) {
                        val text = z2.d_2.d(239505166, EntryContentLambda(entry, 2), composerImpl)
                        val invalid = composerImpl.i(entry) or composerImpl.i(viewModel)
                        var rememberedClick = composerImpl.Q()
                        if (invalid || rememberedClick === empty) {
                            rememberedClick = ClickLambda(entry, viewModel, expanded, 14)
                            composerImpl.n0(rememberedClick)
                        }
                        n2.o_2.b(
                            text,
                            rememberedClick as () -> Any?,
                            null,
                            z2.d_2.d(-2041322614, EntryContentLambda(entry, 3), composerImpl),
                            false,
                            null,
                            null,
                            composerImpl,
                            24582,
                            492,
                        )
                    }
                } else {
                    composerImpl.W()
                }
                Unit
            }

            22 -> {
                // options must be an Array<SegmentOption>, and captured3 is a v0 read through its
                // o2_2 type for .value. rowScope is p1 as w7_2.
                val options = captured1 as Array<SegmentOption>
                val onSelect = captured2 as Function1<*, *>
                val selected: o2_2<*> = captured3 as v0<*>
                val rowScope = p1 as w7_2
                val composer = p2 as r2.l
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.o_2).g(rowScope)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    var index = 0
                    for (option in options) {
                        val nextIndex = index + 1
                        // Uses equals against the current value, which is read on every run, so
                        // the selection mark follows selected without rebuilding the click
                        // handler.
                        val isSelected = selected.value == option
                        // index runs from 0 up to options.size - 1. With three options, c7_2.d
                        // gets (0, 3), (1, 3) and (2, 3), which lets each position get its own
                        // shape.
                        val shape = c7_2.d(index, options.size, composerImpl)
                        val segmentColors = c7_2.c(
                            ThemeColors.segmentSelectedContainer,
                            ThemeColors.segmentSelectedContent,
                            composerImpl,
                        )
                        // The click handler is rebuilt when onSelect or the option's ordinal
                        // reports a change. It captures onSelect, the option and selected under
                        // ClickLambda tag 17.
                        val invalid = composerImpl.g(onSelect) or composerImpl.e(option.ordinal)
                        var rememberedClick = composerImpl.Q()
                        if (invalid || rememberedClick === empty) {
                            rememberedClick = ClickLambda(onSelect, option, selected, 17)
                            composerImpl.n0(rememberedClick)
                        }
                        // Flags pass only the rowScope change bits (changed and 0xe). Each
                        // segment's label comes from a1_2 tag 23 for that option.
                        g7_2.a(
                            rowScope,
                            isSelected,
                            rememberedClick as () -> Any?,
                            shape,
                            null,
                            false,
                            segmentColors,
                            null,
                            null,
                            null,
                            z2.d_2.d(-1312748560, a1_2(23, option), composerImpl),
                            composerImpl,
                            changed and 0xe,
                            48,
                            984,
                        )
                        // index only advances after the segment is emitted, so the current
                        // segment's shape uses its own 0-based position.
                        index = nextIndex
                    }
                } else {
                    composerImpl.W()
                }
                Unit
            }

            else -> {
                // loading and success may be null, in which case their state falls back to
                // w9.o_2.c. error is cast non-null, so a null captured3 throws here even when no
                // error state occurs.
                val loading = captured1 as Function4<Any?, Any?, Any?, Any?, Any?>?
                val success = captured2 as Function4<Any?, Any?, Any?, Any?, Any?>?
                val error = captured3 as z2.c
                val imageScope = p1 as w9.u_2
                val composer = p2 as r2.l
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The image scope supplies the change bits, as the row scope does in kind 15.
                    // A false g(imageScope) leaves bit 2 set.
                    changed = changed or if ((composer as r2.o_2).g(imageScope)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(changed and 1, hasChanges)) {
                    // The state is read through androidx.compose.runtime.d_2.b from the scope's
                    // b.m0, and the branch depends on its concrete w9 subtype.
                    val state =
                        androidx.compose.runtime.d_2.b((imageScope as w9.r_2).b.m0, composerImpl).value as w9.g_2
                    // Slots that were not supplied fall back to the default image content.
                    when (state) {
                        is w9.e_2 -> {
                            // Every path through this when leaves one c0 without its own q(false).
                            // The shared q(false) after the when closes that last c0 in all four
                            // handled cases.
                            if (loading == null) {
                                composerImpl.c0(1623695669)
                                composerImpl.q(false)
                                composerImpl.c0(1576407562)
                                w9.o_2.c(imageScope, null, null, null, null, null, 0.0f, null, false, composerImpl, changed and 0xe)
                            } else {
                                composerImpl.c0(1576397282)
                                // A supplied slot is called with the scope, the state and the
                                // scope bits. It gets the same state object the when matched, so
                                // the slot can read its fields.
                                loading(imageScope, state, composerImpl, changed and 0xe)
                                composerImpl.q(false)
                                composerImpl.c0(1624022037)
                            }
                        }

                        is w9.f_2 -> {
                            if (success == null) {
                                composerImpl.c0(1623788917)
                                composerImpl.q(false)
                                composerImpl.c0(1576407562)
                                w9.o_2.c(imageScope, null, null, null, null, null, 0.0f, null, false, composerImpl, changed and 0xe)
                            } else {
                                composerImpl.c0(1576400290)
                                success(imageScope, state, composerImpl, changed and 0xe)
                                composerImpl.q(false)
                                composerImpl.c0(1624022037)
                            }
                        }

                        is w9.d_2 -> {
                            composerImpl.c0(1576403106)
                            // There is no default path for this state; error always runs.
                            error.invoke(imageScope, state, composerImpl, changed and 0xe)
                            composerImpl.q(false)
                            composerImpl.c0(1624022037)
                        }

                        is w9.c -> {
                            composerImpl.c0(1576407562)
                            w9.o_2.c(imageScope, null, null, null, null, null, 0.0f, null, false, composerImpl, changed and 0xe)
                        }

                        else -> {
                            // Any state that is not one of the four subtypes calls t9.d_2.m() and
                            // returns null straight away, before the shared q(false) below.
                            t9.d_2.m()
                            return null
                        }
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                Unit
            }
        }
    }

    /**
     * The second parameter goes to captured3. Because v0<*>? is more specific than Any?, Kotlin
     * resolves a call with a v0 second argument to this overload and not the next one, which keeps
     * it in captured3.
     */
    constructor(captured1: Any?, captured3: v0<*>?, captured2: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured2 = captured2
    }

    /**
     * Fields are stored in plain order. Any kind may be built this way as long as each capture
     * matches that branch's casts.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }
}
