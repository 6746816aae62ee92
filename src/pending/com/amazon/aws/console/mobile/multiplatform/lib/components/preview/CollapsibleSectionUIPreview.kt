/*
 * Builds sample collapsible sections for previewing CollapsibleSectionUI in four states: expanded,
 * collapsed, with a divider, and holding mixed child types. Each composable preview passes a
 * private configure function by reference to CollapsibleSectionComponent. That function fills the
 * section builder with a title, a collapsed flag and a list of children. Each child is made the
 * same way: a factory such as rowDescriptiveComponent or statisticComponent takes its own
 * configure function, so data flows from nested builders up into one section component. All four
 * previews pass emptyInteractionPerformer as the interaction delegate.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CollapsibleSectionUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode
import com.amazon.aws.console.mobile.miroza_aws.components.labelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent
import androidx.compose.runtime.Composable

/**
 * Shows an open section whose three descriptive rows, with ids 1 to 3, come from
 * configureExpandedSection.
 */
@Composable
fun expandedSectionPreview() {
    CollapsibleSectionUI(
        component = CollapsibleSectionComponent(::configureExpandedSection),
        interactionDelegate = emptyInteractionPerformer
    )
}

/**
 * Only child of the collapsed section. It reuses the id "rowDescriptive 1" that
 * configureRowDescriptive1 also sets, but the two rows belong to different previews.
 */
private fun configureCollapsedRow(builder: RowDescriptiveComponentBuilder) {
    builder.apply {
        id("rowDescriptive 1")
        title("Row Descriptive 1")
        descriptionText("This content is hidden when collapsed")
        accessoryTitle("1 min ago")
        style("rowPrimary")
    }
}

/**
 * Last child of the mixed-types section; only its title is set here.
 */
private fun configureRowComponentTitle(builder: RowComponentBuilder) {
    builder.apply {
        title("Row Component")
    }
}

/**
 * Sets collapsed(true) and gives the section one descriptive row as its only child.
 */
private fun configureCollapsedSection(builder: CollapsibleSectionComponentBuilder) {
    builder.apply {
        title("Collapsed Section")
        collapsed(true)
        children(listOf(rowDescriptiveComponent(::configureCollapsedRow)))
    }
}

/**
 * Open section with showDivider(true) and two plain rows, so the divider appears alongside
 * content.
 */
private fun configureSectionWithDivider(builder: CollapsibleSectionComponentBuilder) {
    builder.apply {
        title("Section With Divider")
        collapsed(false)
        showDivider(true)
        children(listOf(
            rowComponent(::configureRow1),
            rowComponent(::configureRow2)
        ))
    }
}

/**
 * First child of the divider section; only its title is set.
 */
private fun configureRow1(builder: RowComponentBuilder) {
    builder.apply {
        title("Row 1")
    }
}

/**
 * Second child of the divider section; it differs from the first only in its title.
 */
private fun configureRow2(builder: RowComponentBuilder) {
    builder.apply {
        title("Row 2")
    }
}

/**
 * Preview for the divider case, built from configureSectionWithDivider.
 */
@Composable
fun sectionWithDividerPreview() {
    CollapsibleSectionUI(
        component = CollapsibleSectionComponent(::configureSectionWithDivider),
        interactionDelegate = emptyInteractionPerformer
    )
}

/**
 * Mixes three child kinds in one open section: a statistic grid, then a label, then a plain row,
 * in the order they appear in the children list.
 */
private fun configureMultipleComponentTypes(builder: CollapsibleSectionComponentBuilder) {
    builder.apply {
        title("Multiple Component Types")
        collapsed(false)
        children(listOf(
            rowStatisticGridComponent(::configureStatisticGrid),
            labelComponent(::configureLabelComponent),
            rowComponent(::configureRowComponentTitle)
        ))
    }
}

/**
 * First of three descriptive rows in the expanded section. It sets id, title, description,
 * accessory title and the "rowPrimary" style.
 */
private fun configureRowDescriptive1(builder: RowDescriptiveComponentBuilder) {
    builder.apply {
        id("rowDescriptive 1")
        title("Row Descriptive 1")
        descriptionText("Another subtitle is also very long")
        accessoryTitle("1 min ago")
        style("rowPrimary")
    }
}

/**
 * Same shape as row 1, with its own id, a shorter description and "2 min ago" as the accessory
 * title.
 */
private fun configureRowDescriptive2(builder: RowDescriptiveComponentBuilder) {
    builder.apply {
        id("rowDescriptive 2")
        title("Row Descriptive 2")
        descriptionText("Another subtitle is kinda short")
        accessoryTitle("2 min ago")
        style("rowPrimary")
    }
}

/**
 * Third row; its id "rowDescriptive 3" keeps all three children of the expanded section distinct.
 */
private fun configureRowDescriptive3(builder: RowDescriptiveComponentBuilder) {
    builder.apply {
        id("rowDescriptive 3")
        title("Row Descriptive 3")
        descriptionText("row Descriptive Text")
        accessoryTitle("3 min ago")
        style("rowPrimary")
    }
}

/**
 * Sets collapsed(false) so the section opens on its three descriptive rows.
 */
private fun configureExpandedSection(builder: CollapsibleSectionComponentBuilder) {
    builder.apply {
        title("Expanded Section")
        collapsed(false)
        children(listOf(
            rowDescriptiveComponent(::configureRowDescriptive1),
            rowDescriptiveComponent(::configureRowDescriptive2),
            rowDescriptiveComponent(::configureRowDescriptive3)
        ))
    }
}

/**
 * Grid with two statistics; columns is given as a one-element list holding 2, and distribution is
 * FillMode.Fill.
 */
private fun configureStatisticGrid(builder: RowStatisticGridBuilder) {
    builder.apply {
        columns(listOf(2))
        distribution(FillMode.Fill)
        children(listOf(
            statisticComponent(::configureStatistic1),
            statisticComponent(::configureStatistic2)
        ))
    }
}

/**
 * Statistic whose value is passed as the string "1", not as a number.
 */
private fun configureStatistic1(builder: StatisticComponentBuilder) {
    builder.apply {
        id("statistic1")
        value("1")
        subtitle("Subtitle")
    }
}

/**
 * Second grid entry, with id "statistic2" and value "2".
 */
private fun configureStatistic2(builder: StatisticComponentBuilder) {
    builder.apply {
        id("statistic2")
        value("2")
        subtitle("Another subtitle")
    }
}

/**
 * Label child that sits between the grid and the plain row.
 */
private fun configureLabelComponent(builder: LabelComponentBuilder) {
    builder.apply {
        title("Label Component")
    }
}

/**
 * Preview for the collapsed case, built from configureCollapsedSection.
 */
@Composable
fun collapsedSectionPreview() {
    CollapsibleSectionUI(
        component = CollapsibleSectionComponent(::configureCollapsedSection),
        interactionDelegate = emptyInteractionPerformer
    )
}

/**
 * Preview for the mixed child types, built from configureMultipleComponentTypes.
 */
@Composable
fun multipleComponentTypesPreview() {
    CollapsibleSectionUI(
        component = CollapsibleSectionComponent(::configureMultipleComponentTypes),
        interactionDelegate = emptyInteractionPerformer
    )
}
