/*
 * Draws one titled row or header by handing title, subtitle and index to one of six composable
 * functions chosen by kind. invoke casts its two arguments once and then dispatches. Kinds 0 to 4
 * return the callee's result, while any other kind calls xa.b_2.g and returns is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderColumnUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;

public final class AlarmDetailsSectionLambda implements xs.p_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final int index;

    /**
     * index is passed as the numeric argument that precedes composer for every callee, so its
     * meaning depends on the callee chosen by kind.
     */
    public AlarmDetailsSectionLambda(String title, int index, int kind, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.l composer = (r2.l) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return AlarmDetailsKt.restartAlarmStateRowUpdate(this.title, this.subtitle, this.index, composer, changed);
            case 1:
                return AlarmDetailsKt.restartDetailRowUpdate(this.title, this.subtitle, this.index, composer, changed);
            case 2:
                return ACMACardsKt.renderCardHeader(this.title, this.subtitle, this.index, composer, changed);
            case 3:
                return SectionHeaderColumnUIKt.restartSectionHeaderColumnUI(this.title, this.subtitle, this.index, composer, changed);
            case 4:
                return BillieCostChartComponentKt.metricTitle2(this.title, this.subtitle, this.index, composer, changed);
            default:
                // Here index is ORed with 1 before r2.p_2.D: an index of 4 becomes 5, and 5 stays
                // 5. changed is not passed on in this branch.
                xa.b_2.g(this.title, this.subtitle, composer, r2.p_2.D(this.index | 1));
                return is.z_2.a;
        }
    }
}
