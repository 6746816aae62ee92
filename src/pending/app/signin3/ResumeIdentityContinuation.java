/*
 * Continuation for SignInViewModel.checkSession, carrying an identity slot, a label and the last
 * result.
 */
package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import os.ContinuationImpl;

public final class ResumeIdentityContinuation extends ContinuationImpl {
    public Identity identity;
    public int label;
    public Object result;
    public final SignInViewModel viewModel;

    public ResumeIdentityContinuation(SignInViewModel signInviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = signInviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Label 1 becomes -2147483647 after the OR. checkSession is re-entered with two null
        // arguments and this object.
        int i = label | Integer.MIN_VALUE;
        label = i;
        return viewModel.checkSession(null, null, this);
    }
}
