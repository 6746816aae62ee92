/*
 * A no-argument callback whose behaviour is picked by the variant number fixed at construction.
 * Each call reads and rewrites the shared state holder and then reports the change through
 * onAction. Variant 0 forwards to dismissPromptAndSelect. Variant 1 and the default flip a Boolean
 * held in state and report a collapse or expand event. Variants 2 and 3 store a new FeedbackState
 * and report a feedback event. The state holder must hold the type the chosen variant casts to, a
 * Boolean or a FeedbackState, or the cast fails at call time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import app.a2ui.CardComponentsKt;
import app.a2ui.FeedbackState;
import app.a2ui.Polarity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CostCardActionLambda implements Function0 {
    public final int variant;
    public final String cardId;
    public final Function1 onAction;
    public final String cardTitle;
    public final r2.v0 state;

    /**
     * General constructor, which takes the variant explicitly. The variant must match what state
     * holds, since invoke casts the state's value according to the variant.
     */
    public CostCardActionLambda(Function1 function1, String str, String str2, r2.v0 mutableState, int i) {
        this.variant = i;
        this.onAction = function1;
        this.cardId = str;
        this.cardTitle = str2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        String str;
        String action;
        switch (this.variant) {
            case 0:
                // Returns whatever dismissPromptAndSelect returns, while the other branches return
                // Unit.
                return CostExplorerPromptCarouselKt.dismissPromptAndSelect(this.cardId, this.onAction, this.cardTitle, this.state);
            case 1:
                r2.v0 mutableBooleanState = this.state;
                // The old value decides both strings. An expanded card (true) is flipped to false
                // and reported as collapse_card with collapse. A collapsed one (false) becomes
                // true and is reported as expand_card with investigate.
                boolean booleanValue = ((Boolean) mutableBooleanState.getValue()).booleanValue();
                mutableBooleanState.setValue(!booleanValue);
                if (booleanValue) {
                    action = "collapse_card";
                } else {
                    action = "expand_card";
                }
                if (booleanValue) {
                    str = "collapse";
                } else {
                    str = "investigate";
                }
                this.onAction.invoke(CardComponentsKt.buildActionEvent(action, this.cardId, this.cardTitle, str, null));
                return Unit.INSTANCE;
            case 2:
                r2.v0 mutableBooleanState2 = this.state;
                // The copy is stored and then read again for the event, so the reported rating and
                // comment are exactly what now sits in state.
                FeedbackState feedbackState = FeedbackState.copy$default((FeedbackState) mutableBooleanState2.getValue(), (Polarity) null, (String) null, 3);
                mutableBooleanState2.setValue(feedbackState);
                this.onAction.invoke(CardComponentsKt.buildFeedbackEvent(this.cardId, this.cardTitle, feedbackState.rating, feedbackState.comment));
                return Unit.INSTANCE;
            case 3:
                r2.v0 mutableBooleanState3 = this.state;
                // Same steps as variant 2, with the same event built from the stored copy.
                FeedbackState feedbackState2 = FeedbackState.copy$default((FeedbackState) mutableBooleanState3.getValue(), (Polarity) null, (String) null, 3);
                mutableBooleanState3.setValue(feedbackState2);
                this.onAction.invoke(CardComponentsKt.buildFeedbackEvent(this.cardId, this.cardTitle, feedbackState2.rating, feedbackState2.comment));
                return Unit.INSTANCE;
            default:
                r2.v0 mutableBooleanState4 = this.state;
                boolean booleanValue2 = ((Boolean) mutableBooleanState4.getValue()).booleanValue();
                // Reads the state a second time instead of reusing booleanValue2. The strings
                // below still use the value read before the flip.
                mutableBooleanState4.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState4.getValue()).booleanValue()));
                if (booleanValue2) {
                    action = "collapse_card";
                } else {
                    action = "expand_card";
                }
                if (booleanValue2) {
                    str = "collapse";
                } else {
                    str = "investigate";
                }
                this.onAction.invoke(CardComponentsKt.buildActionEvent(action, this.cardId, this.cardTitle, str, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant at 0, so this constructor only builds the dismiss-and-select callback. Its
     * first two parameters come in the reverse order to the general constructor.
     */
    public CostCardActionLambda(String str, Function1 function1, String str2, r2.v0 mutableState) {
        this.variant = 0;
        this.cardId = str;
        this.onAction = function1;
        this.cardTitle = str2;
        this.state = mutableState;
    }
}
