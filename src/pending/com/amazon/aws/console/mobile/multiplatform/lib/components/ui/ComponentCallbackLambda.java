/*
 * Routes a one-argument callback to one of many component helpers, chosen by the integer given at
 * construction. invoke casts its argument to the type that helper expects (an m3.a_2, n4.a0_2,
 * Long, String, Boolean, Integer, Double, t_2, ru.h_2 or p3.e_2) and returns whatever the helper
 * returns. The instance holds no state but the variant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import fs.t_2;

public final class ComponentCallbackLambda implements xs.l {
    /**
     * The values 0 to 22 each reach one case. Every other value, including 23 and negatives,
     * reaches RelativeTimeRangeComponentKt.c.
     */
    public final int variant;

    public ComponentCallbackLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast must match the chosen helper, or a ClassCastException is thrown before the
        // helper runs; for example, variant 5 given a String fails this way.
        switch (variant) {
            case 0:
                return LabelUIKt$GetLabelActionUI$5$1$1.a((m3.a_2) argument);
            case 1:
                return LabelUIKt$GetLabelActionUI$5$1$1.b((m3.a_2) argument);
            case 2:
                return ACMACardsKt.i((n4.a0_2) argument);
            case 3:
                return ACMACardsKt.r((n4.a0_2) argument);
            case 4:
                return ACMAExpandableRowKt.c((n4.a0_2) argument);
            case 5:
                return ACMALineChartKt.b((Long) argument);
            case 6:
                return ACMAMenuSelectorKt.d((String) argument);
            case 7:
                return ACMASearchBarKt.v((String) argument);
            case 8:
                return AbsoluteTimeSpanComponentKt.h((Boolean) argument);
            case 9:
                return BackToTopButtonKt.b((Integer) argument);
            case 10:
                return ChipListBottomSheetKt.f((String) argument);
            case 11:
                return ComposeChartMetricUIKt.c((Integer) argument);
            case 12:
                return ComposeChartMetricUIKt.i((Double) argument);
            case 13:
                return ComposeChartMetricUIKt.b((t_2) argument);
            case 14:
                return ComposeChartMetricUIKt.d((Integer) argument);
            case 15:
                return ComposeChartMetricUIKt.k((Double) argument);
            case 16:
                return ComposeChartMetricUIKt.a((t_2) argument);
            case 17:
                return CustomTimeRangeSelectorView_androidKt.p((Boolean) argument);
            case 18:
                return DebugUIKt.c((ru.h_2) argument);
            case 19:
                return DropdownUIKt.a((n4.a0_2) argument);
            case 20:
                return EllipsesLoadingAnimationKt.b((p3.e_2) argument);
            case 21:
                return HeaderUIKt.h((n4.a0_2) argument);
            case 22:
                return RelativeTimeRangeComponentKt.h((Boolean) argument);
            // The default also covers out-of-range values, so for any variant that lands here the
            // argument must be a Boolean.
            default:
                return RelativeTimeRangeComponentKt.c((Boolean) argument);
        }
    }
}
