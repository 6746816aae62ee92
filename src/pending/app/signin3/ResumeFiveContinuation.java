/*
 * Continuation for RolesViewModel.saveSession, with slots for an identity, an analytics factory
 * and recorder, and six strings. Only result and label are written here.
 */
package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import analytics.AnalyticsEventFactory;
import analytics.EventRecorder;

import os.ContinuationImpl;

public final class ResumeFiveContinuation extends ContinuationImpl {
    public Identity identity;
    public int label;
    public Object result;
    public AnalyticsEventFactory factory;
    public EventRecorder recorder;
    public String savedDetail;
    public String savedLabel;
    public String savedName;
    public String savedTap;
    public String savedPage;
    public String savedValue;
    public final RolesViewModel viewModel;

    public ResumeFiveContinuation(RolesViewModel rolesviewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = rolesviewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Keeps the low bits and sets the sign bit, so label 3 becomes -2147483645. It then
        // re-enters saveSession with three null arguments and this object.
        int i = label | Integer.MIN_VALUE;
        label = i;
        return viewModel.saveSession(null, null, null, this);
    }
}
