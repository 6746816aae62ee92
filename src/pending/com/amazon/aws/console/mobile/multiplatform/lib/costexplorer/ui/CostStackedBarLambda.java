/*
 * A three-argument callback with no variant. It passes its two floats and its int, then the
 * receiver, the measure scope and the third argument, to tooltipOffsetMeasure and returns the
 * result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.jvm.functions.Function3;

public final class CostStackedBarLambda implements Function3 {
    public final float firstValue;
    public final float secondValue;
    public final int intParam;

    /**
     * The constructor takes first float, second float, then int, but the call passes the int
     * between the two floats.
     */
    public CostStackedBarLambda(float f, float f2, int i) {
        this.firstValue = f;
        this.intParam = i;
        this.secondValue = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        d4.v0 receiver = (d4.v0) obj;
        d4.s0_2 measureScope = (d4.s0_2) obj2;
        return CostStackedBarChartKt.tooltipOffsetMeasure(this.firstValue, this.intParam, this.secondValue, receiver, measureScope, (c5.a_2) obj3);
    }
}
