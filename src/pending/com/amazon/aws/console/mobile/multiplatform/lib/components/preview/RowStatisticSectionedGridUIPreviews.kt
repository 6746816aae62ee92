/*
 * Builds four sample row statistic sectioned grids and shows each one in a Compose preview. Each
 * private configure function takes a RowStatisticSectionedGridBuilder and, inside apply, sets a
 * header title, section titles, a column list and a list of statisticComponent children. Each
 * preview passes a reference to one configure function into rowStatisticSectionedGridComponent. It
 * then hands the resulting component to RowStatisticSectionedGridUI inside a material3 Surface.
 * Three previews pass emptyInteractionPerformer, while the long-text preview leaves that argument
 * out.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowStatisticSectionedGridUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.statisticComponent

/**
 * Pairs two section titles with the column list [1, 3] and four children that all share the id
 * "statistic". The titles 7, 2, 5 and 3 are sample values.
 */
private fun configureMixedColumnsGrid(builder: RowStatisticSectionedGridBuilder) {
    builder.apply {
        title("My cool header")
        sectionTitles(listOf("Section Title 1", "Section Title 2"))
        columns(listOf(1, 3))
        children(
            listOf(
                statisticComponent { id("statistic"); title("7"); subtitle("Subtitle") },
                statisticComponent { id("statistic"); title("2"); subtitle("Another subtitle") },
                statisticComponent { id("statistic"); title("5"); subtitle("Subtitle") },
                statisticComponent { id("statistic"); title("3"); subtitle("Another subtitle") }
            )
        )
    }
}

/**
 * Uses the same two section titles and four children as the mixed-columns sample, but with the
 * single-entry column list [2] and the ids statistic1 to statistic4. The unique ids are what set
 * this preview apart from the others.
 */
private fun configureDistinctIdsGrid(builder: RowStatisticSectionedGridBuilder) {
    builder.apply {
        title("My cool header")
        sectionTitles(listOf("Section Title 1", "Section Title 2"))
        columns(listOf(2))
        children(
            listOf(
                statisticComponent { id("statistic1"); title("7"); subtitle("Subtitle") }, // Ensure that ID's are different and unique
                statisticComponent { id("statistic2"); title("2"); subtitle("Another subtitle") },
                statisticComponent { id("statistic3"); title("5"); subtitle("Subtitle") },
                statisticComponent { id("statistic4"); title("3"); subtitle("Another subtitle") },
            )
        )
    }
}

/**
 * Tests text length with a longer header and long subtitles, and gives five children rather than
 * four against the column list [1, 3].
 */
private fun configureLongTextGrid(builder: RowStatisticSectionedGridBuilder) {
    builder.apply {
        title("My cool header is Long")
        sectionTitles(listOf("Section Title 1", "Section Title 2"))
        columns(listOf(1, 3))
        children(
            listOf(
                statisticComponent {
                    id("statistic")
                    title("7")
                    subtitle("This Subtitle is Long to fit length but it might not fit one line")
                },
                statisticComponent { id("statistic"); title("2"); subtitle("Another subtitle is also very long") },
                statisticComponent {
                    id("statistic")
                    title("5")
                    // This is the only child in the file that sets a type; every other
                    // statisticComponent block never calls type.
                    type("statisticIconStatus")
                    subtitle("Active")
                },
                statisticComponent { id("statistic"); title("3"); subtitle("Another subtitle is kinda short") },
                statisticComponent { id("statistic"); title("6"); subtitle("Another subtitle") },
            )
        )
    }
}

/**
 * Both section titles are empty strings. It otherwise keeps the column list [2] and four children
 * of the distinct-ids sample, though here the ids repeat.
 */
private fun configureEmptyTitlesGrid(builder: RowStatisticSectionedGridBuilder) {
    builder.apply {
        title("My cool header")
        sectionTitles(listOf("", ""))
        columns(listOf(2))
        children(
            listOf(
                statisticComponent { id("statistic"); title("7"); subtitle("Subtitle") },
                statisticComponent { id("statistic"); title("2"); subtitle("Another subtitle") },
                statisticComponent { id("statistic"); title("5"); subtitle("Subtitle") },
                statisticComponent { id("statistic"); title("3"); subtitle("Another subtitle") },
            )
        )
    }
}

@Preview(name = "SectionedGrid")
@Composable
private fun renderMixedColumnsGrid() {
    Surface {
        // The function reference lets rowStatisticSectionedGridComponent supply the builder to
        // configureMixedColumnsGrid, so the configure function never creates one itself.
        RowStatisticSectionedGridUI(
            rowStatisticSectionedGridComponent(::configureMixedColumnsGrid),
            emptyInteractionPerformer
        )
    }
}

@Preview(name = "SectionedGridDistinctIds")
@Composable
private fun renderDistinctIdsGrid() {
    Surface {
        RowStatisticSectionedGridUI(
            rowStatisticSectionedGridComponent(::configureDistinctIdsGrid),
            emptyInteractionPerformer
        )
    }
}

@Preview(name = "LongTextSectionedGrid")
@Composable
private fun renderLongTextGrid() {
    Surface {
        // Uses the default interaction performer
        RowStatisticSectionedGridUI(
            rowStatisticSectionedGridComponent(::configureLongTextGrid)
        )
    }
}

/**
 * Renders the empty-title variant with emptyInteractionPerformer passed explicitly, as in the
 * first two previews.
 */
@Preview(name = "EmptyTitlesSectionedGrid")
@Composable
private fun renderEmptyTitlesGrid() {
    Surface {
        RowStatisticSectionedGridUI(
            rowStatisticSectionedGridComponent(::configureEmptyTitlesGrid),
            emptyInteractionPerformer
        )
    }
}
