/*
 * Renders one of two chat blocks as a single composable lambda, and stateKind selects which one;
 * each constructor sets stateKind to a fixed value. The first constructor stores an input-bar
 * setup, and invoke draws a column holding the input bar above a divider. The second stores one
 * message: its id, text, style, two optional payloads with labels and callbacks, and feedback
 * wiring. For it, invoke draws the message body or a loading indicator, then up to two action
 * buttons and a feedback bar. Both forms share the same untyped fields, so each branch of invoke
 * casts them back to the types its constructor put there.
 */
package app.composable

import assistant.ActionVisibility
import assistant.AssistantActions
import assistant.FeedbackLambdas
import app.a2ui.FeedbackState
import assistant.MessageBody
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerActions
import theme.extended.Dimens
import formatting.TextFormatting
import locals.FeatureLocals
import locals.TranslationLocals

/**
 * Field names fit the message form only loosely: in the input-bar form, messageText holds a
 * FieldConfig and actionCallback holds BarColors. A change to either constructor must be matched
 * by the cast at the same slot in invoke.
 */
class ChatBlockRenderer : (a1.m0, r2.l, Int) -> Unit {
    /**
     * The first constructor sets this to 0 and the second sets it to 1; invoke treats every value
     * other than 0 as the message form.
     */
    val stateKind: Int
    /**
     * This value goes unchanged to InputBar.content in the input-bar form and to
     * AssistantActions.feedbackBar in the message form.
     */
    val anchorPosition: Long
    /**
     * In the input-bar form it is captured by onValueChange. In the message form its value is read
     * as a FeedbackState and it is captured by onRate, onSelect and onSubmit.
     */
    val textState: r2.v0
    val primaryInput: Any?
    val secondaryInput: Any?
    val tertiaryInput: Any?
    val actionStyle: Any?
    val messageText: Any?
    val titleText: Any?
    val actionCallback: Any?
    val kiroStyleConfig: Any?
    val kiroLabel: Any?
    val kiroCallback: Any?
    val onAction: Any?

    constructor(
        anchorPosition: Long,
        textState: r2.v0,
        scope: qt.x_2,
        inputState: l1.z_2,
        handler: dt.f_2,
        options: o2.u_2,
        config: FieldConfig,
        behavior: o2.t_2,
        barColors: BarColors,
        requester: l3.y_2,
        secondRequester: l3.y_2,
        thirdRequester: l3.y_2,
        focusController: l3.m_2
    ) {
        // The slot order here must match the casts in the 0 branch of invoke, one for one.
        stateKind = 0
        this.anchorPosition = anchorPosition
        this.textState = textState
        primaryInput = scope
        secondaryInput = inputState
        tertiaryInput = handler
        actionStyle = options
        messageText = config
        titleText = behavior
        actionCallback = barColors
        kiroStyleConfig = requester
        kiroLabel = secondRequester
        kiroCallback = thirdRequester
        onAction = focusController
    }

    /**
     * Each parameter lands in the slot that the else branch of invoke casts back; for example,
     * actionLabel goes to messageText and onKiroClick goes to kiroLabel.
     */
    constructor(
        messageId: String,
        text: String,
        style: ChatStyle,
        actionPayload: kotlinx.serialization.json.b_2?,
        actionLabel: String,
        onActionClick: () -> Unit,
        kiroPayload: kotlinx.serialization.json.b_2?,
        kiroText: String,
        onKiroClick: () -> Unit,
        textState: r2.v0,
        onFeedback: (Any?) -> Any?,
        feedbackSource: String,
        anchorPosition: Long
    ) {
        stateKind = 1
        primaryInput = messageId
        secondaryInput = text
        tertiaryInput = style
        actionStyle = actionPayload
        messageText = actionLabel
        titleText = onActionClick
        actionCallback = kiroPayload
        kiroStyleConfig = kiroText
        kiroLabel = onKiroClick
        this.textState = textState
        kiroCallback = onFeedback
        onAction = feedbackSource
        this.anchorPosition = anchorPosition
    }

    /**
     * The unchecked casts are correct only because the constructor that chose stateKind stored
     * values of those exact types.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(columnScope: a1.m0, composer: r2.l, changed: Int) {
        when (stateKind) {
            0 -> {
                val scope = primaryInput as qt.x_2
                val inputState = secondaryInput as l1.z_2
                val handler = tertiaryInput as dt.f_2
                val options = actionStyle as o2.u_2
                val config = messageText as FieldConfig
                val behavior = titleText as o2.t_2
                val barColors = actionCallback as BarColors
                val requester = kiroStyleConfig as l3.y_2
                val secondRequester = kiroLabel as l3.y_2
                val thirdRequester = kiroCallback as l3.y_2
                val focusController = onAction as l3.m_2
                // The string obtained here is wrapped in DescriptionSemantics and applied to the
                // column through the semantics modifier built below.
                val description = o2.g_2.n(composer, 2132017825)
                val composerImpl = composer as r2.o_2
                val descriptionChanged = composerImpl.g(description)
                var semanticsBlock = composerImpl.Q()
                val empty = r2.k_2.a
                // The block is rebuilt only when description changed or the read gives back the
                // shared `empty` marker, meaning nothing is stored yet; otherwise the stored
                // instance is reused.
                if (descriptionChanged || semanticsBlock === empty) {
                    semanticsBlock = DescriptionSemantics(description, 2)
                    composerImpl.n0(semanticsBlock)
                }
                val modifier = g3.o_2.b
                val semanticsModifier = n4.q_2.b(modifier, false, semanticsBlock as Function1<*, *>)

                // Column node
                val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val modifierComposed = g3.a_2.c(semanticsModifier, composerImpl)
                val nodeFactory = f4.g_2.b
                // When composerImpl.S holds, the node is made from nodeFactory; otherwise q0 is
                // called. After that, columnPolicy, localMap and the composed modifier are
                // applied.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                val setKeyHash = f4.g_2.g
                // The key hash is written only when S holds or the value read back differs from
                // keyHash, so an unchanged hash causes no write.
                if (composerImpl.S || composerImpl.Q() != keyHash) {
                    d1.w_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                r2.p_2.B(modifierComposed, composerImpl, f4.g_2.d)

                // The first value here is InputBar.itemSpacing * 7 - PaddingTokens.horizontal;
                // with spacing 8 and horizontal 16 it is 56 - 16 = 40.
                val barModifier = j1.e_2.H(
                    j1.k2.k(modifier, InputBar.itemSpacing * 7 - PaddingTokens.horizontal),
                    InputBar.verticalPadding,
                    0.0f,
                    2
                )
                val state = textState
                // The lambda captures all five values, so a change in any of them rebuilds it.
                // Non-short-circuit `or` makes every check run on every pass.
                val inputsChanged = composerImpl.g(state) or composerImpl.i(scope) or
                    composerImpl.g(inputState) or composerImpl.i(handler) or composerImpl.g(options)
                var onValueChange = composerImpl.Q()
                if (inputsChanged || onValueChange === empty) {
                    onValueChange = b2.a_2(scope, state, inputState, handler, options, 10)
                    composerImpl.n0(onValueChange)
                }
                // onFirstAction captures only secondRequester, so only that value is checked.
                val secondChanged = composerImpl.g(secondRequester)
                var onFirstAction = composerImpl.Q()
                if (secondChanged || onFirstAction === empty) {
                    onFirstAction = TargetAction(secondRequester, 1)
                    composerImpl.n0(onFirstAction)
                }
                // onSecondAction captures both thirdRequester and focusController, so both are
                // checked.
                val thirdChanged = composerImpl.g(thirdRequester) or composerImpl.i(focusController)
                var onSecondAction = composerImpl.Q()
                if (thirdChanged || onSecondAction === empty) {
                    onSecondAction = TargetPairAction(thirdRequester, focusController, 1)
                    composerImpl.n0(onSecondAction)
                }
                // The handler reaches the bar twice: directly, and inside onValueChange. requester
                // is passed directly, while the second and third requesters reach the bar only
                // through the two action lambdas.
                InputBar.content(
                    barModifier,
                    anchorPosition,
                    onValueChange as Function1<*, *>,
                    config,
                    behavior,
                    handler,
                    barColors,
                    requester,
                    onFirstAction as Function0<*>,
                    onSecondAction as Function0<*>,
                    composerImpl,
                    6
                )
                // The divider gets a modifier built from thirdRequester plus onFocusEvent;
                // onFocusEvent is rebuilt only when focusController changes.
                val dividerColor = barColors.dividerColor
                val dividerModifier = l3.d_2.j(modifier, thirdRequester)
                val controllerChanged = composerImpl.i(focusController)
                var onFocusEvent = composerImpl.Q()
                if (controllerChanged || onFocusEvent === empty) {
                    onFocusEvent = a4.h0_2(2, focusController)
                    composerImpl.n0(onFocusEvent)
                }
                Dividers.line(
                    0.0f,
                    0,
                    2,
                    dividerColor,
                    y3.c.d(dividerModifier, onFocusEvent as Function1<*, *>).f(l3.e0_2.b),
                    composerImpl
                )
                composerImpl.q(true)
            }
            else -> {
                // Every stateKind other than 0 lands here, and the casts mirror the slots filled
                // by the second constructor.
                val messageId = primaryInput as String
                val text = secondaryInput as String
                val style = tertiaryInput as ChatStyle
                val actionPayload = actionStyle as kotlinx.serialization.json.b_2?
                val actionLabel = messageText as String
                val onActionClick = titleText as () -> Unit
                val kiroPayload = actionCallback as kotlinx.serialization.json.b_2?
                val kiroText = kiroStyleConfig as String
                val onKiroClick = kiroLabel as () -> Unit
                val onFeedback = kiroCallback as (Any?) -> Any?
                val feedbackSource = onAction as String
                val composerImpl = composer as r2.o_2
                // When the local gives no translator, translated stays null; the button visibility
                // checks below then see no translation.
                val translate = composerImpl.k(TranslationLocals.translator) as ((String) -> String?)?
                val translated = if (translate != null) translate(messageId) else null
                // spacing is used three times: in the column modifier, as the loading indicator's
                // size value, and as the first action button's spacing.
                val spacing = Dimens.contentSpacing
                val modifier = g3.o_2.b
                val columnModifier = j1.e_2.J(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)

                // Column node
                val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val modifierComposed = g3.a_2.c(columnModifier, composerImpl)
                val nodeFactory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(modifierComposed, composerImpl, f4.g_2.d)

                // Non-empty text always wins; otherwise the translation for messageId is
                // formatted, and a missing translation becomes "". For example, text "" with
                // translation "Hi" shows the formatted "Hi", while text "Hello" shows "Hello".
                val displayText = if (text.length > 0) text else TextFormatting.format(translated ?: "")
                val idChanged = composerImpl.g(messageId)
                var textHolder = composerImpl.Q()
                val empty = r2.k_2.a
                // A new text state starting at "" is made whenever messageId changes, so a new
                // message never inherits the previous message's text.
                if (idChanged || textHolder === empty) {
                    textHolder = androidx.compose.runtime.d_2.j("")
                    composerImpl.n0(textHolder)
                }
                val shownText = textHolder as r2.v0
                // Only non-empty text overwrites the holder, so within one messageId a later empty
                // displayText keeps the text already shown.
                if (displayText.length > 0) {
                    shownText.value = displayText
                }
                // An empty holder means nothing has arrived yet, so the loading indicator is drawn
                // in place of the body.
                if ((shownText.value as String).length > 0) {
                    composerImpl.c0(785994141)
                    // The first argument is true exactly when text is empty, that is, when the
                    // shown text came from the translation path.
                    val body = MessageBody(text.length == 0, style, onFeedback, feedbackSource, messageId, shownText)
                    d2.c1_2.c(null, z2.d_2.d(1139856741, body, composerImpl), composerImpl, 48, 1)
                    composerImpl.q(false)
                } else {
                    // Loading indicator while there is no text yet
                    composerImpl.c0(788171085)
                    val indicatorModifier = j1.k2.q(modifier, spacing)
                    val strokeWidth = Dimens.progressStrokeWidth
                    LoadingIndicator.draw(
                        indicatorModifier,
                        style.indicatorColor,
                        strokeWidth,
                        0L,
                        0,
                        0.0f,
                        composerImpl,
                        390,
                        56
                    )
                    composerImpl.q(false)
                }
                // These flags feed both ActionVisibility.remember calls. Those calls are keyed by
                // messageId plus "-action" or "-kiro", so each button of each message has its own
                // remembered entry.
                val hasTranslation = translated != null
                val hasText = (shownText.value as String).length > 0
                // The first button needs both a payload and a non-empty label; a payload with
                // label "" hides it.
                val showAction = actionPayload != null && actionLabel.length > 0
                AssistantActions.actionButton(
                    showAction,
                    actionLabel,
                    onActionClick,
                    spacing,
                    ActionVisibility.remember(
                        g0.s1_2.h(messageId, "-action"),
                        hasTranslation,
                        hasText,
                        showAction,
                        composerImpl
                    ),
                    composerImpl,
                    3072
                )
                // A flag read from FeatureLocals gates the second button, which needs both this
                // flag and kiroPayload. An empty kiroText falls back to a default label, and
                // hasText is also ANDed with the flag for its visibility.
                val kiroEnabled = composerImpl.k(FeatureLocals.askKiroEnabled) as Boolean
                val showKiro = kiroEnabled && kiroPayload != null
                AssistantActions.actionButton(
                    showKiro,
                    if (kiroText.length == 0) "Ask Kiro CLI" else kiroText,
                    onKiroClick,
                    Dimens.secondarySpacing,
                    ActionVisibility.remember(
                        g0.s1_2.h(messageId, "-kiro"),
                        hasTranslation,
                        hasText && kiroEnabled,
                        showKiro,
                        composerImpl
                    ),
                    composerImpl,
                    3072
                )
                j1.e_2.h(j1.k2.h(modifier, Dimens.footerSpacing), composerImpl)
                val state = textState
                // textState must hold a FeedbackState in the message form, or this cast throws.
                val feedback = state.value as FeedbackState
                // onRate and onSubmit capture the same four values and so use the same check;
                // onSelect captures only state.
                val rateChanged = composerImpl.g(state) or composerImpl.g(onFeedback) or
                    composerImpl.g(feedbackSource) or composerImpl.g(messageId)
                var onRate = composerImpl.Q()
                if (rateChanged || onRate === empty) {
                    onRate = FeedbackLambdas(onFeedback, feedbackSource, messageId, state, 1)
                    composerImpl.n0(onRate)
                }
                val stateChanged = composerImpl.g(state)
                var onSelect = composerImpl.Q()
                if (stateChanged || onSelect === empty) {
                    onSelect = s1.o_2(4, state)
                    composerImpl.n0(onSelect)
                }
                val submitChanged = composerImpl.g(state) or composerImpl.g(onFeedback) or
                    composerImpl.g(feedbackSource) or composerImpl.g(messageId)
                var onSubmit = composerImpl.Q()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = CostExplorerActions(onFeedback, feedbackSource, messageId, state, 3)
                    composerImpl.n0(onSubmit)
                }
                AssistantActions.feedbackBar(
                    feedback,
                    onRate as Function1<*, *>,
                    onSelect as Function1<*, *>,
                    onSubmit as Function0<*>,
                    anchorPosition,
                    composerImpl,
                    0
                )
                composerImpl.q(true)
            }
        }
    }
}
