/*
 * Wraps a label click handler as a no-argument callback that holds a LabelActionComponent and a
 * listener. Selector 0 passes both to LabelUIKt.onLabelClick and any other selector passes them to
 * onLabelActionClick, returning whatever that handler returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;

public final class LabelActionLambda implements xs.Function0 {
    public final int classId;
    public final miroza.ext.ChartEventListener listener;
    public final LabelActionComponent component;

    public LabelActionLambda(int classId, LabelActionComponent component, miroza.ext.ChartEventListener listener) {
        this.classId = classId;
        this.listener = listener;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested; any other value, even a negative one, picks the action handler.
        switch (classId) {
            case 0:
                {
                    miroza.ext.ChartEventListener listener = this.listener;
                    return LabelUIKt.onLabelClick(component, listener);
                }
            default:
                {
                    miroza.ext.ChartEventListener listener = this.listener;
                    return LabelUIKt.onLabelActionClick(component, listener);
                }
        }
    }
}
