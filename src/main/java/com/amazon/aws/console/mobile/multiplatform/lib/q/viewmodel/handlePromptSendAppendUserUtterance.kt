/*
 * Appends the wrapped utterance to the cached list and requests a scroll.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ScrollInfo
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance

import kotlin.jvm.internal.Ref

private fun ObnoDorViewModel.handlePromptSendAppendUserUtterance(
    userUtterance: Ref.ObjectRef<Utterance>,
    updateScroll: (ScrollInfo) -> Unit,
) {
    cachedUtterances.add(userUtterance.element)
    // The size is read after the add, so adding one item to three cached items passes 4.
    updateScroll.invoke(ScrollInfo(cachedUtterances.size, true))
}
