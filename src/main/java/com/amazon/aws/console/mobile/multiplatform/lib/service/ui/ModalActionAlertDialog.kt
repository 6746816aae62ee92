package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ELEVATION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * A full-window modal listing items as buttons. Choosing one reports (index, item), then
 * dismisses. A tap on the backdrop dismisses only when properties.dismissOnClickOutside is set.
 */
@Composable
fun ModalActionAlertDialog(
    items: List<String>,
    onItemSelected: (Int, String) -> Unit,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
) {
    // The window takes the first two properties; the full-window box below handles outside taps.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier.fillMaxSize().clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { if (properties.dismissOnClickOutside) onDismiss() },
            contentAlignment = Alignment.Center,
        ) {
            // The surface takes 85% of the width; its own no-op click keeps taps from the backdrop.
            Surface(
                modifier = Modifier.fillMaxWidth(0.85f).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {},
                shape = MaterialTheme.shapes.large,
                color = colorScheme().material.surface,
                tonalElevation = ELEVATION,
            ) {
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(vertical = PADDING_M)) {
                    items.forEachIndexed { index, item ->
                        TextButton(
                            // Selection is reported before dismissal.
                            onClick = {
                                onItemSelected(index, item)
                                onDismiss()
                            },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_M),
                            colors = ButtonDefaults.textButtonColors(contentColor = colorScheme().material.onSurface),
                        ) {
                            Text(
                                text = item,
                                modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_M_L),
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        }
    }
}
