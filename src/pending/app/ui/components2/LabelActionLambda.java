/*
 * Keeps every argument of LabelRendererKt.renderLabelAction so the call can be replayed with a new
 * composer. invoke casts the composer and makes the call with the stored flags with bit 0 set,
 * ignoring the flags passed in. Both mode values take the same steps, so mode does not change the
 * result.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant;
import miroza.ext.ChartEventListener;

public final class LabelActionLambda implements xs.p_2 {
    public final int mode;
    public final LabelActionComponent component;
    public final ChartEventListener listener;
    public final String label;
    public final LabelVariant style;
    public final b5.k_2 textStyle;
    public final LabelActionCallbacks callbacks;
    /**
     * These are stored call flags: for example 4 is passed as D(5), because invoke sets bit 0.
     */
    public final int flags;

    public LabelActionLambda(LabelActionComponent component, ChartEventListener listener, String label, LabelVariant style, b5.k_2 textStyle, LabelActionCallbacks callbacks, int flags, int mode) {
        this.mode = mode;
        this.component = component;
        this.listener = listener;
        this.label = label;
        this.style = style;
        this.textStyle = textStyle;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                r2.l composer = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                // The incoming flags are only unboxed, so a non-Integer value throws there; they
                // never reach the call.
                LabelRendererKt.renderLabelAction(this.component, this.listener, this.label, this.style, this.textStyle, this.callbacks, composer, r2.p_2.D(this.flags | 1));
                break;
            default:
                r2.l composer2 = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                LabelRendererKt.renderLabelAction(this.component, this.listener, this.label, this.style, this.textStyle, this.callbacks, composer2, r2.p_2.D(this.flags | 1));
                break;
        }
        return is.z_2.a;
    }
}
