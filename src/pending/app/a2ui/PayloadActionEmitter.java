/*
 * No-argument callback that builds a card action event from its stored fields and sends it to
 * onEvent; both switch arms do the same work, so mode has no effect.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;

public final class PayloadActionEmitter implements xs.a_2 {
    public final xs.l onEvent;
    public final String actionName;
    public final String actionId;
    public final String sourceId;
    public final kotlinx.serialization.json.b_2 payload;
    public final int mode;

    public PayloadActionEmitter(xs.l onEvent, String actionName, String actionId, String sourceId, kotlinx.serialization.json.b_2 payload, int mode) {
        this.mode = mode;
        this.onEvent = onEvent;
        this.actionName = actionName;
        this.actionId = actionId;
        this.sourceId = sourceId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // sourceId takes the third slot that KiroLaunchEmitter fills with "launch_kiro",
                // and the fourth slot is the fixed "actionPayload". Payload is passed exactly as
                // stored.
                ActionEvent event = CardComponentsKt.buildCardActionEvent(actionName, actionId, sourceId, "actionPayload", payload);
                onEvent.invoke(event);
                break;
            }
            default: {
                ActionEvent event = CardComponentsKt.buildCardActionEvent(actionName, actionId, sourceId, "actionPayload", payload);
                onEvent.invoke(event);
            }
        }
        return is.z_2.a;
    }
}
