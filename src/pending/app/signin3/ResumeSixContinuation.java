/*
 * Continuation for SignInViewModel.restoreCookie, with identity and session slots next to the
 * label and the last result.
 */
package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.signin5.SignInSdkSession;

import os.ContinuationImpl;

public final class ResumeSixContinuation extends ContinuationImpl {

    public Identity identity;
    public int label;
    public SignInSdkSession session;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeSixContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        // result is written before the call, so it already holds the resumed value when
        // restoreCookie is re-entered with two nulls and this object.
        return viewModel.restoreCookie(null, null, this);
    }
}
