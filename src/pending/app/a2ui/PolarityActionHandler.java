/*
 * Callback taking a Polarity. It first replaces the FeedbackState in polarityState with a copy
 * carrying that polarity, then sends a feedback event for it through onEvent. Both switch arms do
 * the same work.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;

public final class PolarityActionHandler implements xs.l {
    public final xs.l onEvent;
    public final String actionName;
    public final String actionId;
    public final r2.v0 polarityState;
    public final int mode;

    public PolarityActionHandler(xs.l onEvent, String actionName, String actionId, r2.v0 polarityState, int mode) {
        this.mode = mode;
        this.onEvent = onEvent;
        this.actionName = actionName;
        this.actionId = actionId;
        this.polarityState = polarityState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The argument must be a Polarity and the held value a FeedbackState, or the casts
                // throw.
                Polarity it = (Polarity) obj;
                r2.v0 state = this.polarityState;
                // copy receives the new polarity, null and 6 as given. The event is built only
                // after the state is set, with an empty string as its last argument.
                state.setValue(FeedbackState.copy((FeedbackState) state.getValue(), it, null, 6));
                ActionEvent event = CardComponentsKt.buildFeedbackEvent(actionName, actionId, it, "");
                onEvent.invoke(event);
                break;
            }
            default: {
                Polarity it = (Polarity) obj;
                r2.v0 state = this.polarityState;
                state.setValue(FeedbackState.copy((FeedbackState) state.getValue(), it, null, 6));
                ActionEvent event = CardComponentsKt.buildFeedbackEvent(actionName, actionId, it, "");
                onEvent.invoke(event);
            }
        }
        return is.z_2.a;
    }
}
