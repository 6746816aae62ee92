package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * The ACMA switch (toggle), coloured
 * from the ACMA scheme; the disabled and icon colours stay the material defaults.
 */
@Composable
fun ACMASwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(
        checked,
        onCheckedChange,
        modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorScheme().material.primary,
            checkedTrackColor = colorScheme().material.primaryContainer,
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = colorScheme().material.outline,
            uncheckedTrackColor = colorScheme().material.surfaceVariant,
        )
    )
}
