package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.iosMaxSizeModifier

/**
 * Kotlin form of ACMACardWithTitleKt.java (the Java file stays pending): a titled card inside
 * AcmaTheme; on iOS it uses a plain shape and a larger headline, and other platforms get the
 * card's theme shape and a smaller headline. The caller's content follows the title in the card's
 * padded column.
 */
@Composable
fun ACMACardWithTitle(title: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val colorScheme = colorScheme()
    // The platform is read once here so the surface and the title choose matching styling.
    val isIos = getPlatform() == Platform.IOS
    AcmaTheme {
        Card(
            modifier.then(iosMaxSizeModifier()),
            shape = if (isIos) RectangleShape else CardDefaults.shape,
            colors = CardDefaults.cardColors(containerColor = colorScheme.material.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = PADDING_S)
        ) {
            Column(
                Modifier.padding(PADDING_L),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    title,
                    color = colorScheme.material.onSurface,
                    style = if (isIos) getACMATypography().headlineMedium else getACMATypography().headlineSmall
                )
                content()
            }
        }
    }
}
