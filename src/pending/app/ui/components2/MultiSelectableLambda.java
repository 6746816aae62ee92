/*
 * One-argument callback that ignores its argument and calls ComponentUiKt.toggleSelection with the
 * stored component, state holder and listener. Both kind values lead to the same call, so kind has
 * no effect on the result.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent;

public final class MultiSelectableLambda implements xs.l {
    public final MultiSelectableComponent component;
    public final miroza.ext.ChartEventListener callbacks;
    /**
     * The same r2.v0 instance given to the constructor is passed to toggleSelection on every call.
     */
    public final r2.v0 state;
    public final int kind;

    public MultiSelectableLambda(MultiSelectableComponent multiSelectableComponent, r2.v0 mutableBooleanState, miroza.ext.ChartEventListener chartEventListener, int i) {
        this.kind = i;
        this.component = multiSelectableComponent;
        this.state = mutableBooleanState;
        this.callbacks = chartEventListener;
    }

    @Override // xs.l
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ComponentUiKt.toggleSelection(this.component, this.state, this.callbacks);
                return is.z_2.a;
            default:
                ComponentUiKt.toggleSelection(this.component, this.state, this.callbacks);
                return is.z_2.a;
        }
    }
}
