/*
 * Reports a label component's action to a listener when this no-argument callback runs. invoke
 * reads the component's action and id at call time, passes them with the component itself to
 * onActionTriggered, and returns kotlin.Unit.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;
import miroza.ext.ChartEventListener;

public final class ActionTriggerCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ChartEventListener listener;
    public final LabelComponent component;

    public ActionTriggerCallback(ChartEventListener listener, LabelComponent labelComponent, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.component = labelComponent;
    }

    @Override
    public final Object invoke() {
        // Every mode value takes the same steps: a null listener skips the report, and Unit is
        // returned either way.
        switch (this.mode) {
            case 0:
                ChartEventListener listener = this.listener;
                if (listener != null) {
                    listener.onActionTriggered(this.component.getAction(), this.component.getId(), this.component);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ChartEventListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onActionTriggered(this.component.getAction(), this.component.getId(), this.component);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
