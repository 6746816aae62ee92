/*
 * Captures a resource and three slot values; the three-argument invoke casts its first argument to
 * j1.z_2 and passes it, the captured values, the composer and the changed flags to
 * resourceRowContent, in ChatComponentsKt when caseIndex is 0 and in QEventComponentsKt for any
 * other index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

public final class InteractionResourceLambda implements xs.q_2 {
    public final InteractionComponent.Resource resource;
    public final int caseIndex;
    public final xs.l leadingSlot;
    public final xs.l trailingSlot;
    public final xs.a_2 contentSlot;

    public InteractionResourceLambda(InteractionComponent.Resource resource, xs.l leadingSlot, xs.l trailingSlot, xs.a_2 contentSlot, int caseIndex) {
        this.caseIndex = caseIndex;
        this.resource = resource;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // No changed value is captured here; only the call-time flags reach the target.
        switch (this.caseIndex) {
            case 0: {
                return ChatComponentsKt.resourceRowContent(this.resource, this.leadingSlot, this.trailingSlot, this.contentSlot, (j1.z_2)scopeArg, (r2.l)composerArg, (int)changedArg);
            }
        }
        return QEventComponentsKt.resourceRowContent(this.resource, this.leadingSlot, this.trailingSlot, this.contentSlot, (j1.z_2)scopeArg, (r2.l)composerArg, (int)changedArg);
    }
}
