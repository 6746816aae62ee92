/*
 * Continuation for the static SignInViewModel.updateDeviceIdentity, bound to one view model
 * instance.
 */
package app.signin3;

import os.ContinuationImpl;

public final class ResumeOneContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeOneContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        // Re-enters the static method with the stored view model, a null second argument and this
        // continuation, and returns its result.
        return SignInViewModel.updateDeviceIdentity(viewModel, null, this);
    }
}
