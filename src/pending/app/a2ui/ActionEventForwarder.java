/*
 * Turns a String passed to the callback into an ActionEvent via
 * CardComponentsKt.buildNavigationEvent and hands that event to onEvent. ActionCardContent creates
 * it with mode 0. Both switch arms are identical, so mode does not change what happens.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;

public final class ActionEventForwarder implements xs.l {
    public final xs.l onEvent;
    public final String actionId;
    public final String actionName;
    public final int mode;

    public ActionEventForwarder(xs.l onEvent, String actionId, String actionName, int mode) {
        this.mode = mode;
        this.onEvent = onEvent;
        this.actionId = actionId;
        this.actionName = actionName;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The argument must be a String or the cast throws; it becomes the third argument,
                // after actionId and actionName.
                String it = (String) obj;
                ActionEvent navigationEvent = CardComponentsKt.buildNavigationEvent(actionId, actionName, it);
                onEvent.invoke(navigationEvent);
                break;
            }
            default: {
                String it = (String) obj;
                ActionEvent navigationEvent = CardComponentsKt.buildNavigationEvent(actionId, actionName, it);
                onEvent.invoke(navigationEvent);
            }
        }
        return is.z_2.a;
    }
}
