/*
 * Continuation for the static SignInViewModel.resumeSession. It has an int attempt, a long
 * startTime, and identity and session slots alongside the label and result.
 */
package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.signin5.SignInSdkSession;

import os.ContinuationImpl;

public final class ResumeTenContinuation extends ContinuationImpl {
    public int attempt;
    public Identity identity;
    public int label;
    public SignInSdkSession session;
    public Object result;
    public long startTime;
    public final SignInViewModel viewModel;

    public ResumeTenContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        // Resuming sets the sign bit of label, so 2 becomes -2147483646, and re-enters
        // resumeSession with the stored view model.
        return SignInViewModel.resumeSession(viewModel, null, this);
    }
}
