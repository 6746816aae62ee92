/*
 * Turns a server-described Morph component into Compose UI and sends user interactions back
 * through an InteractionPerformer. ComponentUI is the entry point. Inside AcmaTheme it shows a
 * tooltip when the component requests one, reports the tooltip's dismissal as a TooltipAction, and
 * otherwise hands off to GetComponentUI. GetComponentUI picks a per-type composable from the
 * component's concrete class. A shared no-op InteractionPerformer is also exposed, for rendering
 * components whose interactions should be ignored.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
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
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.miroza.actions.Action
import com.amazon.aws.miroza.morphs.Morph
import com.amazon.aws.miroza.morphs.Target
import interaction.InteractionPerformer
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentUI(
    component: Morph, // TODO: create interface
    interactionPerformer: InteractionPerformer,
    modifier: Modifier = Modifier,
) {
    AcmaTheme {
        // The tooltip state is non-persistent, so the tooltip can hide itself without the user
        // acting on it. That self-hiding is what the visibility effect below reacts to.
        val tooltipState = rememberTooltipState(isPersistent = false)
        // show() is launched in this composition-bound scope instead of directly inside the
        // effect. A change to the effect's key then restarts the effect but does not cancel a show
        // that is still running.
        val tooltipCoroutineScope = rememberCoroutineScope()
        // Keyed on the request flag, so this reruns only when the flag's value changes. A null or
        // false value never shows the tooltip, and a request that stays true across recompositions
        // shows it once.
        LaunchedEffect(component.isPresentingTooltip()) {
            if (component.isPresentingTooltip() == true) {
                tooltipCoroutineScope.launch {
                    tooltipState.show()
                }
            }
        }
        // When the tooltip goes from visible to hidden while the component still asks for one, the
        // matching TooltipAction is reported as triggered. This effect also runs on first
        // composition while the tooltip is still hidden; nothing is reported until the tooltip
        // has been shown.
        val tooltipWasShown = remember { mutableStateOf(false) }
        LaunchedEffect(tooltipState.isVisible) {
            // The flag is only ever set to true, never reset. After the first showing, every later
            // hide that happens while a tooltip is still requested reports again.
            if (tooltipState.isVisible) tooltipWasShown.value = true
            if (!tooltipState.isVisible && tooltipWasShown.value && component.isPresentingTooltip() == true) {
                // find the action in the action map
                var action: Action? = component.action
                // Walks the action chain from the component's own action until it reaches a
                // TooltipAction. For example, with A (not a tooltip) followed by B
                // (TooltipAction), the loop stops at B. If the chain ends first, action is null;
                // the cast to TooltipAction? still succeeds, and null is what gets reported.
                while (action != null && action !is TooltipAction) {
                    action = interactionPerformer.findNextAction(action)
                }
                // The performer receives the component's id and the component itself, so it can
                // tell which tooltip was dismissed even when no TooltipAction was found.
                interactionPerformer.onActionTriggered(
                    actionKey = action as TooltipAction?,
                    componentId = component.id, // which component triggered this action
                    component = component
                )
            }
        }
        // TODO: Replace recompose with override instead
        if (component.isPresentingTooltip() == true) {
            // The component body is wrapped only while a tooltip is requested, and the same
            // modifier is passed in both branches so layout does not change. The rich-tooltip
            // position provider is offset by negative PADDING_L. TooltipUI receives the tooltip
            // scope through this.
            TooltipBox(
                positionProvider = TooltipDefaults
                    .rememberRichTooltipPositionProvider(-PADDING_L),
                tooltip = {
                    TooltipUI(
                        component,
                        interactionPerformer,
                        this
                    )
                },
                state = tooltipState
            ) {
                GetComponentUI(
                    component = component,
                    interactionPerformer = interactionPerformer,
                    modifier = modifier
                )
            }
        } else {
            GetComponentUI(
                component = component,
                interactionPerformer = interactionPerformer,
                modifier = modifier
            )
        }
    }
}

/**
 * Dispatches on the component's runtime type, and the first matching branch wins. Types with no
 * branch fall into the empty else and render nothing. The caller's modifier reaches only the
 * button, card, dropdown and plain row branches; every other branch ignores it.
 */
@Suppress("LongMethod")
@Composable
private fun GetComponentUI(
    component: Morph, // TODO: create interface
    interactionPerformer: InteractionPerformer,
    modifier: Modifier = Modifier
) {
    when (component) {
        is ButtonComponent -> {
            ButtonUI(
                component = component,
                modifier = modifier,
                interactionPerformer = interactionPerformer
            )
        }
        is CardIconComponent -> {
            // The card callback takes an action and a string. The string is dropped, and the
            // component's own id is reported in its place, the same as in the health card branch
            // below.
            ACMACard(
                component = component,
                modifier = modifier,
                { actionKey: Action?, _: String ->
                    interactionPerformer.onActionTriggered(
                        actionKey = actionKey,
                        componentId = component.id, // which component triggered this action
                        component = component
                    )
                }
            )
        }
        is CollapsibleSectionComponent -> {
            CollapsibleSectionUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is DropdownComponent -> {
            DropdownUI(component = component, modifier = modifier, interactionPerformer = interactionPerformer)
        }
        is HeaderComponent, // same as header slate
        is HeaderSlateComponent -> {
            // Header and header slate components share one renderer, so any change to HeaderUI
            // affects both.
            HeaderUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is LabelComponent,
        is LabelActionComponent -> {
            // Plain labels and action labels both go to LabelUI with the performer, which is
            // needed for the action variant to report taps.
            LabelUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is CardHealthComponent -> {
            ACMACard(
                component = component,
                modifier = modifier,
                { actionKey: Action?, _: String ->
                    interactionPerformer.onActionTriggered(
                        actionKey = actionKey,
                        componentId = component.id, // which component triggered this action
                        component = component
                    )
                }
            )
        }
        is MultiSelectableComponent -> {
            MultiSelectUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is RowComponent,
        is RowDescriptiveComponent,
        is RowSlateComponent -> {
            // All three row variants share RowUI and, unlike most other branches, receive the
            // caller's modifier.
            RowUI(
                component = component,
                interactionPerformer = interactionPerformer,
                modifier = modifier
            )
        }
        is RowContainerComponent -> {
            // Null children are treated as an empty list, so a container without children still
            // renders its padding but no rows. The caller's modifier is replaced by fixed padding:
            // PADDING_L on top and bottom, none at the start and end. Children and the header
            // start padding also use PADDING_L.
            RowContainerUI(
                children = component.children ?: emptyList(),
                interactionPerformer = interactionPerformer,
                modifier = Modifier.padding(
                    start = PADDING_NONE, top = PADDING_L,
                    end = PADDING_NONE, bottom = PADDING_L
                ),
                childPadding = PADDING_L,
                headerStartPadding = PADDING_L
            )
        }
        is RowButtonComponent -> {
            RowButtonUI(component = component, interactionPerformer = interactionPerformer)
        }
        is RowStatisticSectionedGridComponent -> {
            RowStatisticSectionedGridUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is RowStatisticGridComponent -> {
            RowStatisticGridUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is SectionHeaderComponent -> {
            // Section headers and statistics receive no performer, so they cannot report any
            // interaction.
            SectionHeaderUI(
                component = component
            )
        }
        is StatisticComponent -> {
            StatisticUI(component = component)
        }
        is TabBarComponent -> {
            TabBarUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        is TextFieldComponent -> {
            TextFieldUI(
                component = component,
                interactionPerformer = interactionPerformer
            )
        }
        else -> {
            // TODO: Add default view to indicate components that aren't handled
        }
    }
}

/**
 * Every callback has an empty body. Components rendered with this performer still draw normally,
 * but taps, target selections and range or period changes go nowhere.
 */
private val emptyInteractionPerformer: InteractionPerformer = object: InteractionPerformer {
    override fun onActionTriggered(action: Action?, componentId: String?, component: Morph?) {
    }

    override fun onPeriodChanged() {
    }

    override fun onStatisticChanged() {
    }

    override fun onTargetSelected(target: Target) {
    }

    override fun onTimeRangeChanged() {
    }
}

/**
 * Returns the same shared instance on every call rather than creating a new object.
 */
fun getEmptyInteractionPerformer() = emptyInteractionPerformer
