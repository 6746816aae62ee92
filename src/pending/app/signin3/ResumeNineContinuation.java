/*
 * Continuation for SignInViewModel.enableBiometric, with a string slot, a label and the last
 * result.
 */
package app.signin3;

import os.ContinuationImpl;

public final class ResumeNineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String value;
    public final SignInViewModel viewModel;

    public ResumeNineContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        // Resuming sets the label's sign bit and calls enableBiometric with a null first argument.
        label = i;
        return viewModel.enableBiometric(null, this);
    }
}
