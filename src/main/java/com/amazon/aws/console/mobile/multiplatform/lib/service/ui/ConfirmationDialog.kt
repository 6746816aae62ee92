package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ROUNDED_BUTTON_CORNER_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/*
 * The two ConfirmationDialog composables. The dialog closes only through its buttons: the confirm button shows when confirmText and onConfirm
 * are both given, the cancel button when onCancel is given.
 */

@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String? = null,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    ConfirmationDialogFrame(title, confirmText, onCancel, onConfirm) {
        Text(
            text = message,
            color = colorScheme().material.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun ConfirmationDialog(
    title: String,
    message: AnnotatedString,
    confirmText: String? = null,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    ConfirmationDialogFrame(title, confirmText, onCancel, onConfirm) {
        Text(
            text = message,
            color = colorScheme().material.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun ConfirmationDialogFrame(
    title: String,
    confirmText: String?,
    onCancel: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    text: @Composable () -> Unit,
) {
    val colors = colorScheme()
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            if (confirmText != null && onConfirm != null) {
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.padding(end = PADDING_M),
                    shape = RoundedCornerShape(ROUNDED_BUTTON_CORNER_SIZE),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.primaryFixed,
                        contentColor = colors.onPrimaryFixed,
                        disabledContainerColor = colors.material.inverseOnSurface,
                        disabledContentColor = colors.material.outline,
                    ),
                ) {
                    Text(text = confirmText, fontWeight = FontWeight.Bold)
                }
            }
        },
        dismissButton = {
            if (onCancel != null) {
                TextButton(onClick = onCancel, modifier = Modifier.padding(end = PADDING_M)) {
                    Text(text = Strings.CANCEL.localized(), color = colors.material.onSurfaceVariant)
                }
            }
        },
        title = {
            Text(
                text = title,
                color = colors.material.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        },
        text = text,
        shape = RoundedCornerShape(PADDING_M),
        containerColor = colors.material.surface,
    )
}
