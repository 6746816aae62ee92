/*
 * Holds the inputs of two three-argument q_2 callbacks in nine untyped fields, and invoke casts
 * them back according to the case. With caseIndex 1, the fields hold a ServiceViewModel, several
 * o2_2 states, a u7_2 and a qt.x_2. invoke then adds its first argument as a u1_2, its second as
 * r2.l and its third as an Integer, and calls ServiceScreenUIKt.renderServiceContent. Otherwise
 * the fields hold two p_2 values, four Strings, an r_2, a g_2 and an xs.l, and invoke calls
 * ChatComponentsKt.errorStateViewContent with the first argument cast to l1.b_2. Both branches
 * return the target's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUIKt;

import g3.r_2;

import j1.u1_2;

import app.composable.u7_2;

import schema.g_2;

import r2.o2_2;

import xs.p_2;

public final class ScreenContentLambda implements xs.q_2 {
    public final int caseIndex;
    /**
     * Field names do not follow constructor order. In the caseIndex 0 constructor, first holds the
     * final p_2 parameter and fifth holds the message String, so the casts in invoke, not the
     * names, show what each field contains.
     */
    public final Object viewModel;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object fourth;

    public ScreenContentLambda(p_2 viewModel,
                               String offset, String adaptiveHeader,
                               String actionLabel, r_2 modifier,
                               g_2 valueRenderer,
                               xs.l descriptorProvider,
                               String messageContent, p_2 typeProvider) {
        // Sets caseIndex 0, which invoke handles in its default branch together with every value
        // except 1.
        caseIndex = 0;
        this.viewModel = viewModel;
        this.second = offset;
        this.third = adaptiveHeader;

        this.fourth = actionLabel;
        this.sixth = modifier;
        this.seventh = valueRenderer;
        this.eighth = descriptorProvider;
        this.fifth = messageContent;
        this.first = typeProvider;
    }

    public ScreenContentLambda(ServiceViewModel scope,
                               o2_2 state,
                               o2_2 languageDirection,
                               u7_2 paddingValues,
                               qt.x_2 onShowServiceMenu,
                               o2_2 onNavigateToAutomation,
                               o2_2 onNavigateToQ, o2_2 chatContext,
                               o2_2 onNavigateToBilling) {
        caseIndex = 1;
        this.viewModel = scope;
        this.first = state;
        this.second = languageDirection;
        this.third = paddingValues;
        this.fourth = onShowServiceMenu;
        this.fifth = onNavigateToAutomation;
        this.sixth = onNavigateToQ;
        this.seventh = chatContext;
        this.eighth = onNavigateToBilling;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int _case = caseIndex;
        switch (_case) {

            case 1: {
                final ServiceViewModel viewModel = (ServiceViewModel) this.viewModel;
                final o2_2 state = (o2_2) this.first;
                final o2_2 languageDirection = (o2_2) this.second;
                final u7_2 paddingValues = (u7_2) this.third;
                final qt.x_2 onShowServiceMenu =
                        (qt.x_2) this.fourth;
                final o2_2 onNavigateToAutomation = (o2_2) this.fifth;
                final o2_2 onNavigateToQ = (o2_2) this.sixth;
                final o2_2 chatContext = (o2_2) this.seventh;
                final o2_2 onNavigateToBilling = (o2_2) this.eighth;
                // The first invoke argument stays an Object here and is cast to u1_2 only at the
                // call, so its type is checked at that point.
                final Object accountRepository = p1;
                r2.l composer = (r2.l) p2;

                return ServiceScreenUIKt.renderServiceContent(viewModel, state,
                        languageDirection, paddingValues, onShowServiceMenu,
                        onNavigateToAutomation, onNavigateToQ, chatContext, onNavigateToBilling,
                        (u1_2) accountRepository, composer, (Integer) p3);
            }

            default: {
                // viewModel stays untyped here and is cast to p_2 only in the call below, where
                // this.first, the constructor's last parameter, is passed ninth.
                final Object viewModel1 = this.viewModel;
                final String titleText = (String) this.second;
                final String subtitleText = (String) this.third;

                final String actionLabel = (String) this.fourth;
                final r_2 modifier = (r_2) this.sixth;
                final g_2 primaryNavHeader = (g_2) this.seventh;
                final xs.l secondaryNavHeader = (xs.l) this.eighth;
                final String cardHeaderText = (String) this.fifth;
                r2.l composer = (r2.l) p2;
                // The three invoke arguments go last, in the order p1, p2, p3, after the nine
                // captured values.
                return ChatComponentsKt.errorStateViewContent((p_2) viewModel1,
                        titleText, subtitleText, actionLabel, modifier, primaryNavHeader,
                        secondaryNavHeader, cardHeaderText, (p_2) this.first,
                        (l1.b_2) p1, composer, (Integer) p3);
            }

        }

    }
}
