/*
 * Bundles six different composable bodies behind one two-argument function object. Each
 * constructor records a case number in caseIndex and stores its arguments in the same seven
 * untyped slots plus the enabled flag. invoke() then switches on that number, casts the slots back
 * to the types that body expects, and calls it with the composer and change flags it receives.
 * Cases 0, 1, 2 and 5 forward straight to other composables. Cases 3 and 4 carry their own body: a
 * full-width column that hosts an optional drag handle above caller content, and a title whose
 * text style is blended between two styles. Because a slot's meaning depends on caseIndex, each
 * constructor and its invoke() branch must agree on slot order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import android.view.View
import app.ui.actions.AnimatableVector
import animation.AnimatedState
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import composable.ComposableLambda
import composable.ComposableLambdas
import concurrency.LaunchScope
import foundation.ClickModifiers
import foundation.ColumnLayout
import foundation.NodeKeyUpdater
import functions.ComposableSlot
import functions.Function1
import functions.Function2
import functions.VoidAction
import graphics.ColorValue
import graphics.ModifierLayers
import graphics.TimestampSettingsBuilder
import handlers.IndexedLambda
import app.a2ui.json.JsonPointerModel
import layout.Arrangements
import layout.BorderSpec
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.InsetModifiers
import layout.Insets
import layout.SizeModifiers
import material.ActionDispatcher
import app.composable.ActionState
import material.AnalyticsEvent
import app.composable.ButtonLayout
import material.DismissSemantics
import app.compose.lambdas.DispatchingLambda
import material.DragHandleBox
import app.composable.ItemSlot
import material.LabelActionSwitchMap
import material.SheetController
import material.SheetDismissAction
import app.composable.TitleContent
import nodes.ComposeNodeConstants
import runtime.Composer
import runtime.ComposerRuntime
import runtime.ComposerUtils
import runtime.SlotMarkers
import runtime.TrackEvent
import runtime.ValueState
import semantics.SemanticsModifiers
import app.terminal.FeedSheetKt
import stdlib.Unit
import typography.TypeStyle
import typography.TypeStyles
import uicore.Alignments
import uicore.Modifier
import uicore.ModifierCompanion
import uicore.ModifierMaterializer
import uikit.ContentStyleProvider
import uikit.FeedTitleLambda
import uikit.StringResources
import uikit.TextSlot
import uinode.NodeSetters

/**
 * Acts as a composable taking (composer, changedFlags); which body runs is fixed at construction
 * and never changes afterwards.
 */
class FeedScreenLambda : Function2<Any?, Any?, Any?> {

    // Selects which composable body invoke() runs
    val caseIndex: Int
    /**
     * Slot meaning changes per case: the column scope in case 0, the click action in case 1, the
     * item slot in case 2, the animatable vector in case 3, the start style in case 4 and the
     * title string in case 5.
     */
    val capturedX: Any?
    val capturedY: Any?
    val enabled: Boolean
    val capturedC: Any?
    val capturedF: Any?
    val capturedI: Any?
    val capturedN: Any?
    val capturedT: Any?

    constructor(
        scope: ColumnLayout,
        header: Function2<Any?, Any?, Any?>,
        enabled: Boolean,
        definition: UiDefinition,
        pointerModel: JsonPointerModel,
        model: FeedViewModel,
        config: FeedViewModelConfig,
        trackEvent: TrackEvent
    ) {
        // Case 0 keeps all eight arguments and forwards them to feedColumnContent in the same
        // order they arrive here.
        caseIndex = 0
        this.capturedX = scope
        this.capturedY = header
        this.enabled = enabled
        this.capturedC = definition
        this.capturedF = pointerModel
        this.capturedI = model
        this.capturedN = config
        this.capturedT = trackEvent
    }

    /**
     * The composer arrives untyped and is cast to Composer or ComposerRuntime per case. Only cases
     * 0, 3 and 4 read changedFlags. Cases 1, 2 and 5 pass fixed flags through updateChangedFlags
     * instead.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? = when (caseIndex) {
        // Returns whatever feedColumnContent returns, unlike the other cases, which return
        // Unit.INSTANCE after their call.
        0 -> FeedScreenKt.feedColumnContent(
            capturedX as ColumnLayout,
            capturedY as Function2<Any?, Any?, Any?>,
            enabled,
            capturedC as UiDefinition,
            capturedF as JsonPointerModel,
            capturedI as FeedViewModel,
            capturedN as FeedViewModelConfig,
            capturedT as TrackEvent,
            composer as Composer,
            changedFlags as Int
        )
        1 -> {
            // Arguments go through in constructor order: click action, modifier, enabled, then the
            // four settings objects and finally the content lambda.
            ButtonLayout.button(
                capturedX as VoidAction,
                capturedY as Modifier,
                enabled,
                capturedC as TimestampSettingsBuilder,
                capturedF as LabelActionSwitchMap,
                capturedI as AnalyticsEvent,
                capturedN as BorderSpec,
                capturedT as ComposableLambda,
                composer as Composer,
                ComposerUtils.updateChangedFlags(805306417)
            )
            Unit.INSTANCE
        }
        2 -> {
            // Argument order differs from slot order: the modifier sits in capturedC and the title
            // in capturedY, so these casts must follow the case 2 constructor rather than slot
            // position.
            TitleContent.content(
                capturedX as ItemSlot,
                capturedC as Modifier,
                capturedF as ActionState,
                capturedI as ActionDispatcher,
                capturedY as Function2<Any?, Any?, Any?>,
                capturedN as Function2<Any?, Any?, Any?>,
                enabled,
                capturedT as ComposeNodeConstants,
                composer as Composer,
                ComposerUtils.updateChangedFlags(1)
            )
            Unit.INSTANCE
        }
        3 -> {
            val insetsProvider = capturedY as Function2<Any?, Any?, Any?>
            val vector = capturedX as AnimatableVector
            val sheetController = capturedC as SheetController
            // This is the only nullable capture; null selects the empty replace group below, so no
            // handle is drawn.
            val dragHandle = capturedF as Function2<Any?, Any?, Any?>?
            val onDismiss = capturedI as VoidAction
            val scope = capturedN as LaunchScope
            val content = capturedT as ComposableLambda
            val flags = changedFlags as Int
            // The low two bits of the flags decide skipping. For example, flags 6 gives 6 and 3 =
            // 2, so shouldRun is false, while flags 0 or 1 give true. shouldExecute combines this
            // with the low bit to choose between running the body and skipToGroupEnd.
            val shouldRun = (flags and 3) != 2
            val skipMask = flags and 1
            val composer3 = composer as ComposerRuntime
            if (composer3.shouldExecute(skipMask, shouldRun)) {
                // The column fills the full width and is padded by whatever Insets the
                // insetsProvider composable returns when called with flags 0.
                val modifier = InsetModifiers.insetsPadding(
                    SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f),
                    insetsProvider.invoke(composer3, 0) as Insets
                )
                val vectorChanged = composer3.changedInstance(vector)
                var offsetBlock = composer3.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The offset block is rebuilt only when vector is a different instance or nothing
                // has been remembered yet (the EMPTY marker). Otherwise the remembered
                // IndexedLambda is reused.
                if (vectorChanged || offsetBlock === empty) {
                    offsetBlock = IndexedLambda(26, vector)
                    composer3.updateRememberedValue(offsetBlock)
                }
                // Layers nest: the offset block is layered onto the padded modifier first, and a
                // DispatchingLambda bound to sheetController is layered onto that result.
                val layeredModifier = ModifierLayers.layer(
                    ModifierLayers.layer(modifier, offsetBlock as Function1<Any?, Any?>),
                    DispatchingLambda(sheetController, 1)
                )
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer3, 0)
                val keyHash = composer3.compoundKeyHash.hashCode()
                val localMap = composer3.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(layeredModifier, composer3)
                val nodeConstructor = NodeSetters.nodeConstructor
                // A new node is created only while inserting; on recomposition the existing node
                // is reused. Then measure policy, local map, key hash and modifier are applied to
                // it in that order.
                composer3.startReusableNode()
                if (composer3.inserting) {
                    composer3.createNode(nodeConstructor)
                } else {
                    composer3.useNode()
                }
                ComposerUtils.applyUpdate(measurePolicy, composer3, NodeSetters.setMeasurePolicy)
                ComposerUtils.applyUpdate(localMap, composer3, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written when inserting or when the remembered value differs from
                // the current hash, so an unchanged hash skips this update.
                if (composer3.inserting || composer3.rememberedValue() != keyHash) {
                    NodeKeyUpdater.update(keyHash, composer3, keyHash, setKeyHash)
                }
                ComposerUtils.applyUpdate(materialized, composer3, NodeSetters.setModifier)
                // The two branches open replace groups with different keys, so switching
                // dragHandle between null and non-null swaps the group's contents. Both branches
                // are closed by the end(false) that follows the if.
                if (dragHandle != null) {
                    composer3.startReplaceGroup(1352927387)
                    // Three strings are read from resources by id: a description for the handle
                    // and two action labels, all fed into the semantics block below.
                    val handleDescription = StringResources.get(composer3, 2132017797)
                    val primaryActionLabel = StringResources.get(composer3, 2132017798)
                    val secondaryActionLabel = StringResources.get(composer3, 2132017800)
                    // Non-short-circuit or makes every changed() call run and record its input on
                    // each pass. With || a true first result would skip the later checks.
                    val dismissChanged = composer3.changed(sheetController) or composer3.changed(onDismiss) or
                        composer3.changedInstance(scope)
                    var dismissAction = composer3.rememberedValue()
                    if (dismissChanged || dismissAction === empty) {
                        // The dismiss action binds controller, dismiss callback and launch scope,
                        // and becomes the handle's click action.
                        dismissAction = SheetDismissAction(sheetController, onDismiss, scope)
                        composer3.updateRememberedValue(dismissAction)
                    }
                    val clickModifier = ClickModifiers.onClick(dismissAction as VoidAction)
                    val isEnabled = this.enabled
                    // Depends on seven inputs, including the enabled flag and all three strings. A
                    // change in any one rebuilds the DismissSemantics block; otherwise the
                    // remembered one is reused.
                    val semanticsChanged = composer3.changedFlag(isEnabled) or composer3.changed(sheetController) or
                        composer3.changed(primaryActionLabel) or composer3.changed(onDismiss) or
                        composer3.changed(secondaryActionLabel) or composer3.changedInstance(scope) or
                        composer3.changed(handleDescription)
                    var semanticsBlock = composer3.rememberedValue()
                    if (semanticsChanged || semanticsBlock === empty) {
                        val dismissSemantics = DismissSemantics(
                            isEnabled,
                            sheetController,
                            primaryActionLabel,
                            secondaryActionLabel,
                            handleDescription,
                            onDismiss,
                            scope
                        )
                        composer3.updateRememberedValue(dismissSemantics)
                        semanticsBlock = dismissSemantics
                    }
                    // The click modifier is wrapped with the semantics block, passing true as the
                    // second argument, and the caller's handle composable renders inside
                    // DragHandleBox with flags 0.
                    DragHandleBox.render(
                        SemanticsModifiers.withSemantics(clickModifier, true, semanticsBlock as Function1<Any?, Any?>),
                        dragHandle,
                        composer3,
                        0
                    )
                } else {
                    composer3.startReplaceGroup(1334817869)
                }
                composer3.end(false)
                // Caller content runs after the handle group closes, receives ColumnScopeImpl and
                // flags 6, and so always sits below any handle. The final end(true) closes the
                // node started by startReusableNode.
                content.invoke(ColumnScopeImpl.INSTANCE, composer3, 6)
                composer3.end(true)
            } else {
                // When skipped, no remembered block or node is touched for this pass.
                composer3.skipToGroupEnd()
            }
            Unit.INSTANCE
        }
        4 -> {
            val startStyle = capturedX as TypeStyle
            val endStyle = capturedY as TypeStyle
            val fraction = capturedC as ValueState
            val color = capturedF as ValueState
            val highlightColor = capturedI as ValueState
            val titleContent = capturedN as ComposableSlot
            val titleSlot = capturedT as TextSlot
            val flags = changedFlags as Int
            val shouldRun = (flags and 3) != 2
            val skipMask = flags and 1
            val composer4 = composer as ComposerRuntime
            if (composer4.shouldExecute(skipMask, shouldRun)) {
                // Blends startStyle toward endStyle by the fraction currently held in its state.
                // For example, 0 yields startStyle, 1 yields endStyle, and 0.25 a style a quarter
                // of the way along.
                val blended = TypeStyles.lerp(startStyle, endStyle, (fraction.getValue() as Number).toFloat())
                // Only when enabled is the blend copied with the highlight colour's value as its
                // first override. The remaining arguments are zeros, nulls and a fixed mask. When
                // disabled, the blend is used unchanged.
                val style = if (enabled) TypeStyle.copyWithDefaults(
                    blended,
                    (highlightColor.getValue() as ColorValue).value,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777214
                ) else blended
                // The colour state's current value becomes the content colour for the computed
                // style. The title lambda goes through ComposableLambdas.remember under a fixed
                // key, wrapping titleContent and titleSlot.
                ContentStyleProvider.provide(
                    (color.getValue() as ColorValue).value,
                    style,
                    ComposableLambdas.remember(1157484991, FeedTitleLambda(0, titleContent, titleSlot), composer4),
                    composer4,
                    384
                )
            } else {
                composer4.skipToGroupEnd()
            }
            Unit.INSTANCE
        }
        else -> {
            // Case 5 passes enabled first, then the two strings, primary action, view, secondary
            // action and both callbacks, all in constructor order.
            FeedSheetKt.FeedSheet(
                enabled,
                capturedX as String,
                capturedY as String,
                capturedC as VoidAction,
                capturedF as View,
                capturedI as VoidAction,
                capturedN as Function1<Any?, Any?>,
                capturedT as Function1<Any?, Any?>,
                composer as Composer,
                ComposerUtils.updateChangedFlags(1)
            )
            Unit.INSTANCE
        }
    }

    constructor(
        itemSlot: ItemSlot,
        modifier: Modifier,
        actionState: ActionState,
        dispatcher: ActionDispatcher,
        title: Function2<Any?, Any?, Any?>,
        trailing: Function2<Any?, Any?, Any?>,
        enabled: Boolean,
        nodeConstants: ComposeNodeConstants,
        changed: Int
    ) {
        // Case 2 stores the modifier in capturedC and the title in capturedY, matching the casts
        // in its invoke() branch.
        caseIndex = 2
        this.capturedX = itemSlot
        this.capturedC = modifier
        this.capturedF = actionState
        this.capturedI = dispatcher
        this.capturedY = title
        this.capturedN = trailing
        this.enabled = enabled
        this.capturedT = nodeConstants
    }

    constructor(
        startStyle: TypeStyle,
        endStyle: TypeStyle,
        fraction: AnimatedState,
        color: AnimatedState,
        enabled: Boolean,
        highlightColor: AnimatedState,
        titleContent: ComposableSlot,
        titleSlot: TextSlot
    ) {
        // The three animated states go into capturedC, capturedF and capturedI and are read
        // through getValue() each time invoke() runs, so the style follows their latest values.
        caseIndex = 4
        this.capturedX = startStyle
        this.capturedY = endStyle
        this.capturedC = fraction
        this.capturedF = color
        this.enabled = enabled
        this.capturedI = highlightColor
        this.capturedN = titleContent
        this.capturedT = titleSlot
    }

    constructor(
        onClick: VoidAction,
        modifier: Modifier,
        enabled: Boolean,
        timestampSettings: TimestampSettingsBuilder,
        labelActions: LabelActionSwitchMap,
        analyticsEvent: AnalyticsEvent,
        border: BorderSpec,
        content: ComposableLambda,
        changed: Int
    ) {
        // Case 1 stores arguments in the same order that ButtonLayout.button receives them.
        caseIndex = 1
        this.capturedX = onClick
        this.capturedY = modifier
        this.enabled = enabled
        this.capturedC = timestampSettings
        this.capturedF = labelActions
        this.capturedI = analyticsEvent
        this.capturedN = border
        this.capturedT = content
    }

    constructor(
        insetsProvider: Function2<Any?, Any?, Any?>,
        vector: AnimatableVector,
        sheetController: SheetController,
        dragHandle: Function2<Any?, Any?, Any?>?,
        onDismiss: VoidAction,
        scope: LaunchScope,
        enabled: Boolean,
        content: ComposableLambda
    ) {
        // Case 3 stores insetsProvider in capturedY and vector in capturedX, the reverse of
        // parameter order; invoke() reads them back the same way.
        caseIndex = 3
        this.capturedY = insetsProvider
        this.capturedX = vector
        this.capturedC = sheetController
        this.capturedF = dragHandle
        this.capturedI = onDismiss
        this.capturedN = scope
        this.enabled = enabled
        this.capturedT = content
    }

    constructor(
        enabled: Boolean,
        title: String,
        message: String,
        primaryAction: VoidAction,
        view: View,
        secondaryAction: VoidAction,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        changed: Int
    ) {
        // Case 5 keeps enabled apart from the slots; the title and message strings go in capturedX
        // and capturedY.
        caseIndex = 5
        this.enabled = enabled
        this.capturedX = title
        this.capturedY = message
        this.capturedC = primaryAction
        this.capturedF = view
        this.capturedI = secondaryAction
        this.capturedN = firstCallback
        this.capturedT = secondCallback
    }
}
