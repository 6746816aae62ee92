/*
 * Fetches one category's client signals for the given credentials and region.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CategoryRetriever
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * A new SignalsApiCallTracer bound to this view model is passed on each call, so the retriever's
 * call and failure reports reach this model's logs and metrics.
 */
internal suspend fun FeedViewModel.retrieveSignals(
    retriever: CategoryRetriever,
    credentials: ACMACredentials,
    region: String
): List<ClientSignal> = retriever.retrieve(credentials, region, SignalsApiCallTracer(this))
