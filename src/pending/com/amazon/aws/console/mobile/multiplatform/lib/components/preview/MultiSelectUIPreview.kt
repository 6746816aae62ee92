/*
 * Renders preview composables that show MultiSelectUI inside AcmaTheme with fixed component data.
 * Each preview calls createMockMultiSelectableComponent to build a MultiSelectableComponent. It
 * then passes that component to MultiSelectUI along with one shared performer object whose
 * handlers do nothing and whose tooltip names are null. As a result, interacting with a preview
 * sends no events anywhere. The previews differ only in the factory arguments: the selected value
 * and label, the count given to MultiSelectValue, the showMulti flag with its label, and the
 * isLive flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import app.action.ChainedAction
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.MultiSelectUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import app.list.ComponentTarget
import model.InteractionContext
import performer.NahualInteractionPerformer

/**
 * Interaction performer for previews; it ignores every event
 */
private val mockInteractionPerformer = object : NahualInteractionPerformer {
    // Both tooltip names return null on every read, and the getters hold no state.
    override val tooltipPageName: String?
        get() = null

    override val tooltipServiceName: String?
        get() = null

    // Accepts a null action, id and context and discards them, so any action triggered from a
    // preview has no effect.
    override fun onActionTriggered(action: ChainedAction?, id: String?, context: InteractionContext?) {}

    override fun onPeriodChanged() {}

    override fun onStatisticChanged() {}

    override fun onTargetSelected(target: ComponentTarget) {}

    override fun onTimeRangeChanged() {}
}

// ===== Individual Preview Composables =====

@Composable
fun MultiSelectUIDefaultPreview() {
    AcmaTheme {
        // Uses a count of 0 and "all" for both the selected value and the all label, which is the
        // baseline the other previews vary from.
        MultiSelectUI(
            createMockMultiSelectableComponent("all", "All", "all", 0),
            mockInteractionPerformer
        )
    }
}

@Composable
fun MultiSelectUISelectedPreview() {
    AcmaTheme {
        MultiSelectUI(
            createMockMultiSelectableComponent("option1", "Option 1", "option1", 1),
            mockInteractionPerformer
        )
    }
}

@Composable
fun MultiSelectUIMultipleOptionsPreview() {
    AcmaTheme {
        // Only this preview turns showMulti on, pairing a count of 3 with the text "3 selected" so
        // that the shown label agrees with the count.
        MultiSelectUI(
            createMockMultiSelectableComponent(
                "option1",
                "Option 1",
                "option1",
                3,
                showMulti = true,
                multiLabel = "3 selected"
            ),
            mockInteractionPerformer
        )
    }
}

@Composable
fun MultiSelectUIWithStateManagementPreview() {
    AcmaTheme {
        // Builds exactly the same component as MultiSelectUIDefaultPreview, so both previews
        // render the same input.
        MultiSelectUI(
            createMockMultiSelectableComponent("all", "All", "all", 0),
            mockInteractionPerformer
        )
    }
}

@Composable
fun MultiSelectUILongTextPreview() {
    AcmaTheme {
        // Only the selected label differs from the selected preview; the long text exercises
        // wrapping or truncation in the layout.
        MultiSelectUI(
            createMockMultiSelectableComponent(
                "option1",
                "This is a very long option label used to check how the text is laid out",
                "option1",
                1
            ),
            mockInteractionPerformer
        )
    }
}

@Composable
fun MultiSelectUIDisabledPreview() {
    AcmaTheme {
        // Setting isLive to false is the only change from the default preview; the factory
        // forwards it as the sixth constructor argument.
        MultiSelectUI(
            createMockMultiSelectableComponent("all", "All", "all", 0, isLive = false),
            mockInteractionPerformer
        )
    }
}

// ===== Mock Data Functions =====

/**
 * Creates a mock multi-selectable component for previews
 */
private fun createMockMultiSelectableComponent(
    selectedValue: String,
    selectedLabel: String,
    allLabel: String,
    maxOptions: Int,
    showMulti: Boolean = false,
    isLive: Boolean = true,
    multiLabel: String = "",
    onChangeAction: ChainedAction? = null,
    onDataAction: ChainedAction? = null,
    target: ComponentTarget? = null
): MultiSelectableComponent {
    // Positional arguments follow the constructor order: the fixed type string, the selected value
    // and label, two nulls, isLive, false, null, the two actions and the target. The named
    // arguments set the MultiSelectValue built from allLabel and maxOptions, plus multiLabel and
    // showMulti. Left at their defaults, these give an empty multiLabel, showMulti false, isLive
    // true, and null actions and target.
    return MultiSelectableComponent(
        "multiselectable",
        selectedValue,
        selectedLabel,
        null,
        null,
        isLive,
        false,
        null,
        onChangeAction,
        onDataAction,
        target,
        selected = MultiSelectValue(allLabel, maxOptions),
        multiLabel = multiLabel,
        showMulti = showMulti
    )
}
