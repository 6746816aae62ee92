/*
 * Wraps the view model as a callback taking a SupportCaseFormState, handing each form state
 * unchanged to reviewSupportCase on every invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class ReviewSupportCaseRef(private val viewModel: ObnoDorViewModel) : (SupportCaseFormState) -> Unit {
    override fun invoke(state: SupportCaseFormState) {
        viewModel.reviewSupportCase(state)
    }
}
