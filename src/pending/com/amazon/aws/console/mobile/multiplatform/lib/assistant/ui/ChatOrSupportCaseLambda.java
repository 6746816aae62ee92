/*
 * Shares one p_2 class between two callbacks that both use a captured a_2 action. For caseIndex 1,
 * invoke treats its arguments as r2.l and Integer and calls
 * SupportCaseComponentKt.changeActionRow. For any other value it treats them as e0_2 and u_2 and
 * calls ChatPageKt.chatPageRoute, so each caseIndex must be paired with arguments of the matching
 * types.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import androidx.lifecycle.e0_2;

import xs.p_2;

public final class ChatOrSupportCaseLambda implements p_2 {
    public final int caseIndex;
    public final xs.a_2 action;

    public ChatOrSupportCaseLambda(int caseIndex1, xs.a_2 action1) {
        caseIndex = caseIndex1;
        action = action1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 1:
                return SupportCaseComponentKt.changeActionRow(action, (r2.l) p1, ((Integer) p2).intValue());
            default:

                var navController = (e0_2) p1;
                var backStackEntry = (androidx.lifecycle.u_2) p2;

                return ChatPageKt.chatPageRoute(action, navController, backStackEntry);
        }
    }
}
