/*
 * Renders fixed sample rows through RowUI, one composable function per combination of row fields.
 * Each function builds a component with one of three builder blocks (rowComponent,
 * rowSlateComponent or rowDescriptiveComponent), sets fields such as title, subtitle, accessory
 * title, image, style or status categories, and passes the result to RowUI with
 * emptyInteractionPerformer as the interact argument. The functions take no parameters, share no
 * state and hold only literal data, so they can be called in any order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowSlateComponent

/**
 * The smallest sample: a plain row with only a title, as a baseline to compare the other previews
 * against.
 */
@Composable
fun rowTitlePreview() {
    RowUI(component = rowComponent {
        title("Row")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowSlatePreview() {
    // The slate builder also takes color, given here as a Triple of three Ints.
    RowUI(rowSlateComponent {
        title("Row")
        color(Triple(34, 98, 215))
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowSubtitlePreview() {
    RowUI(rowComponent {
        title("Row")
        subtitle("Subtitle")
    }, interact = emptyInteractionPerformer)
}


@Composable
fun rowLoremSubtitleComponentPreview() {
    RowUI(rowComponent {
        title("Row Title")
        // The subtitle is much longer than the title, so this preview shows RowUI with text that
        // will not fit on one line.
        subtitle("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowAccessoryComponentPreview() {
    RowUI(rowComponent {
        title("Row")
        accessoryTitle("1 in alarm")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowSubtitleAccessoryComponentPreview() {
    RowUI(rowComponent {
        title("Row")
        subtitle("Subtitle")
        accessoryTitle("1 in alarm")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowIconAccessoryComponentPreview() {
    RowUI(rowComponent {
        title("Row")
        // image takes a string name, not an image object.
        image("icon-external-link")
        accessoryTitle("accessory")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun rowStyledComponentPreview() {
    RowUI(rowComponent {
        title("Row title")
        accessoryTitle("accessory text")
        // style takes a string key; the descriptive previews below pass the same "rowPrimary" key.
        style("rowPrimary")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun descriptiveRow1Preview() {
    RowUI(rowDescriptiveComponent {
        // Each descriptive sample gets its own id string, numbered 1 to 5 across these previews.
        id("rowDescriptive 1")
        title("row Descriptive 1")
        descriptionText("descriptive text is also very long to cover the whole line with some random text")
        accessoryTitle("1 min ago")
        style("rowPrimary")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun descriptiveRow2Preview() {
    RowUI(rowDescriptiveComponent {
        id("rowDescriptive 2")
        title("row Descriptive 2")
        subtitle("row descriptive subtitle")
        // Differs from descriptiveRow1Preview only by its id, its title text and the added
        // subtitle, so the two can be compared directly.
        descriptionText("descriptive text is also very long to cover the whole line with some random text")
        accessoryTitle("1 min ago")
        style("rowPrimary")
    }, interact = emptyInteractionPerformer)
}

@Composable
fun positiveGreenDescriptivePreview() {
    RowUI(rowDescriptiveComponent {
        id("rowDescriptive 3")
        title("row Descriptive positive")
        descriptionText("descriptive text is also very long to cover the whole line with some random text")
        accessoryTitle("positive green")
        // The string in the positive list is the same text as accessoryTitle.
        dataStatusCategories(
            StatusCategories(
                positive = listOf("positive green")
            )
        )
    }, interact = emptyInteractionPerformer)
}

@Composable
fun negativeRedDescriptivePreview() {
    RowUI(rowDescriptiveComponent {
        id("rowDescriptive 4")
        title("row Descriptive negative")
        descriptionText("descriptive text is also very long to cover the whole line with some random text")
        accessoryTitle("negative red")
        // Same as the positive sample, but the accessory text goes in the negative list.
        dataStatusCategories(
            StatusCategories(
                negative = listOf("negative red")
            )
        )
    }, interact = emptyInteractionPerformer)
}

@Composable
fun inactiveGreyDescriptivePreview() {
    RowUI(rowDescriptiveComponent {
        id("rowDescriptive 5")
        title("row Descriptive inactive")
        descriptionText("descriptive text is also very long to cover the whole line with some random text")
        accessoryTitle("inactive grey")
        // Same again with the inactive list; the other two lists are left out of the
        // StatusCategories call.
        dataStatusCategories(
            StatusCategories(
                inactive = listOf("inactive grey")
            )
        )
    }, interact = emptyInteractionPerformer)
}

@Composable
fun failedEc2DescriptivePreview() {
    RowUI(rowDescriptiveComponent {
        // Unlike the other descriptive previews, this one sets no id and no style. It uses
        // multi-line string concatenation for a long title and description.
        title("Launching a new EC2 instance. " +
                "Status Reason: The request must contain the parameter ImageId. " +
                "Launching EC2 instance failed  ")
        descriptionText("At 2026-03-02T03:48:00Z an instance was started in response to a " +
                "difference between desired and actual capacity, increasing the capacity from 0 to 9")
        accessoryTitle("Failed")
        // accessoryTitle "Failed" is also the one entry in the negative list.
        dataStatusCategories(
            StatusCategories(
                negative = listOf("Failed")
            )
        )
    }, interact = emptyInteractionPerformer)
}
