/*
 * Captures a resource, three slot values and a changed value, and on invoke passes them together
 * with the caller's composer and changed flags to a resourceCardContent renderer, from
 * ChatComponentsKt for caseIndex 0 and from QEventComponentsKt otherwise.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

import xs.p_2;

public final class InteractionFlagLambda implements p_2 {
    public final InteractionComponent.Resource resource;
    public final int caseIndex;
    public final xs.l leadingSlot;
    public final xs.l trailingSlot;
    public final xs.a_2 contentSlot;
    /**
     * Captured at construction and forwarded beside the call-time changedArg, so the target
     * receives both values.
     */
    public final int changed;

    public InteractionFlagLambda(InteractionComponent.Resource resource, xs.l leadingSlot, xs.l trailingSlot, xs.a_2 contentSlot, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.resource = resource;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.contentSlot = contentSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                // (int)changedArg casts to Integer and unboxes, so a null or non-Integer argument
                // throws before the call.
                return ChatComponentsKt.resourceCardContent(this.resource, this.leadingSlot, this.trailingSlot, this.contentSlot, this.changed, (r2.l)composerArg, (int)changedArg);
            }
        }
        return QEventComponentsKt.resourceCardContent(this.resource, this.leadingSlot, this.trailingSlot, this.contentSlot, this.changed, (r2.l)composerArg, (int)changedArg);
    }
}
