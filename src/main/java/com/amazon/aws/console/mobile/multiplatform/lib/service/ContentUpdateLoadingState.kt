/*
 * Flags whether a content update is in progress; false by default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

data class ContentUpdateLoadingState(val isUpdating: Boolean = false)
