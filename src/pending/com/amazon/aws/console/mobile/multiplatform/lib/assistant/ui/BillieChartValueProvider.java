/*
 * Adapts one of two BillieCostChartComponentKt functions to the zero-argument a_2 interface. Every
 * value the call needs is captured at construction, and invoke passes the enabled flag, index,
 * provider, label, value and v0 store in that order. caseIndex 0 selects stackedHorizontalPlot3
 * and any other value selects piePlotSlice, and both receive the same arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import r2.v0;

import xs.p_2;

public final class BillieChartValueProvider implements xs.a_2 {
    public final int caseIndex;
    public final boolean enabled;
    public final int index;
    public final p_2 provider;
    public final String label;
    public final double value;
    public final v0 store;

    public BillieChartValueProvider(boolean enabled, int index,
                                    p_2 provider, String label,
                                    double value,
                                    v0 store,
                                    int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.index = index;
        this.provider = provider;
        this.label = label;
        this.value = value;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        int caseIndex1 = caseIndex;
        // The provider field is already declared as p_2, so the later cast back to p_2 cannot
        // fail; a null provider is forwarded as null.
        Object r2Composer = this.provider;
        switch (caseIndex1) {
            case 0:
                boolean r2Composer1 = this.enabled;
                String key4 = this.label;
                double color = this.value;
                v0 r2Composer4 = store;

                return BillieCostChartComponentKt.stackedHorizontalPlot3(r2Composer1,
                        index, (p_2) r2Composer,
                        key4, color, r2Composer4);

            default:


                boolean r2Composer2 = this.enabled;
                String key2 = this.label;
                double value = this.value;
                v0 r2Composer5 = store;

                return BillieCostChartComponentKt.piePlotSlice(r2Composer2, index,
                        (p_2) r2Composer,
                        key2, value, r2Composer5);
        }

    }
}
