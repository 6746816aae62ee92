/*
 * Continuation for RolesViewModel.updateRole, keeping a label and the last result.
 */
package app.signin3;

import os.ContinuationImpl;

public final class ResumeThreeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RolesViewModel viewModel;

    public ResumeThreeContinuation(RolesViewModel rolesViewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = rolesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int i = label | Integer.MIN_VALUE;
        label = i;
        // Re-enters updateRole with a null first argument after setting the label's sign bit, so
        // label 1 becomes -2147483647.
        return viewModel.updateRole(null, this);
    }
}
