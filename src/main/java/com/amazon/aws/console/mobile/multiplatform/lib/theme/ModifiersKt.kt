/*
 * Builds Compose modifiers that differ by platform for bottom sheets, prompt input and keyboard
 * rows. Each one checks getPlatform() against Platform.IOS, and two of them also require
 * isBedrockChannel. Functions rebuild their chain on every call, but modalBottomSheetStyle is
 * computed once, when this file's class initializes.
 */
@file:JvmName("ModifiersKt")
@file:OptIn(ExperimentalLayoutApi::class)

package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

fun bottomSheetContentModifier(isBedrockChannel: Boolean): Modifier {
    return when {
        // Only the Bedrock channel on iOS is inset; because fillMaxWidth comes after padding, it
        // fills the width left inside the PADDING_XXL sides.
        isBedrockChannel && getPlatform() == Platform.IOS -> Modifier
            .padding(horizontal = PADDING_XXL)
            .fillMaxWidth(1f)

        else -> Modifier
    }
}

fun bottomSheetRowModifier(isBedrockChannel: Boolean): Modifier {
    return when {
        // Both branches apply identical padding, and only iOS adds imeNestedScroll ahead of it.
        getPlatform() == Platform.IOS -> Modifier
            .imeNestedScroll()
            .padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_M)

        else -> Modifier.padding(
            start = PADDING_L,
            end = PADDING_L,
            bottom = PADDING_M
        )
    }
}

fun promptInputPaddingModifier(isBedrockChannel: Boolean): Modifier {
    return when {
        // The wider PADDING_XXXL sides need both conditions; if either is missing, the result
        // falls back to uniform PADDING_M.
        isBedrockChannel && getPlatform() == Platform.IOS -> Modifier
            .padding(
                vertical = PADDING_M,
                horizontal = PADDING_XXXL
            )
        else -> Modifier
            .padding(PADDING_M)
    }
}
fun iosMaxSizeModifier(): Modifier {
    return when {
        getPlatform() == Platform.IOS -> Modifier.fillMaxSize(1f)
        else -> Modifier
            .fillMaxWidth(1f)
    }
}

fun iosKeyboardRowModifier(isBedrockChannel: Boolean = false): Modifier {
    return when {
        getPlatform() == Platform.IOS -> Modifier.imeNestedScroll()
        else -> Modifier
    }
}

val modalBottomSheetStyle = when {
    // The status-bar inset comes first, then the full width, then imePadding, so on iOS the sheet
    // stays below the status bar and rises above the keyboard.
    getPlatform() == Platform.IOS -> Modifier
        .statusBarsPadding()
        .fillMaxWidth(1f)
        .imePadding()
    else -> Modifier
}
