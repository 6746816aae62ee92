/*
 * Continuation for SignInViewModel.switchIdentity, holding a label and the last result. Resuming
 * re-enters switchIdentity with this object.
 */
package app.signin3;

import os.ContinuationImpl;

public final class ResumeEightContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeEightContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The OR sets only the top bit, so label 1 becomes -2147483647.
        int i = label | Integer.MIN_VALUE;
        label = i;
        return viewModel.switchIdentity( this);
    }
}
