/*
 * Turns a component described by the server into Compose UI, and can wrap it in a Material 3
 * tooltip. ComponentUI first resolves a TooltipAction: either the component's own tooltip or the
 * first one found by walking its action chain through the listener. From the component's flag and
 * the action type it decides whether to show that tooltip. The shared TooltipManager gates
 * auto-presented tooltips by service and page. GetComponentUI picks the composable for the
 * component's concrete class, alignmentBasedTooltipPositionProvider places the popup from the
 * action's alignment string, and a no-op listener is offered for callers with no interaction
 * handling.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.DebugMessageUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderColumnComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderColumnStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import miroza.ext.ChartEventListener
import app.action.ChainedAction as Action
import app.list.ListItem as Component
import app.list.Target
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import tooltip.TooltipAlignment

/**
 * Renders one component. It wraps the content in a TooltipBox only when a tooltip is requested or
 * set to auto-present, so any other component composes just as GetComponentUI alone would.
 * Switching between the two branches moves the content to a different place in the composition, so
 * state remembered inside it starts over.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentUI(
    component: Component,
    interactionPerformer: ChartEventListener,
    modifier: Modifier = Modifier
) {
    // Injected from Koin and shared by every ComponentUI on screen, which is what lets
    // tryAcquireDisplay decide between several auto-present tooltips.
    val tooltipManager = koinInject<TooltipManager>()
    // Persistent, so the tooltip stays up until it is dismissed explicitly through the callback
    // handed to TooltipUI, instead of timing out.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // show() is a suspend call; launching it in this composition-scoped scope keeps it running
    // even when the LaunchedEffect below restarts because a key changed.
    val scope = rememberCoroutineScope()
    // Not remembered, so the action chain is searched again on every recomposition.
    val action = findTooltipAction(component, interactionPerformer)
    // Auto present tooltip if the component is configured to always present
    val shouldAutoPresentTooltip = action?.type == "tooltip:autopresent"


    // Handle tooltip display logic
    LaunchedEffect(component.isPresentingTooltip, shouldAutoPresentTooltip) {
        // Compared with true because the flag is nullable; null counts as not presenting.
        if (component.isPresentingTooltip == true) {
            // Case 1: The component is explicitly asked to show a tooltip
            action?.let { tooltipAction ->
                scope.launch {
                    // Any other action type shows nothing here, and a null action skips this block
                    // entirely.
                    when (tooltipAction.type) {
                        "tooltip:autopresent" -> {
                            // For autopresent tooltip type, check if we can acquire the display lock
                            val currentServiceName = interactionPerformer.getTooltipServiceName()
                            val currentPageName = interactionPerformer.getTooltipPageName()
                            // The lock is requested with the current service and page names. When
                            // it is refused the tooltip stays hidden, and the request is not
                            // repeated until one of the effect's keys changes.
                            if(tooltipManager.tryAcquireDisplay(
                                    action = tooltipAction,
                                    referrer = currentServiceName,
                                    page = currentPageName
                                )){
                                // We can show the tooltip
                                tooltipState.show()
                            }
                        }

                        "tooltip:present" -> {
                            // For present tooltip type, we always show it
                            tooltipState.show()
                        }
                    }
                }
            }
        } else if (shouldAutoPresentTooltip) {
            // Case 2: If we are idle, then we can show a tooltip, if the component contains one
            scope.launch {
                // Reached only when the flag is not true and the action has the auto-present type,
                // so the tooltip can appear without the server asking; "tooltip:present" actions
                // never take this path.
                val currentServiceName = interactionPerformer.getTooltipServiceName()
                val currentPageName = interactionPerformer.getTooltipPageName()
                if(tooltipManager.tryAcquireDisplay(
                        action = action,
                        referrer = currentServiceName,
                        page = currentPageName
                    )) {
                    // We can show the tooltip
                    tooltipState.show()
                }
            }
        }
    }


    // Propagate tooltip dismissed event to the server
    val hasShownTooltip = remember { mutableStateOf(false) }
    LaunchedEffect(tooltipState.isVisible) {
        // Runs on the initial composition too, when isVisible is false; the dismiss callback
        // fires only once the tooltip has been shown.
        if (tooltipState.isVisible) {
            // Marks that the tooltip has appeared at least once, so a later false value reads as a
            // dismissal rather than the initial state.
            hasShownTooltip.value = true
        } else if (hasShownTooltip.value && component.isPresentingTooltip == true) {
            // Reports the tooltip action with the component's id and the component itself. The
            // flag must still be true, so a tooltip shown only through auto-present is dismissed
            // without calling the listener. hasShownTooltip is never reset, so each later hide
            // while the flag is true reports again.
            interactionPerformer.onActionTriggered(action, component.id, component)
        }
    }

    if (component.isPresentingTooltip == true || shouldAutoPresentTooltip) {
        // enableUserInput = false stops the tooltip from opening on long press or hover; only the
        // show() calls above make it visible. The position provider is rebuilt only when the
        // alignment string changes.
        TooltipBox(
            positionProvider = alignmentBasedTooltipPositionProvider(
                action?.alignment
            ),
            tooltip = {
                TooltipUI(component, interactionPerformer, this) { tooltipState.dismiss() }
            },
            state = tooltipState,
            enableUserInput = false,
            content = {
                GetComponentUI(
                    component = component,
                    interactionPerformer = interactionPerformer,
                    modifier = modifier
                )
            }
        )
    } else {
        GetComponentUI(
            component = component,
            interactionPerformer = interactionPerformer,
            modifier = modifier
        )
    }

}

/**
 * Chooses the composable for a component. The modifier parameter reaches only some renderers:
 * icon, event-message and catalog cards, buttons, button containers, dropdowns, row UIs and
 * selectables converted from rows. The others, including health and highlight cards and plain
 * SelectableComponent, ignore it.
 */
@Composable
fun GetComponentUI(
    component: Component,
    interactionPerformer: ChartEventListener,
    modifier: Modifier = Modifier
) {
    // A component whose type string is "debug" goes to DebuggerUI whatever its class, so this
    // check takes precedence over every class branch below.
    if (component.type == "debug") {
        DebuggerUI(
            component = component
            , interactionPerformer = interactionPerformer
        )
    } else {
        // Branches are tried in order, and a class matching several branches gets the earliest
        // one. A RowComponent whose action is a SelectAction is copied into a new
        // SelectableComponent with type "selectable", rebuilt on each recomposition.
        // RowContainerComponent ignores the incoming modifier, uses fixed PADDING_L top and bottom
        // padding and treats null children as an empty list. Null section header titles become
        // empty strings, and unknown classes show a debug message naming the type.
        when (component) {
            is CardIconComponent -> ACMACard(
                component,
                modifier,
                onActionTriggered = null,
                onTargetSelected = {
                    interactionPerformer.onTargetSelected(it)
                },
                onMetricsSelected =  { metrics, period ->
                    interactionPerformer.onMetricsSelected(metrics, period)
                },
                onAlarmsSelected =  { region, profile, accountId ->
                    interactionPerformer.onAlarmsSelected(region, profile, accountId)
                },
                )
            is HighlightCardComponent -> ACMAHighlightCardContent(component, onActionTriggered = { data, target ->
                interactionPerformer.onActionTriggered(data, target)
            }, onTargetSelected = {
                interactionPerformer.onTargetSelected(it)
            })
            is CardHealthComponent -> ACMAHealthCardContent(component,onActionTriggered =  { data, target ->
                interactionPerformer.onActionTriggered(data, target)
            }, onTargetSelected = {
                interactionPerformer.onTargetSelected(it)
            },
                onMetricsSelected =  { metrics, period ->
                                     interactionPerformer.onMetricsSelected(metrics, period)
                },
                onAlarmsSelected =  { region, profile, accountId ->
                        interactionPerformer.onAlarmsSelected(region, profile, accountId)
                },
                )
            is CardEventMessageComponent -> ACMAEventMessageCardContent(component, modifier,  onActionTriggered =  { data, target ->
                interactionPerformer.onActionTriggered(data, target)
            }, onTargetSelected = {
                interactionPerformer.onTargetSelected(it)
            })
            is CardCatalogComponent -> ACMACatalogCardContent(
                component,
                modifier,
                onActionTriggered =  { data, target ->
                    interactionPerformer.onActionTriggered(data, target)
                },
                onTargetSelected = {
                    interactionPerformer.onTargetSelected(it)
                })
            is ChartStackBarComponent -> DebugMessageUI(message = "ChartStackBarUI not yet implemented")
            is ButtonComponent -> ButtonUI(component = component, modifier = modifier, listener = interactionPerformer)
            is ButtonContainerComponent -> ButtonContainerUI(component = component, modifier = modifier, interactionPerformer = interactionPerformer)
            is CollapsibleSectionComponent -> CollapsibleSectionUI(component = component, interactionPerformer = interactionPerformer)
            is SectionHeaderComponent -> SectionHeaderUI(component = component)
            is DropdownComponent -> DropdownUI(component = component, modifier = modifier, interactionPerformer = interactionPerformer)
            is HeaderComponent -> HeaderUI(listItem = component, listener = interactionPerformer)
            is HeaderSlateComponent -> HeaderUI(listItem = component, listener = interactionPerformer)
            is LabelComponent -> LabelUI(component = component, interactionPerformer = interactionPerformer)
            is LabelActionComponent -> LabelUI(component = component, interactionPerformer = interactionPerformer)
            is MultiSelectableComponent -> MultiSelectUI(component = component, listener = interactionPerformer)
            is RowComponent -> when {
                // Check if the row component contains a "select" action
                component.action?.let { action ->
                    action is SelectAction
                } == true -> {
                    // Build a selectable component from the row's properties
                    val selectableComponent = SelectableComponent(
                        "selectable", component.id, component.title, component.subtitle, component.accessoryTitle,
                        component.isEnabled, component.isHidden, component.children, component.action,
                        component.tooltip, component.target, component.paginatable, component.style,
                        component.isPresentingTooltip, null, component.group, component.isSelected, ""
                    )
                    // Render the selectable row UI
                    SelectableUI(component = selectableComponent, listener = interactionPerformer, modifier = modifier)
                }
                // If the row component does not contain a "select" action
                else -> RowUI(component = component, interactionPerformer = interactionPerformer, modifier = modifier)
            }
            is RowDescriptiveComponent -> RowUI(component = component, interactionPerformer = interactionPerformer, modifier = modifier)
            is RowSlateComponent -> RowUI(component = component, interactionPerformer = interactionPerformer, modifier = modifier)
            is RowStatisticComponent -> RowStatisticUI(component = component, listener = interactionPerformer)
            is RowContainerComponent -> RowContainerUI(
                component.children ?: listOf(),
                interactionPerformer,
                Modifier.padding(start = PADDING_NONE, top = PADDING_L, end = PADDING_NONE, bottom = PADDING_L),
                PADDING_L,
                PADDING_L,
            )
            is RowButtonComponent -> RowButtonUI(component = component, interactionPerformer = interactionPerformer)
            is RowStatisticSectionedGridComponent -> RowStatisticSectionedGridUI(component = component, interactionPerformer = interactionPerformer)
            is RowStatisticGridComponent -> RowStatisticGridUI(component = component, interactionPerformer = interactionPerformer)
            is StatisticComponent -> StatisticUI(component = component)
            is TabBarComponent -> TabBarUI(component = component, interactionPerformer = interactionPerformer)
            is TextFieldComponent -> TextFieldUI(component = component, listener = interactionPerformer)
            is TextViewComponent -> TextViewUI(component = component, listener = interactionPerformer)
            is SearchBarComponent -> {
                // Check if the interactionPerformer is a SearchBarViewHandler
                val searchBarViewHandler = interactionPerformer as? SearchBarViewHandler
                // The handler is null when the listener does not implement SearchBarViewHandler;
                // the same object is still passed as the plain listener.
                SearchBarUI(
                    component = component,
                    listener = interactionPerformer,
                    handler = searchBarViewHandler
                )
            }
            is SectionHeaderColumnComponent -> SectionHeaderColumnUI(title = component.title ?: "", subTitle = component.subtitle ?: "")
            is SectionHeaderColumnStatisticComponent -> SectionHeaderColumnStatisticUI(
                title1 = component.title ?: "",
                title2 = component.subtitle ?: "",
                title3 = component.title2 ?: "",
                title4 = component.subtitle2 ?: ""
            )
            is SelectableComponent -> SelectableUI(component = component, listener = interactionPerformer)
            is SeparatorComponent -> SeparatorUI()
            is StatisticScrollableComponent -> StatisticScrollableUI(component = component)
            is TableComponent -> TableUI(component = component, interactionPerformer = interactionPerformer)
            is SeparatorComponent -> SeparatorUI(component = component)
            else -> DebugMessageUI(message = "Unsupported component: ${component.type}")
        }
    }
}

/**
 * Builds a PopupPositionProvider from an alignment string. It is remembered per alignment value,
 * so the same provider object is reused until the string changes.
 */
@Composable
fun alignmentBasedTooltipPositionProvider(alignment: String?): PopupPositionProvider {
    return remember(alignment) {
        object : PopupPositionProvider {
            /**
             * Cases are chosen by the enum entry's ordinal, not its name, so reordering
             * TooltipAlignment entries would move tooltips. layoutDirection is not read, so left
             * and right are fixed screen sides in both directions. Both coordinates are finally
             * clamped with coerceIn, which needs the popup to fit the window: when it is wider or
             * taller, the upper bound drops below zero and coerceIn throws
             * IllegalArgumentException.
             */
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // With no alignment the ordinal is null and both when blocks take their else
                // branches. Example: anchor left 100, anchor width 40 and a popup 80 wide in a
                // 400-wide window give x = (40 - 80) / 2 + 100 = 80, inside 0..320. Anchor top 200
                // and popup height 50 give y = 150, just above the anchor.
                val anchorLeft = anchorBounds.left
                val anchorTop = anchorBounds.top
                val anchorRight = anchorBounds.right
                val anchorBottom = anchorBounds.bottom

                // An unknown alignment falls back to BOTTOM_RIGHT; a missing one centers the tooltip above the anchor
                val anchorAlignment = alignment?.let { name ->
                    TooltipAlignment.entries.firstOrNull { it.value == name } ?: TooltipAlignment.BOTTOM_RIGHT
                }

                // Calculate x position based on alignment
                val x = when (anchorAlignment?.ordinal) {
                    0, 6 -> {
                        // tooltip's start edge must align with anchor start edge
                        anchorLeft
                    }
                    2, 4 -> {
                        // tooltip's start edge must align with anchor end edge
                        anchorRight
                    }
                    // Example: anchorRight 380, popup width 80 and window width 400 give min(380,
                    // 320) = 320. The shared coerceIn gives ordinals 2 and 4 the same 320, so
                    // their x results match this case.
                    3 -> {
                        // tooltip's start edge aligns with anchor end edge, kept inside the window
                        anchorRight.coerceAtMost(windowSize.width - popupContentSize.width)
                    }
                    // Example: anchorLeft 30 and popup width 80 give -50, coerced to 0, so the
                    // popup sits at the window's left edge and may overlap the anchor.
                    7 -> {
                        // tooltip's end edge must align with anchor start edge
                        (anchorLeft - popupContentSize.width).coerceAtLeast(0)
                    }
                    else -> {
                        // Position tooltip center at anchor center
                        (anchorBounds.width - popupContentSize.width) / 2 + anchorLeft
                    }
                }.coerceIn(0, windowSize.width - popupContentSize.width)

                // Calculate y position based on alignment
                val y = when (anchorAlignment?.ordinal) {
                    // Ordinal 8 is centered on both axes, so the popup covers the middle of the
                    // anchor. Integer division truncates toward zero: anchor height 41 and popup
                    // height 60 give -19 / 2 = -9.
                    3, 7, 8 -> {
                        // Position tooltip center at anchor center
                        (anchorBounds.height - popupContentSize.height) / 2 + anchorTop
                    }
                    // Example: anchor bottom 700 and popup height 150 in an 800-high window give
                    // min(700, 650) = 650, so near the bottom the popup moves up over the anchor
                    // instead of leaving the window.
                    4, 5, 6 -> {
                        // tooltip's top edge must align with anchor bottom edge, kept inside the window
                        anchorBottom.coerceAtMost(windowSize.height - popupContentSize.height)
                    }
                    else -> {
                        // tooltip's bottom edge must align with anchor top edge
                        (anchorTop - popupContentSize.height).coerceAtLeast(0)
                    }
                }.coerceIn(0, windowSize.height - popupContentSize.height)

                // The offset is in window coordinates, the same space as anchorBounds.
                return IntOffset(x, y)
            }
        }
    }
}

/**
 * Resolves the tooltip for ComponentUI. A non-null component tooltip decides the result alone: if
 * it is not a TooltipAction the result is null and the action chain is not searched. Otherwise the
 * chain is walked from component.action through the listener's findNextAction, and the first
 * TooltipAction is returned. The walk ends only when findNextAction returns null or a
 * TooltipAction is reached.
 */
private fun findTooltipAction(component:Component, interactionPerformer: ChartEventListener): TooltipAction? {
    // For component level tooltip, we need to look for the tooltip action in the component
    if (component.tooltip != null) return component.tooltip as? TooltipAction
    // For action level tooltip, we need to look for the tooltip action in the action chain
    component.action?.let {
        var currentAction: Action? = it
        while (currentAction != null) {
            if (currentAction is TooltipAction) {
                return currentAction
            }
            // The next link comes from the listener, so with the empty listener below this uses
            // whatever the interface's default findNextAction returns.
            currentAction = interactionPerformer.findNextAction(currentAction)
        }
    }
    return null
}

/**
 * No-op listener: tooltip names are null, events are ignored, and members not overridden here use
 * the interface's defaults. Used with ComponentUI, it makes the TooltipManager receive null
 * service and page names.
 */
private val emptyInteractionPerformer: ChartEventListener = object : ChartEventListener {
    override fun getTooltipPageName(): String? = null
    override fun getTooltipServiceName(): String? = null
    override fun onPeriodChanged() {}
    override fun onTimeRangeChanged() {}
    override fun onStatisticChanged() {}
    override fun onTargetSelected(target: Target) {}
    override fun onActionTriggered(
        action: Action?,
        needsRefresh: String?,
        data: Component?
    ) {}
}
/**
 * Returns the same single instance on every call; it holds no state, so callers can share it.
 */
fun getEmptyInteractionPerformer(): ChartEventListener = emptyInteractionPerformer
