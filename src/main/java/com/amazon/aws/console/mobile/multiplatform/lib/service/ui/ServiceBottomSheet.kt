package com.amazon.aws.console.mobile.multiplatform.lib.service.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.list.FormState
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.modalBottomSheetStyle
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import miroza.ext.ChartEventListener

/**
 * The service screen's modal sheet, in the app theme. Draws nothing when sheetType is
 * null; a PageContent sheet shows its title with a close button, the page, and its action button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceBottomSheet(
    sheetType: ServiceBottomSheetType?,
    sheetController: SheetState,
    onDismiss: () -> Unit,
    onCommand: ChartEventListener,
) {
    if (sheetType == null) return
    AcmaTheme {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modalBottomSheetStyle,
            sheetState = sheetController,
            containerColor = colorScheme().material.surface,
            contentWindowInsets = {
                // iOS gets no extra insets; other platforms use the default sheet insets
                if (getPlatform() == Platform.IOS) WindowInsets(PADDING_NONE) else BottomSheetDefaults.windowInsets
            },
        ) {
            // Only PageContent has a body.
            when (sheetType) {
                is ServiceBottomSheetType.PageContent -> PageContentBottomSheet(
                    sheetType.title,
                    sheetType.page,
                    sheetType.buttonText,
                    sheetType.isButtonEnabled,
                    sheetType.onButtonClick,
                    onDismiss,
                    onCommand,
                )
            }
        }
    }
}

/** Header row (title, close), the page taking the remaining height, then the action button. */
@Composable
private fun PageContentBottomSheet(
    title: String,
    page: FormState,
    buttonText: String,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onClose: () -> Unit,
    onCommand: ChartEventListener,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = PADDING_L, top = PADDING_M, end = PADDING_S, bottom = PADDING_M),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorScheme().material.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = Strings.CLOSE.localized(), tint = colorScheme().material.onSurface)
            }
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            PageUI(page, onCommand, rememberLazyListState())
        }
        Button(
            // The sheet's own action runs first, then the sheet closes.
            onClick = {
                onButtonClick()
                onClose()
            },
            modifier = Modifier.fillMaxWidth().heightIn(min = BUTTON_HEIGHT)
                .padding(start = PADDING_L, top = PADDING_M, end = PADDING_L, bottom = PADDING_M),
            enabled = isButtonEnabled,
            shape = RoundedCornerShape(PADDING_XL),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorScheme().primaryFixed,
                contentColor = colorScheme().onPrimaryFixed,
            ),
            contentPadding = PaddingValues(start = PADDING_L, top = PADDING_M, end = PADDING_L, bottom = PADDING_M),
        ) {
            Text(text = buttonText, style = MaterialTheme.typography.labelLarge)
        }
    }
}
