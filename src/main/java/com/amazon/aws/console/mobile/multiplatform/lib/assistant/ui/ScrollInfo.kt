/*
 * Target list index plus an animate flag; defaults animate to index zero.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

internal data class ScrollInfo(
    val scrollToItemIndex: Int = 0,
    val animateScroll: Boolean = true
)
