/*
 * Draws one notification configuration in Compose, chosen by `variant`. Variant 0 hands the item
 * to the configurations center content. Variant 1 draws the item row. Any other variant draws the
 * same row inside a full-width Surface. The row has a square status icon on the left, then a row
 * component built from the item and rendered through ActionBarHolder with the fragment. The icon's
 * look and clickability depend on the item's `iconState` string. Tapping the icon fires an
 * ItemClickAction, which is remembered per `onEvent` and item.
 */
package app.notifications.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import events.ItemClickAction
import events.RowContentBuilder
import app.util.vd_2
import rendering.ActionBarHolder
import status.AssociationStatusIcon
import theme.Dimensions

class ConfigurationItemContent(
    private val item: NotificationConfiguration,
    private val onEvent: (Any?) -> Unit,
    private val fragment: ConfigurationsCenterScreen,
    private val variant: Int,
    ) {

    /**
     * The `changed` argument is discarded, and this constructor always selects variant 0.
     */
    constructor(
        fragment: ConfigurationsCenterScreen,
        item: NotificationConfiguration,
        onEvent: (Any?) -> Unit,
        changed: Int,
    ) : this(item, onEvent, fragment, 0)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                ConfigurationsCenterContent.ShowConfigurationsCenter(fragment, item, onEvent)
            }
            1 -> {
                ItemRow()
            }
            else -> {
                ItemContainer()
            }
        }
    }

    @Composable
    private fun ItemRow() {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimensions.contentPadding,
                    top = Dimensions.rowPadding,
                    end = Dimensions.itemSpacing,
                    bottom = Dimensions.rowPadding,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The interaction source is remembered so that it lives across recompositions. With
            // `indication = null`, a tap on the icon shows no visual feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // The click action is rebuilt only when `onEvent` or the item changes. Otherwise the
            // same instance is reused across recompositions.
            val onClick = remember(onEvent, item) { ItemClickAction(2, onEvent, item) }
            Box(
                modifier = Modifier
                    .width(Dimensions.iconSize)
                    .height(Dimensions.iconSize)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = item.iconState != "inProgress",
                        onClick = onClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // While the state is "inProgress", the icon is replaced by a 20dp spinner, and the
                // clickable above is disabled for the same state.
                if (item.iconState == "inProgress") {
                    CircularProgressIndicator(
                        modifier = Modifier.height(20.dp).width(20.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Any string not listed, including null, maps to Failed. For example,
                    // "pending" shows the error icon.
                    val status = when (item.iconState) {
                        "associated" -> AssociationStatusIcon.Associated
                        "disassociated" -> AssociationStatusIcon.Disassociated
                        "inProgress" -> AssociationStatusIcon.InProgress
                        else -> AssociationStatusIcon.Failed
                    }
                    // Associated shows a checkmark and Failed shows an error circle. Every other
                    // status, such as "disassociated", falls to the plus circle.
                    val painter = when (status) {
                        AssociationStatusIcon.Associated -> painterResource(R.drawable.ic_checkmark_circle)
                        AssociationStatusIcon.Failed -> painterResource(R.drawable.ic_error_circle)
                        else -> painterResource(R.drawable.ic_plus_circle)
                    }
                    Image(
                        painter = painter,
                        contentDescription = stringResource(R.string.status_icon),
                        alignment = Alignment.Center,
                    )
                }
            }
            // ConfigurationActions(6) is created once per composition and passed through vd_2.a.
            // The result is one of the keys for the builder below.
            val serializer = vd_2.a(remember { ConfigurationActions(6) })
            // The RowContentBuilder is rebuilt only when the item or the value from vd_2.a
            // changes.
            val component: RowComponent = rowComponent(remember(item, serializer) { RowContentBuilder(7, item, serializer) })
            // The component fills the rest of the row's width. Its start padding matches the icon
            // box's end padding, so both sides of the gap use `Dimensions.itemSpacing`.
            ActionBarHolder.renderComponent(
                component,
                fragment,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimensions.itemSpacing,
                        top = Dimensions.contentPadding,
                        end = Dimensions.trailingPadding,
                        bottom = Dimensions.contentPadding,
                    ),
            )
        }
    }

    @Composable
    private fun ItemContainer() {
        // The Surface takes its colour from MaterialTheme.colors.b() and wraps the same ItemRow
        // that variant 1 draws on its own.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.b(),
        ) {
            ItemRow()
        }
    }

}
