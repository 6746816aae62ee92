/*
 * Continuation for SignInViewModel.signOut, holding an identity-type slot, a label and the last
 * result.
 */
package app.signin3;

import app.identity.IdentityType;

import os.ContinuationImpl;

public final class ResumeSevenContinuation extends ContinuationImpl {
    public IdentityType type;
    public int label;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeSevenContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the top bit changes, so label 0 becomes -2147483648, which is Integer.MIN_VALUE.
        int i = label | Integer.MIN_VALUE;
        label = i;
        return viewModel.signOut(this);
    }
}
