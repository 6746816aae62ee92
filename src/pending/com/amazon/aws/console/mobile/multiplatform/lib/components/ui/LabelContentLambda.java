/*
 * Re-invokes one of two LabelUIKt composables as a two-argument callback of composer and int flag,
 * using the full argument set captured at construction. The component, listener, text, variant,
 * attribute, paddings and the changed and defaults ints are stored unchanged and passed through in
 * that same order. Selector 0 calls recomposeLabelAction; any other value calls
 * recomposeLabelActionRow.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant;

public final class LabelContentLambda implements xs.Function2 {
    public final int classId;
    public final LabelActionComponent component;
    public final miroza.ext.ChartEventListener listener;
    public final String text;
    public final LabelVariant variant;
    public final b5.k_2 attribute;
    public final Paddings paddings;
    /**
     * changed and defaults are stored as given and forwarded verbatim, separate from the int that
     * invoke receives as obj2.
     */
    public final int changed;
    public final int defaults;

    public LabelContentLambda(LabelActionComponent component, miroza.ext.ChartEventListener listener, String text,
            LabelVariant variant, b5.k_2 attribute, Paddings paddings, int changed, int defaults, int classId) {
        this.classId = classId;
        this.component = component;
        this.listener = listener;
        this.text = text;
        this.variant = variant;
        this.attribute = attribute;
        this.paddings = paddings;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast obj to a composer and unbox obj2, so a null obj2 throws
        // NullPointerException before either call.
        switch (classId) {
            case 0:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return LabelUIKt.recomposeLabelAction(component, listener, text, variant, attribute, paddings,
                            changed, defaults, composer, intValue);
                }
            default:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return LabelUIKt.recomposeLabelActionRow(component, listener, text, variant, attribute, paddings,
                            changed, defaults, composer, intValue);
                }
        }
    }
}
