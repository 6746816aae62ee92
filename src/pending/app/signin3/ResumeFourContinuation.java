/*
 * Continuation for SignInViewModel.handleSessionResult, with identity and sign-in SDK session
 * slots alongside the label and last result.
 */
package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.signin5.SignInSdkSession;

import os.ContinuationImpl;

public final class ResumeFourContinuation extends ContinuationImpl {

    public Identity identity;
    public int label;
    public SignInSdkSession session;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeFourContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, so label 2 becomes -2147483646. Both other arguments are passed as
        // null.
        int i = label | Integer.MIN_VALUE;
        label = i;
        return viewModel.handleSessionResult(null, null, this);
    }
}
