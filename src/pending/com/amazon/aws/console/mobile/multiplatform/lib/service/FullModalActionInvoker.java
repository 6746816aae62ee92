package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction;

import functions.VoidAction;

import app.list.FormState;

/**
 * Defers a full-modal action until invoked. kind 0 runs the chained security group handler, and
 * any other value runs the general chained modal handler. Both receive the same action, performer
 * and form state.
 */
public final class FullModalActionInvoker implements VoidAction {
    public final FullModalAction action;
    public final ServiceInteractionPerformer performer;
    public final FormState context;
    public final int kind;

    public FullModalActionInvoker(FullModalAction fullModalAction, ServiceInteractionPerformer serviceInteractionPerformer, FormState formState, int i) {
        // All fields are final and fixed here, so every call of invoke runs the same handler with
        // the same inputs.
        this.kind = i;
        this.action = fullModalAction;
        this.performer = serviceInteractionPerformer;
        this.context = formState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FullModalAction fullModalAction = this.action;
                ServiceInteractionPerformer serviceInteractionPerformer = this.performer;
                FormState formState = this.context;
                return ServiceInteractionPerformer$handleFullModalAction$1.handleChainedSecurityGroupAction(fullModalAction, serviceInteractionPerformer, formState);
            default:
                FullModalAction fullModalAction2 = this.action;
                ServiceInteractionPerformer serviceInteractionPerformer2 = this.performer;
                FormState formState2 = this.context;
                return ServiceInteractionPerformer$handleFullModalAction$2.handleChainedModalAction(fullModalAction2, serviceInteractionPerformer2, formState2);
        }
    }
}
