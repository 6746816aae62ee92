/*
 * Binds a handler and an InteractionComponent.Resource so that a later one-argument l call can
 * supply a String and reach one of four resource renderers. invoke casts its argument to String
 * and passes handler, resource and that string, in that order, to every target. The targets are 1
 * resourceListEntry, 2 eventResourceLink, 3 eventResourceCard, and any other value
 * resourceLinkItem.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

public final class ChatInteractionLambda implements xs.l {
    public final int caseIndex;
    public final xs.l handler;
    public final InteractionComponent.Resource resource;

    public ChatInteractionLambda(xs.l handler,
                                 InteractionComponent.Resource resource,
                                 int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object psubtitleHeaderKt) {
        int _case = caseIndex;

        switch (_case) {
            case 1:
                InteractionComponent.Resource resource3 = resource;

                String lvalueAssertions1 = (String) psubtitleHeaderKt;

                return ChatComponentsKt.resourceListEntry(handler, resource3, lvalueAssertions1);
            case 2:
                InteractionComponent.Resource resource5 = resource;

                String lvalueAssertions3 = (String) psubtitleHeaderKt;

                return QEventComponentsKt.eventResourceLink(handler, resource5,
                        lvalueAssertions3);
            case 3:


                InteractionComponent.Resource resource1 = resource;

                String lvalueAssertions21 = (String) psubtitleHeaderKt;

                return QEventComponentsKt.eventResourceCard(handler, resource1,
                        lvalueAssertions21);
            default:

                // This local shadows the field of the same name but holds the same reference, so
                // this branch passes the captured resource just as the other branches do.
                InteractionComponent.Resource resource = this.resource;

                String lvalueAssertions2 = (String) psubtitleHeaderKt;

                return ChatComponentsKt.resourceLinkItem(handler, resource, lvalueAssertions2);
        }

    }
}
