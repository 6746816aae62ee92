/*
 * Navigation pill entry: a title, a test tag, and an enabled flag that defaults to true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

data class NavigationPillItem(
    val title: String,
    val testTag: String,
    val isEnabled: Boolean = true
)
