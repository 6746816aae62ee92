/*
 * Pointer input handler for a multi-selectable component. invoke hands the pointer scope and
 * continuation to s3_2.e, along with two ComponentLambda(17) callbacks, an i1_2 value, and a
 * MultiSelectableLambda of kind 1 that toggles the selection with the stored component, state and
 * listener.
 */
package app.ui.components2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent;

import app.altano.i1_2;
import app.altano.s3_2;

import app.navigation2.ComponentLambda;

import miroza.ext.ChartEventListener;

public final class MultiSelectablePointerHandler implements PointerInputEventHandler {
    public final MultiSelectableComponent component;
    public final ChartEventListener callbacks;
    public final r2.v0 state;

    public MultiSelectablePointerHandler(MultiSelectableComponent multiSelectableComponent, r2.v0 mutableBooleanState, ChartEventListener chartEventListener) {
        this.component = multiSelectableComponent;
        this.state = mutableBooleanState;
        this.callbacks = chartEventListener;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(a4.b0_2 scope, ms.c continuation) {
        Object result = s3_2.e(scope, continuation, new ComponentLambda(17), new ComponentLambda(17), new MultiSelectableLambda(this.component, this.state, this.callbacks, 1), new i1_2(3, null, 5));
        // A suspended result from s3_2.e is returned unchanged, and any completed result is
        // replaced by is.z_2.a.
        return result == ns.a_2.COROUTINE_SUSPENDED ? result : is.z_2.a;
    }
}
