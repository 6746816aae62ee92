/*
 * Declares an internal composable entry point that emits no content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.runtime.Composable

@Composable
internal fun emptyChatPage() {

}
