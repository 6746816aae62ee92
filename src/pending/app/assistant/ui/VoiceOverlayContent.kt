/*
 * Builds the assistant's input card from the current state. It turns the recorded amplitude and
 * the listening flag into animated wave values and keeps a wave-drawing handler and an overlay
 * drawer in composer slots. It then emits nested layout nodes whose content depends on
 * textModeState and isListeningState. In voice mode the row holds an attachment button, a
 * read-only field showing the transcript and a mic button. In text mode the field becomes editable
 * and an action row appears under it, with the attachment button, a selected-action chip, a resume
 * chip and a send button. Every node follows the same call order, and every click or effect lambda
 * is reused from its slot unless an input check reports a change or the slot holds the empty
 * marker.
 */
package app.assistant.ui

import app.closures.m0
import android.content.Context
import app.dispatch.SubmitPromptLambda
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.TaggedAction
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.PromptActionLambda
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceUiHandler
import com.amazon.aws.console.mobile.multiplatform.lib.utils.StateUpdateHandler
import d1.p_2
import d1.w_2
import app.actions2.LambdaDispatcher
import app.actions2.TaggedLambda
import app.ui.components.g1_2
import app.ui.components.v4_2
import app.util.e1_2
import app.util.gd_2
import app.util.h1_2
import app.util.kb_2
import app.util.x9_2
import g3.o_2
import g4.h2
import gm.d0_2
import `is`.z_2
import j1.d2_2
import j1.k1_2
import j1.k2
import j1.x_2
import app.navigation2.OverlayDrawLambda
import focus.y_2
import app.ui.theme.Dimens
import n3.s0_2
import n3.s_2
import schema.r0_2
import r2.o2_2
import r2.v0
import keyed.collection.a0_2
import keyed.collection.u_2
import xs.q_2
import xs.r_2

/**
 * Carries every state holder, colour, callback and helper the card needs, so invoke only receives
 * the scope, composer and change mask. The state holders are read through value casts on each
 * call: Boolean for the flags, String for texts, String? for the attachment and ActionLabel for
 * the selected action.
 */
class VoiceOverlayContent(
    val cardColor: Long,
    val animateWave: Boolean,
    val amplitudeState: o2_2<*>,
    val isListeningState: v0<*>,
    val textModeState: v0<*>,
    val primaryTextColor: Long,
    val onAttachmentClick: xs.a_2<*>,
    val viewModel: SpeechViewModel,
    val recordingState: o2_2<*>,
    val onMicClick: xs.a_2<*>,
    val context: Context,
    val attachmentState: o2_2<*>,
    val hintColor: Long,
    val onTextModeEntered: xs.a_2<*>,
    val keyboardController: h2,
    val onSendMessage: r_2<*, *, *, *, *>,
    val selectedActionState: o2_2<*>,
    val focusRequester: y_2,
    val placeholder: String,
    val typedTextState: v0<*>,
    val transcriptState: v0<*>,
    val chipColor: Long,
    val onActionChipClick: xs.a_2<*>,
    val onResumeChat: xs.a_2<*>,
    val actionMenuState: v0<*>
) : q_2<m0, r2.l, Int, z_2> {
    /**
     * Emits the whole card in one pass and returns z_2.a. Neither scope nor changed is read here,
     * so reuse of each cached lambda depends only on the change checks made beside it.
     */
    override fun invoke(scope: m0, composer: r2.l, changed: Int): z_2 {
        // The transition labelled "voice_overlay" is used only to drive wavePhase below.
        val transition = b1.c.r("voice_overlay", composer, 0)
        // The raw amplitude is passed with bounds 0 and 12 and then divided by 12. If the call
        // returns a value in 0..12, the result lands in 0..1; for example, 6 gives 0.5.
        val normalizedAmplitude = kb_2.f((amplitudeState.value as Number).toFloat(), 0.0f, 12.0f) / 12.0f
        // While not listening the target drops to 0, so the animated amplitude settles at zero and
        // the wave flattens.
        val targetAmplitude = if (!(isListeningState.value as Boolean)) 0.0f else normalizedAmplitude
        val easing = b1.y_2.d
        // Smooths jumps in the meter by animating toward the target with the spec built from 140
        // and the shared easing.
        val animatedAmplitude = b1.e_2.b(targetAmplitude, b1.c.u(140, 0, easing, 2), "amplitude", composer, 3072, 20)
        val listening = isListeningState.value as Boolean
        // The wave is visible only while listening in voice mode. The spec length depends on
        // listening alone: while listening in text mode, the target is 0 but the 400 spec is still
        // used.
        val waveAlpha = b1.e_2.b(
            if (listening && !VoiceOverlayKt.isActive(textModeState)) 1.0f else 0.0f,
            b1.c.u(if (isListeningState.value as Boolean) 400 else 300, 0, easing, 2), "wave_alpha", composer, 3072, 20
        )
        // Runs from 0 to 1 on the transition, using the 1600 spec wrapped by b1.c.q. The value
        // reaches the wave handler as its phase input.
        val wavePhase = b1.c.g(transition, 0.0f, 1.0f, b1.c.q(b1.c.u(1600, 0, easing, 2), null, 6), "wave_phase", composer, 29112, 0)
        val cornerRadius = Dimens.cornerRadius
        val centerVertically = g3.c.W
        val modifier = o_2.b
        val fullWidth = k2.f(modifier, 1.0f)
        val spacing = Dimens.spacingMedium
        // Starts from full width, adds spacing-based padding, then wraps the chain twice with the
        // same corner-radius shape, once together with Dimens.shadowElevation.
        val cardModifier = k3.g_2.b(
            k3.g_2.i(
                j1.e_2.J(j1.e_2.H(fullWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7), Dimens.shadowElevation,
                r1.f_2.a(cornerRadius), 24
            ), r1.f_2.a(cornerRadius)
        )
        val rectangle = n3.y_2.b
        val cardBackground = p_2.f(cardModifier, cardColor, rectangle)
        val composerImpl = composer as r2.o_2
        // Kotlin's infix or on Booleans does not short-circuit, so every composer check here runs
        // even after an earlier one returns true.
        val waveInputsChanged = composerImpl.g(waveAlpha) or composerImpl.g(animatedAmplitude)
        val showWave = animateWave
        // The wave handler is keyed on alpha, amplitude, the animateWave flag and phase. While
        // these values animate, the checks can report changes and cause a new handler to be built.
        val drawWaveChanged = waveInputsChanged or composerImpl.h(showWave) or composerImpl.g(wavePhase)
        var drawWave = composerImpl.Q()
        val empty = r2.k_2.a
        // A new ServiceUiHandler is built and passed to n0 only when an input changed or the slot
        // still holds the empty marker; otherwise the slot value is reused.
        if (drawWaveChanged || drawWave === empty) {
            val handler = ServiceUiHandler(showWave, waveAlpha, animatedAmplitude, wavePhase, 4)
            composerImpl.n0(handler)
            drawWave = handler
        }
        // The wave handler is layered onto the coloured card background, so it draws within the
        // card's modifier chain.
        val withWave = k3.g_2.d(cardBackground, drawWave as xs.l<*, *>)
        val radiusChanged = composerImpl.d(cornerRadius)
        var drawOverlay = composerImpl.Q()
        // The overlay drawer is keyed only on cornerRadius, so it is rebuilt when that dimension
        // changes or on first use.
        if (radiusChanged || drawOverlay === empty) {
            drawOverlay = OverlayDrawLambda(21)
            composerImpl.n0(drawOverlay)
        }
        // Vertical padding is tighter in text mode (compactPadding) than in voice mode
        // (paddingSmall).
        val rowModifier = j1.e_2.G(
            k3.g_2.d(withWave, drawOverlay as xs.l<*, *>), Dimens.horizontalPadding,
            if (VoiceOverlayKt.isActive(textModeState)) Dimens.compactPadding else Dimens.paddingSmall
        )

        // Outer row: attachment button, input column and mic button
        val rowPolicy = d2_2.a(j1.k_2.a, centerVertically, composerImpl, 48)
        // Each layout node gathers its key hash, locals and materialized modifier before it
        // starts, because the setters below consume them.
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowMaterialized = g3.a_2.c(rowModifier, composerImpl)
        val nodeFactory = f4.g_2.b
        composerImpl.g0()
        // When composerImpl.S is true, the node is created through l(nodeFactory); otherwise q0()
        // runs. Either way, the four setter calls that follow must keep this order before any
        // children are emitted.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = f4.g_2.f
        r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy)
        val setLocals = f4.g_2.e
        r2.p_2.B(rowLocals, composerImpl, setLocals)
        val setKeyHash = f4.g_2.g
        r2.p_2.v(composerImpl, rowKeyHash, setKeyHash)
        val applyKeyHash = f4.g_2.h
        r2.p_2.y(composerImpl, applyKeyHash)
        val setModifier = f4.g_2.d
        r2.p_2.B(rowMaterialized, composerImpl, setModifier)
        val textMode = textModeState.value as Boolean
        val textColor = primaryTextColor
        val onAttach = onAttachmentClick
        val attachment = attachmentState
        // In voice mode the attachment button sits at the row start, followed by a small spacer.
        // In text mode it moves into the action row instead. It is marked as holding an attachment
        // whenever attachmentState's value is non-null.
        if (!textMode) {
            composerImpl.c0(-1464842418)
            VoiceOverlayKt.FilePickerButton(attachment.value as String? != null, textColor, onAttach, composerImpl, 0)
            j1.e_2.h(k2.u(modifier, Dimens.spacingSmall), composerImpl)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1464567572)
            composerImpl.q(false)
        }
        if (!(1.0f > 0.0)) {
            k1.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = k1_2(1.0f, true)
        // The middle column stacks the listening label, the input box and, in text mode, the
        // action row. It takes the weighted modifier, so it fills the space between the side
        // buttons.
        val columnPolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnMaterialized = g3.a_2.c(weighted, composerImpl)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy)
        r2.p_2.B(columnLocals, composerImpl, setLocals)
        w_2.x(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
        r2.p_2.B(columnMaterialized, composerImpl, setModifier)
        val showListeningLabel = isListeningState.value as Boolean
        val secondaryColor = hintColor
        // The listening label appears above the input only while isListeningState is true,
        // followed by a gap of Dimens.listeningLabelGap.
        if (showListeningLabel) {
            composerImpl.c0(448670678)
            v4_2.b(
                h1_2.b(composerImpl, R.string.acma_intelligence_listening), null, secondaryColor, x9_2.d(12), null, a0_2.N, 0L,
                null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026
            )
            j1.e_2.h(k2.h(modifier, Dimens.listeningLabelGap), composerImpl)
            composerImpl.q(false)
        } else {
            composerImpl.c0(449039702)
            composerImpl.q(false)
        }
        val inputModifier = k2.j(k2.f(modifier, 1.0f), Dimens.inputMinHeight, 0.0f, 2)
        // Tapping the input box runs InputModeLambda. It is rebuilt when the isListeningState
        // holder or the viewModel changes, but not when textModeState changes.
        val inputClickChanged = composerImpl.g(isListeningState) or composerImpl.i(viewModel)
        var onInputClick = composerImpl.Q()
        if (inputClickChanged || onInputClick === empty) {
            onInputClick = InputModeLambda(viewModel, textModeState, isListeningState, 1)
            composerImpl.n0(onInputClick)
        }
        val inputBoxModifier = p_2.m(inputModifier, false, null, null, onInputClick as xs.a_2<*>, 15)

        // Input box: text field with placeholders
        val boxPolicy = j1.q_2.d(g3.c.a, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxMaterialized = g3.a_2.c(inputBoxModifier, composerImpl)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        r2.p_2.B(boxPolicy, composerImpl, setMeasurePolicy)
        r2.p_2.B(boxLocals, composerImpl, setLocals)
        w_2.x(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
        r2.p_2.B(boxMaterialized, composerImpl, setModifier)
        // The field shows the typed text in text mode and the transcript otherwise. For example,
        // with text mode off, transcript "hello" and typed "draft", the field shows "hello".
        val shownText = if (textModeState.value as Boolean) typedTextState.value as String else transcriptState.value as String
        val textStyle = r0_2(textColor, x9_2.d(16), a0_2.T, null, 0L, null, 0, 0L, 16777208)
        val cursorBrush = s0_2(textColor)
        val keyboardOptions = s1.t0_2(null, 0, 4, 119)
        val send = onSendMessage
        val sendInputsChanged = composerImpl.g(send) or composerImpl.g(attachment)
        val selectedAction = selectedActionState
        // The keyboard send action is keyed on the send callback, attachment, selected action and
        // viewModel. typedTextState is passed in but not compared.
        val sendChanged = sendInputsChanged or composerImpl.g(selectedAction) or composerImpl.i(viewModel)
        var onSendAction = composerImpl.Q()
        if (sendChanged || onSendAction === empty) {
            onSendAction = SubmitPromptLambda(send, viewModel, typedTextState, attachment, selectedAction, 7)
            composerImpl.n0(onSendAction)
        }
        val keyboardActions = s1.s0_2(null, null, null, onSendAction as xs.l<*, *>, 31)
        // The field is read-only in voice mode, so the transcript cannot be edited there; it
        // becomes editable once text mode is on.
        val readOnly = !(textModeState.value as Boolean)
        // Attaching focusRequester here lets KeyboardFocusEffect, which receives the same
        // requester, target this field.
        val fieldModifier = l3.d_2.j(k2.f(modifier, 1.0f), focusRequester)
        val focusInputsChanged = composerImpl.g(isListeningState) or composerImpl.i(viewModel)
        var onFocusChange = composerImpl.Q()
        if (focusInputsChanged || onFocusChange === empty) {
            // The focus-change handler gets the same inputs and the same change keys as the tap
            // handler on the box.
            onFocusChange = LambdaDispatcher(viewModel, textModeState, isListeningState, 7)
            composerImpl.n0(onFocusChange)
        }
        val focusedModifier = l3.d_2.t(fieldModifier, onFocusChange as xs.l<*, *>)
        var onValueChange = composerImpl.Q()
        // The value-change handler is built only once, when its slot is empty; no input is
        // compared, so later changes to the state holders do not rebuild it.
        if (onValueChange === empty) {
            onValueChange = StateUpdateHandler(textModeState, typedTextState, 1)
            composerImpl.n0(onValueChange)
        }
        s1.h_2.a(
            shownText, onValueChange as xs.l<*, *>, focusedModifier, false, readOnly, textStyle, keyboardOptions,
            keyboardActions, false, 0, 0, null, null, null, cursorBrush, null, composerImpl, 1572912, 0, 48904
        )
        val placeholderText = placeholder
        // At most one of the two placeholder branches can emit, since this one needs text mode off
        // and the next needs it on. Each checks the text the field is currently showing.
        if (!(textModeState.value as Boolean) && gt.q_2.M(transcriptState.value as String)) {
            composerImpl.c0(-1077823921)
            v4_2.b(
                placeholderText, null, secondaryColor, x9_2.d(16), u_2(1), a0_2.I, 0L, null, 0L, 0, false, 0, 0, null,
                composerImpl, 199680, 0, 131010
            )
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1077489648)
            composerImpl.q(false)
        }
        if ((textModeState.value as Boolean) && gt.q_2.M(typedTextState.value as String)) {
            composerImpl.c0(-1077386449)
            v4_2.b(
                placeholderText, null, secondaryColor, x9_2.d(16), u_2(1), a0_2.I, 0L, null, 0L, 0, false, 0, 0, null,
                composerImpl, 199680, 0, 131010
            )
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1077052176)
            composerImpl.q(false)
        }
        // Closes the input box node.
        composerImpl.q(true)
        // The action row exists only in text mode. The group keys differ between the branches, and
        // each branch closes its own group even when it emits nothing.
        if (textModeState.value as Boolean) {
            composerImpl.c0(452726284)
            j1.e_2.h(k2.h(modifier, Dimens.spacingSmall), composerImpl)

            // Action row: chips on the left, send button on the right
            val actionRowModifier = k2.f(modifier, 1.0f)
            val actionRowPolicy = d2_2.a(j1.k_2.g, centerVertically, composerImpl, 54)
            val actionRowKeyHash = composerImpl.T.hashCode()
            val actionRowLocals = composerImpl.m()
            val actionRowMaterialized = g3.a_2.c(actionRowModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(actionRowPolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(actionRowLocals, composerImpl, setLocals)
            w_2.x(actionRowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            r2.p_2.B(actionRowMaterialized, composerImpl, setModifier)
            val chipSpacing = Dimens.spacingXSmall
            // The chip row spaces the attachment button and the two chips by Dimens.spacingXSmall.
            val chipRowPolicy = d2_2.a(j1.k_2.h(chipSpacing), centerVertically, composerImpl, 48)
            val chipRowKeyHash = composerImpl.T.hashCode()
            val chipRowLocals = composerImpl.m()
            val chipRowMaterialized = g3.a_2.c(modifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(chipRowPolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(chipRowLocals, composerImpl, setLocals)
            w_2.x(chipRowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            r2.p_2.B(chipRowMaterialized, composerImpl, setModifier)
            // Same attachment button as in voice mode, now placed at the start of the chip row.
            VoiceOverlayKt.FilePickerButton(attachment.value as String? != null, textColor, onAttach, composerImpl, 0)
            val center = g3.c.C
            val chipBase = k3.g_2.b(modifier, r1.f_2.a(spacing))
            val chipBackground = p_2.f(chipBase, chipColor, rectangle)
            val onChipClick = onActionChipClick
            val chipClickChanged = composerImpl.g(onChipClick)
            var chipAction = composerImpl.Q()
            if (chipClickChanged || chipAction === empty) {
                // The chip action receives actionMenuState but is keyed only on onChipClick.
                chipAction = TaggedAction(onChipClick, actionMenuState, 5)
                composerImpl.n0(chipAction)
            }
            val chipClickable = p_2.m(chipBackground, false, null, null, chipAction as xs.a_2<*>, 15)
            val chipPadding = Dimens.paddingSmall
            val chipModifier = j1.e_2.G(chipClickable, chipPadding, chipSpacing)
            val chipPolicy = j1.q_2.d(center, false)
            val chipKeyHash = composerImpl.T.hashCode()
            val chipLocals = composerImpl.m()
            val chipMaterialized = g3.a_2.c(chipModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(chipPolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(chipLocals, composerImpl, setLocals)
            w_2.x(chipKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            r2.p_2.B(chipMaterialized, composerImpl, setModifier)
            // Requires selectedActionState to hold a non-null ActionLabel; otherwise the cast
            // throws during composition. Its textRes supplies the chip label.
            v4_2.b(
                h1_2.b(composerImpl, (selectedAction.value as ActionLabel).textRes), null, textColor, x9_2.d(14), null,
                a0_2.N, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026
            )
            // Closes the selected-action chip box before the resume chip opens its own.
            composerImpl.q(true)
            val resumeBackground = p_2.f(k3.g_2.b(modifier, r1.f_2.a(spacing)), chipColor, rectangle)
            val onResume = onResumeChat
            val resumeChanged = composerImpl.g(onResume) or composerImpl.i(viewModel)
            var resumeAction = composerImpl.Q()
            if (resumeChanged || resumeAction === empty) {
                // The resume action is rebuilt when onResume or the viewModel changes.
                resumeAction = TaggedLambda(23, onResume, viewModel)
                composerImpl.n0(resumeAction)
            }
            val resumeModifier = j1.e_2.G(
                p_2.m(resumeBackground, false, null, null, resumeAction as xs.a_2<*>, 15), chipPadding, chipSpacing
            )
            val resumePolicy = j1.q_2.d(center, false)
            val resumeKeyHash = composerImpl.T.hashCode()
            val resumeLocals = composerImpl.m()
            val resumeMaterialized = g3.a_2.c(resumeModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(resumePolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(resumeLocals, composerImpl, setLocals)
            w_2.x(resumeKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            r2.p_2.B(resumeMaterialized, composerImpl, setModifier)
            g1_2.b(
                d0_2.a(), h1_2.b(composerImpl, R.string.acma_intelligence_resume_chat),
                k2.q(modifier, Dimens.iconSizeSmall), textColor, composerImpl, 0, 0
            )
            // These two closes end the resume chip box and then the chip row, leaving the action
            // row open for the send button.
            composerImpl.q(true)
            composerImpl.q(true)
            // The send button uses the same colour resource as the mic button and is sized by
            // Dimens.sendButtonSize.
            val sendBackground = p_2.f(
                k3.g_2.b(k2.q(modifier, Dimens.sendButtonSize), r1.f_2.a),
                e1_2.a(composerImpl, R.color.acma_intelligence_mic_button), rectangle
            )
            // The send action uses the same four change keys as the keyboard send at the field, so
            // tapping the button and pressing the keyboard action both read the current typed
            // text, attachment and selected action.
            val sendClickChanged = composerImpl.g(send) or composerImpl.g(attachment) or composerImpl.g(selectedAction) or
                composerImpl.i(viewModel)
            var sendAction = composerImpl.Q()
            if (sendClickChanged || sendAction === empty) {
                sendAction = PromptActionLambda(send, viewModel, typedTextState, attachment, selectedAction)
                composerImpl.n0(sendAction)
            }
            val sendModifier = p_2.m(sendBackground, false, null, null, sendAction as xs.a_2<*>, 15)
            val sendPolicy = j1.q_2.d(center, false)
            val sendKeyHash = composerImpl.T.hashCode()
            val sendLocals = composerImpl.m()
            val sendMaterialized = g3.a_2.c(sendModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(sendPolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(sendLocals, composerImpl, setLocals)
            w_2.x(sendKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            r2.p_2.B(sendMaterialized, composerImpl, setModifier)
            // Arrow icon is built once and cached
            var arrowIcon = gd_2.a
            // gd_2.a is a shared static field, so the first caller builds the arrow and every
            // later call, in any instance, reuses it.
            if (arrowIcon == null) {
                val builder = t3.e_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = s0_2(s_2.b)
                val path = kotlin.jvm.internal.a0_2(1, false)
                path.k(12.0f, 4.0f)
                path.j(-1.41f, 1.41f)
                path.i(16.17f, 11.0f)
                path.g(4.0f)
                path.q(2.0f)
                path.h(12.17f)
                path.j(-5.58f, 5.59f)
                path.i(12.0f, 20.0f)
                path.j(8.0f, -8.0f)
                path.d()
                t3.e_2.d(builder, path.a, fill, 1.0f, 1.0f)
                arrowIcon = builder.e()
                gd_2.a = arrowIcon
            }
            val sendDescription = h1_2.b(composerImpl, R.string.acma_intelligence_send_message)
            val iconTint = s_2.d
            // The icon is sized with the cornerRadius dimension and tinted with s_2.d.
            g1_2.b(arrowIcon, sendDescription, k2.q(modifier, cornerRadius), iconTint, composerImpl, 3072, 0)
            m.a_2.r(composerImpl, true, true, false)
        } else {
            composerImpl.c0(457225686)
            composerImpl.q(false)
        }
        val textModeValue = textModeState.value as Boolean
        val onEntered = onTextModeEntered
        val effectInputsChanged = composerImpl.g(onEntered)
        val controller = keyboardController
        val effectChanged = effectInputsChanged or composerImpl.g(controller)
        var focusEffect = composerImpl.Q()
        if (effectChanged || focusEffect === empty) {
            // The focus effect gets the text-mode flag, focusRequester and the keyboard
            // controller. It is rebuilt only when onEntered or the controller changes.
            focusEffect = KeyboardFocusEffect(onEntered, focusRequester, controller, textModeState, null, 0)
            composerImpl.n0(focusEffect)
        }
        // textModeValue is passed as the key, so a switch into or out of text mode gives the
        // effect a new key.
        r2.p_2.h(textModeValue, composerImpl, focusEffect as xs.p_2<*, *, *>)
        // Closes the middle column.
        composerImpl.q(true)
        // A wider gap (spacing) precedes the mic in voice mode; text mode uses spacingXSmall.
        if (!(textModeState.value as Boolean)) {
            composerImpl.c0(-1455442877)
            j1.e_2.h(k2.u(modifier, spacing), composerImpl)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1455364509)
            j1.e_2.h(k2.u(modifier, Dimens.spacingXSmall), composerImpl)
            composerImpl.q(false)
        }
        // The mic button is emitted only in voice mode. In text mode the send button in the action
        // row takes its role.
        if (!(textModeState.value as Boolean)) {
            composerImpl.c0(-1455145835)
            val listeningNow = isListeningState.value as Boolean
            val micColor = e1_2.a(composerImpl, R.color.acma_intelligence_mic_button)
            // Built from Dimens.micButtonSize * 0.45 / 2. With a size of 56, for example, the
            // value passed is 12.6.
            val micModifier = j1.e_2.C(modifier, Dimens.micButtonSize * 0.45f / 2, 0.0f, 2)
            val micInputsChanged = composerImpl.g(isListeningState) or composerImpl.i(viewModel)
            val recording = recordingState
            val micStateChanged = micInputsChanged or composerImpl.g(recording)
            val micClick = onMicClick
            val micClickChanged = micStateChanged or composerImpl.g(micClick)
            val overlayContext = context
            // The mic action is rebuilt when any of its five inputs changes: the listening holder,
            // viewModel, recordingState, onMicClick or context.
            val micChanged = micClickChanged or composerImpl.i(overlayContext)
            var micAction = composerImpl.Q()
            if (micChanged || micAction === empty) {
                val action = PromptActionLambda(viewModel, micClick, overlayContext, isListeningState, recording)
                composerImpl.n0(action)
                micAction = action
            }
            VoiceOverlayKt.MicButton(listeningNow, micColor, micModifier, micAction as xs.a_2<*>, composerImpl, 384)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1454201172)
            composerImpl.q(false)
        }
        // Closes the outer row opened at the top; every node opened above has been closed by this
        // point.
        composerImpl.q(true)
        return z_2.a
    }
}
