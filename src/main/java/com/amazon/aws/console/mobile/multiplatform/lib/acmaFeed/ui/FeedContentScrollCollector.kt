/*
 * Adapts the feed view model into a collector of Int values: each emitted scroll offset goes
 * straight to onScrollOffsetChanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FeedContentScrollCollector(
	private val viewModel: FeedViewModel,
) : FlowCollector<Int> {
	override suspend fun emit(value: Int) {
		viewModel.onScrollOffsetChanged(value)
	}
}
