/*
 * Holds one value and, when invoked with no arguments, hands it to a handler chosen by caseIndex,
 * casting it to the type that handler needs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CloudWatchTroubleshootingLink;

public final class ResourceSupplierLambda implements xs.a_2 {
    public final int caseIndex;
    /**
     * Type depends on caseIndex: l1.z_2 for 0, String for 1, CloudWatchTroubleshootingLink for any
     * other; a mismatch throws ClassCastException.
     */
    public final Object value;

    public ResourceSupplierLambda(int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return ChatComponentsKt$chatSectionComponent$12$1.withListState((l1.z_2)this.value);
            }
            case 1: {
                return ChatComponentsKt.onTextAction((String)this.value);
            }
        }
        return QEventComponentsKt.openTroubleshootingLink((CloudWatchTroubleshootingLink)this.value);
    }
}
