/*
 * Turns a captured v0 store into a zero-argument a_2 callback whose target is picked by caseIndex.
 * The mapping is 0 isInitialReloadComplete, 1 chatHeaderIcon, 2 promptInputSheetOffset, 3
 * chatHeaderTitle, 4 expandableSectionBody, 5 toggleDropdown, and any other value closeDropdown.
 * Every branch passes the same store and returns the target's result unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import r2.v0;

public final class ChatStateProvider implements xs.a_2 {
    public final int caseIndex;
    public final v0 store;

    public ChatStateProvider(int caseIndex,
                             v0 type) {
        this.caseIndex = caseIndex;
        store = type;
    }

    @Override
    public final Object invoke() {
        int _case = caseIndex;

        switch (_case) {
            case 0:
                v0 type1 = store;

                return ChatPageKt$chatPage$3$1.isInitialReloadComplete(type1);

            case 1:
                v0 type4 = store;

                return ChatComponentsKt.chatHeaderIcon(type4);
            case 2:
                v0 type3 = store;

                return ChatComponentsKt.promptInputSheetOffset(type3);
            case 4:
                v0 type6 = store;

                return ChatComponentsKt.expandableSectionBody(type6);
            case 3:
                v0 type5 = store;

                return ChatComponentsKt.chatHeaderTitle(type5);
            case 5:
                v0 type2 = store;

                return SupportCaseComponentKt.toggleDropdown(type2);
            default:
                v0 type = store;

                return SupportCaseComponentKt.closeDropdown(type);

        }

    }
}
