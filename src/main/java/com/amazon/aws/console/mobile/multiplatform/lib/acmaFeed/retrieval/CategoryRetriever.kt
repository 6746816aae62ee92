package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Interface for ACMA category signal retrieval.
 * Each category retriever is responsible for gathering specific types of
 * client signals.
 */
internal interface CategoryRetriever {
    /**
     * Retrieve client signals for the specified account.
     *
     * @param credentials ACMA Credentials constructed during Authentication
     * @param accountId The AWS account ID to retrieve signals from
     * @param tracer observation hook invoked with per-API outcomes. Defaults to
     *   no-op.
     * @return List of client signals collected from this category
     */
    suspend fun retrieve(
        credentials: ACMACredentials,
        accountId: String,
        tracer: FeedApiCallTracer = FeedApiCallTracer.Companion.NONE
    ): List<ClientSignal>

    /**
     * The category identifier for this retriever.
     */
    val category: String
}
