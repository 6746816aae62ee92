/*
 * Uses one untyped source field for two one-argument callbacks whose meaning depends on caseIndex.
 * With caseIndex 1, the source must be an xs.l and the argument a String, and both are passed to
 * ChatPageKt.chatPageAction. Otherwise the source must be a SnapshotStateList and the argument an
 * Integer, and both are passed to ChatComponentsKt.chatItemAt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ChatSnapshotLambda implements xs.l {
    public final int caseIndex;
    public final Object source;

    public ChatSnapshotLambda(int caseIndex,
                              Object source) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke(Object index) {

        switch (caseIndex) {
            case 1:
                xs.l navigateTo = (xs.l) source;

                String message1 = (String) index;

                return ChatPageKt.chatPageAction(message1, navigateTo);
            default:

                SnapshotStateList message = (SnapshotStateList) source;


                return ChatComponentsKt.chatItemAt(message, (Integer) index);

        }

    }
}
