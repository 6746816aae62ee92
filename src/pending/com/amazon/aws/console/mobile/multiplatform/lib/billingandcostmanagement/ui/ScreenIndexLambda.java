/*
 * Maps an int id to one of several composable calls that each take an int and a String. Cases 0 to
 * 6 pass value, text, the composer and the caller's flags straight through. Case 7 passes value as
 * an argument with fixed flags. The later cases drop the int argument and build flags from value
 * instead.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerCommonUiKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.DebugMessageUIKt;

public final class ScreenIndexLambda implements xs.p_2 {
    public final String text;
    public final int value;
    /**
     * Cases 0 to 9 are explicit; any other id, negative ones included, runs the default branch.
     */
    public final int id;

    public ScreenIndexLambda(String str, int i, int i2) {
        this.id = i2;
        this.text = str;
        this.value = i;
    }

    /**
     * Fixes id at 7, so i2 plays no part and objects built here always go to of.a_2.a.
     */
    public ScreenIndexLambda(int i, String str, int i2) {
        this.id = 7;
        this.value = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return BillsSectionCardsKt.SectionLabel(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                return QueriesSelectionScreenKt.QueryGroupHeaderWrapper(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 2:
                return CloudWatchSummaryWidgetKt.AlarmErrorState(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 3:
                return CostExplorerCommonUiKt.SectionTitle(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 4:
                return SupportCaseComponentKt.PreviewValueTextComposable(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 5:
                return AlarmsScreenUIKt.CallErrorState(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 6:
                return DebugMessageUIKt.debugMessageContent(this.value, this.text, (r2.l) obj, ((Integer) obj2).intValue());
            case 7:
                ((Integer) obj2).intValue();
                of.a_2.a(this.value, this.text, (r2.l) obj, r2.p_2.D(7));
                return is.z_2.a;
            // In the remaining cases the int value holds the caller's changed flags
            case 8:
                ((Integer) obj2).intValue();
                // Setting bit 0 means value 6 becomes 6 | 1 = 7 before D sees it; a value that
                // already has bit 0 set passes through unchanged.
                xa.b_2.d(this.text, (r2.l) obj, r2.p_2.D(this.value | 1));
                return is.z_2.a;
            case 9:
                ((Integer) obj2).intValue();
                xa.b_2.f(this.text, (r2.l) obj, r2.p_2.D(this.value | 1));
                return is.z_2.a;
            default:
                ((Integer) obj2).intValue();
                xa.b_2.c(this.text, (r2.l) obj, r2.p_2.D(this.value | 1));
                return is.z_2.a;
        }
    }
}
