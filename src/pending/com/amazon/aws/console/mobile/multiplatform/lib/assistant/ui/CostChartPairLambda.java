/*
 * Two-argument composable wrapper: mode 0 passes the captured scale and index, plus the composer
 * and changed flags received at call time, to costBar, and any other mode passes them to
 * costLegendItem.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import xs.p_2;

public final class CostChartPairLambda implements p_2 {
    public final double scale;
    public final int index;

    public CostChartPairLambda(double scale, int index, int mode) {
        this.mode = mode;
        this.scale = scale;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        r2.l composer = (r2.l) composerObject;
        // A null changed argument fails here when it is unboxed.
        int changed = (Integer) changedObject;

        Object result;
        switch (mode) {
            case 0: {
                result = BillieCostChartComponentKt.costBar(scale, index, composer, changed);

                break;
            }

            default: {
                result = BillieCostChartComponentKt.costLegendItem(scale, index, composer, changed);
                break;
            }
        }
        return result;
    }

    public final int mode;


}
