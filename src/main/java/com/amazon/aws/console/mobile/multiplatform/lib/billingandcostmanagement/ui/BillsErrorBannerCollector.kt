/*
 * Turns each string emitted into the flow into an error banner: the localized operation-failed
 * text is the title and the emitted string is the body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.flow.FlowCollector

/** Presents an error banner for each emitted message. */
internal class BillsErrorBannerCollector(
    private val presentBanner: (String, String, KMPMessageBannerType) -> Unit,
) : FlowCollector<String> {
    /**
     * Runs once for every emitted value, and nothing here filters repeats, so the same message
     * twice shows two banners.
     */
    override suspend fun emit(value: String) {
        presentBanner(
            Strings.OPERATION_FAILED.localized(),
            value,
            KMPMessageBannerType.Error,
        )
    }
}
