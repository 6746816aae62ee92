/*
 * Wraps the view model as a callback taking a SupportCaseViewKind, passing each shown kind
 * unchanged to onSupportCaseViewShown on every invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseViewKind
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel

class OnSupportCaseViewShownRef(private val viewModel: ObnoDorViewModel) : (SupportCaseViewKind) -> Unit {
    override fun invoke(kind: SupportCaseViewKind) {
        viewModel.onSupportCaseViewShown(kind)
    }
}
