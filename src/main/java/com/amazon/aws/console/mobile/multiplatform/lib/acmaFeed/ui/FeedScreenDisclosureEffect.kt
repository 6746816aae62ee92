package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure.FeedDisclosureManager

/** Refreshes the disclosure state and marks the entry ready after the next frame. */
internal class FeedScreenDisclosureEffect(
	private val disclosureManager: FeedDisclosureManager,
	private val disclosureEntryReady: MutableState<Boolean>,
) {
	/**
	 * Suspends until cancelled by the caller's effect; the ready flag is never set back to false
	 * here.
	 */
	suspend fun invokeSuspend() {
		disclosureManager.refresh()
		// Waits one frame after the refresh so the gate first composes with the refreshed state
		// before being marked ready.
		withFrameNanos { }
		disclosureEntryReady.value = true
	}
}
