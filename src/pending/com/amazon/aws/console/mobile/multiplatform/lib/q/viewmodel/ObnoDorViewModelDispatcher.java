/*
 * Lets one Function1 class stand for five single-argument handlers of ObnoDorViewModel. The index
 * fixed at construction picks both the handler and the type the argument is cast to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AttachmentValidationFailure;

import ru.h_2;

import xs.Function1;

/* Dispatches to one of several view model lambdas, selected by index. */
public final class ObnoDorViewModelDispatcher implements Function1 {
    public final int index;

    public ObnoDorViewModelDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.index;
        if (i == 0) {
            return ObnoDorViewModel$handlePromptSend$1.handlePromptSend$lambda$49((InteractionComponentType) p0);
        }
        if (i == 1) {
            return ObnoDorViewModel.handleFeedbackSubmission$lambda$56((String) p0);
        }
        if (i == 2) {
            return ObnoDorViewModel.useMonitorUapApi$lambda$66((Boolean) p0);
        }
        if (i == 3) {
            return ObnoDorViewModel.handleFeatureDevLinkClick$lambda$70((AttachmentValidationFailure) p0);
        }
        // Any index other than 0 to 3 falls through to this call, including 4 and negative values.
        // The argument is then cast to h_2, and an argument of the wrong type raises
        // ClassCastException.
        return ObnoDorViewModel.handleToolResultBlock$lambda$37((h_2) p0);
    }
}
