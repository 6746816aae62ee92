/*
 * Draws a DropdownComponent as a full-width, tappable row: an optional one-line title, then the
 * current input text beside a dropdown icon. The component's style string picks between two looks,
 * and isEnabled drives one shared alpha that dims the text, outline and icon. Taps go only to the
 * optional listener, as onActionTriggered with the component's action and id. The two local
 * helpers read component and alpha from the enclosing scope, so they stay in step with the rest of
 * the layout.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DISABLED_TEXT_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_VERTICAL_DROPDOWN
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import miroza.ext.ChartEventListener

/**
 * The modifier argument is applied to the inner Column, not the Surface. That Column adds another
 * PADDING_L, so with the default the content is padded by PADDING_L twice.
 */
@Composable
fun DropdownUI(
    component: DropdownComponent,
    modifier: Modifier = Modifier.padding(PADDING_L),
    interactionPerformer: ChartEventListener? = null
) {

    var inputState by remember { mutableStateOf(component.input) }

    // The alpha is applied through copy(alpha) to each onSurface and onSurfaceVariant color below.
    // The Surface background keeps full opacity.
    val alpha = if (component.isEnabled) {
        1f
    } else {
        DISABLED_TEXT_ALPHA
    }

    @Composable
    fun getDropdownModifier(): Modifier {

        // The comparison is exact and case-sensitive. Any other value, including an empty string,
        // gets the outlined look.
        val isNoOutline = component.style == "NoOutline"

        return if (isNoOutline) {
            Modifier.padding(
                top = PADDING_NONE, start = PADDING_L, bottom = PADDING_NONE, end = PADDING_L
            )
        } else {
            // The border is chained before the padding, so it is drawn around the outside and the
            // vertical and horizontal padding sits inside it.
            Modifier
                .border(
                    PADDING_XS,
                    colorScheme().material.onSurface.copy(alpha = alpha),
                    RoundedCornerShape(PADDING_S)
                )
                .padding(
                    top = PADDING_VERTICAL_DROPDOWN,
                    start = PADDING_L,
                    bottom = PADDING_VERTICAL_DROPDOWN,
                    end = PADDING_L
                )
        }
    }

    @Composable
    fun getInputTextStyle(): TextStyle {
        // This uses the same "NoOutline" check as getDropdownModifier, so the borderless look
        // always pairs with bodyLarge text and the outlined look with bodyMedium.
        return when (component.style) {
            "NoOutline" -> MaterialTheme.typography.bodyLarge
            else -> MaterialTheme.typography.bodyMedium
        }
    }

    // The test tag is the component id, and merged semantics presents the title and input text as
    // a single accessibility node.
    Surface(
        modifier = Modifier
            .testTag(component.id)
            .clickable(enabled = component.isEnabled && interactionPerformer != null) {
                // The tap only reaches the interaction performer; the dropdown opens nothing
                // itself, so with no performer the row is not clickable at all.
                interactionPerformer?.onActionTriggered(component.action, component.id)
            }
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        color = colorScheme().material.surface,
    ) {
        Column(
            modifier = modifier.padding(PADDING_L)
        ) {
            // With a null title nothing is drawn here. For the outlined style, a PADDING_M gap is
            // added below the title.
            component.title?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = PADDING_L,
                            bottom = if (component.style == "NoOutline") PADDING_NONE else PADDING_M
                        ),
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (component.style == "NoOutline") {
                        // With "NoOutline", the title uses the variant color to set it apart from
                        // the input text, which has no border around it.
                        colorScheme().material.onSurfaceVariant.copy(alpha = alpha)
                    } else {
                        colorScheme().material.onSurface.copy(alpha = alpha)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Row(
                modifier = getDropdownModifier().fillMaxWidth()
            ) {
                // This is the only weighted child in the Row, so it fills whatever width the icon
                // leaves. Long input is cut to one ellipsized line.
                Text(
                    text = component.input,
                    style = getInputTextStyle(),
                    color = colorScheme().material.onSurface.copy(alpha = alpha),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(6f)
                        .align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The icon has no content description, so accessibility reads only the merged
                // texts. Its tint follows the same enabled alpha.
                Icon(
                    ACMAIcons.Dropdown,
                    contentDescription = null,
                    tint = colorScheme().material.onSurface.copy(alpha = alpha)
                )
            }
        }
    }
}
