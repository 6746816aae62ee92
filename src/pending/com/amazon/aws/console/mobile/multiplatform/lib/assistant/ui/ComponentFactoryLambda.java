/*
 * Exposes three four-argument operations through the r_2 interface and captures no state besides
 * caseIndex. Case 1 and the default case both read the arguments as String, Map, String, Map. Case
 * 1 forwards them to chatSectionWithMetadata and the default case to
 * billieCostChartComponentCallback. Case 2 instead casts them to g_2, Context, d2.t_2 and x4.b_2
 * and builds a new d2.q_2 from them in that order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import android.content.Context;

import java.util.Map;

import ms.g_2;

import xs.r_2;

public final class ComponentFactoryLambda implements r_2 {
    public final int caseIndex;

    public ComponentFactoryLambda(int caseIndex1) {
        caseIndex = caseIndex1;
    }

    @Override
    public final Object invoke(Object aMatch, Object dayMatch,
                               Object month, Object pnormalizeDate) {

        switch (caseIndex) {
            case 1:
                return ChatComponentsKt.chatSectionWithMetadata((String) aMatch,
                        (Map) dayMatch, (String) month, (Map) pnormalizeDate);
            case 2:

                g_2 dispatcher = (g_2) aMatch;
                Context component = (Context) dayMatch;
                d2.t_2 declarationIds = (d2.t_2) month;
                x4.b_2 actionConfig = (x4.b_2) pnormalizeDate;
                return new d2.q_2(dispatcher, component, declarationIds,
                        actionConfig);

            default:

                // Reached for caseIndex 0 and for every value other than 1 and 2.
                return BillieCostChartComponentKt.billieCostChartComponentCallback((String) aMatch,
                        (Map) dayMatch, (String) month, (Map) pnormalizeDate);

        }

    }
}
