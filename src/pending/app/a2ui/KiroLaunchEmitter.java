/*
 * No-argument callback that builds a card action event for launching Kiro and sends it to onEvent.
 * The third and fourth arguments are the fixed strings "launch_kiro" and "kiroAction", with
 * payload last. The two switch arms match, so mode makes no difference.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;

public final class KiroLaunchEmitter implements xs.a_2 {
    public final xs.l onEvent;
    public final String actionName;
    public final String actionId;
    public final kotlinx.serialization.json.b_2 payload;
    public final int mode;

    /**
     * actionName comes before actionId, the same order in which buildCardActionEvent receives
     * them.
     */
    public KiroLaunchEmitter(xs.l onEvent, String actionName, String actionId, kotlinx.serialization.json.b_2 payload, int mode) {
        this.mode = mode;
        this.onEvent = onEvent;
        this.actionName = actionName;
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ActionEvent event = CardComponentsKt.buildCardActionEvent(actionName, actionId, "launch_kiro", "kiroAction", payload);
                onEvent.invoke(event);
                break;
            }
            default: {
                ActionEvent event = CardComponentsKt.buildCardActionEvent(actionName, actionId, "launch_kiro", "kiroAction", payload);
                onEvent.invoke(event);
            }
        }
        return is.z_2.a;
    }
}
