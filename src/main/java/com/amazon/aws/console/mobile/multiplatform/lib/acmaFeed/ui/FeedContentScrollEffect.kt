package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel

/** Reports the scroll offset of [scrollState] to the view model whenever it changes. */
internal class FeedContentScrollEffect(
	private val scrollState: ScrollState,
	private val viewModel: FeedViewModel,
) {
	suspend fun invokeSuspend() {
		// snapshotFlow emits the first offset at once and later only when the value changes, so
		// repeated equal offsets are not reported again.
		snapshotFlow { scrollOffsetValue(scrollState) }
			.collect(FeedContentScrollCollector(viewModel))
	}

	companion object {
		private fun scrollOffsetValue(scrollState: ScrollState): Int = scrollState.value
	}
}
