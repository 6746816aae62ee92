/*
 * Handles pointer input for a label action component by handing s3_2.e two GestureLambda(17)
 * handlers, an i1_2 handler and a NotificationCoroutine built from the listener and component. The
 * constructor's argument order picks the mode: listener first gives mode 0 and component first
 * gives mode 1. The two modes differ only in the last i1_2 argument and in which
 * NotificationCoroutine constructor is used.
 */
package app.ui.components2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;

import app.gesture.GestureLambda;
import app.altano.i1_2;
import app.altano.s3_2;
import miroza.ext.ChartEventListener;

public final class PointerActionHandler implements PointerInputEventHandler {
    public final int mode;
    public final LabelActionComponent component;
    public final ChartEventListener listener;

    public PointerActionHandler(LabelActionComponent component, ChartEventListener listener) {
        this.mode = 1;
        this.component = component;
        this.listener = listener;
    }

    public PointerActionHandler(ChartEventListener listener, LabelActionComponent component) {
        this.mode = 0;
        this.listener = listener;
        this.component = component;
    }

    @Override
    public final Object invoke(a4.b0_2 pointerScope, ms.c continuation) {
        switch (this.mode) {
            case 0: {
                GestureLambda firstHandler = new GestureLambda(17);
                GestureLambda secondHandler = new GestureLambda(17);
                i1_2 pressHandler = new i1_2(3, null, 3);
                Object result = s3_2.e(pointerScope, continuation, firstHandler, secondHandler, new NotificationCoroutine(this.listener, this.component), pressHandler);
                // If s3_2.e suspends, the COROUTINE_SUSPENDED marker is returned as is so the
                // caller suspends too; any other result becomes Unit.
                return result != ns.a_2.COROUTINE_SUSPENDED ? is.z_2.a : result;
            }
            default: {
                GestureLambda firstHandler = new GestureLambda(17);
                GestureLambda secondHandler = new GestureLambda(17);
                i1_2 pressHandler = new i1_2(3, null, 4);
                Object result = s3_2.e(pointerScope, continuation, firstHandler, secondHandler, new NotificationCoroutine(this.component, this.listener), pressHandler);
                return result != ns.a_2.COROUTINE_SUSPENDED ? is.z_2.a : result;
            }
        }
    }
}
