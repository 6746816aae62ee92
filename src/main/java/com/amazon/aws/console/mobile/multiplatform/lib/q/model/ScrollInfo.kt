package com.amazon.aws.console.mobile.multiplatform.lib.q.model

/**
 * Item index to scroll to and whether the scroll is animated
 */
data class ScrollInfo(
    val scrollToItemIndex: Int = 0,
    val animateScroll: Boolean = true,
)
