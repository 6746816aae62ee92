/*
 * Continuation for the static SignInViewModel.loadSessionsForIdentity, tied to one view model.
 */
package app.signin3;

import os.ContinuationImpl;

public final class ResumeTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SignInViewModel viewModel;

    public ResumeTwoContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        // The OR makes label negative, so 1 becomes -2147483647. The view model is passed back in
        // with a null second argument.
        return SignInViewModel.loadSessionsForIdentity(viewModel, null, this);
    }
}
