/*
 * Adapter that turns a kind number into one preview composable call, forwarding the stored changed
 * value along with the composer and int it is invoked with. Kinds 0 to 2 reach the Cost Explorer
 * body and prompt carousel previews, kind 3 reaches AndroidContextProviderKt.a, kinds 4 and 5 the
 * feed notice previews, kinds 6 to 15 the cost chart previews and kinds 16 to 17 the CloudWatch
 * alarm previews.
 */
package app.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.preview.FeedNoticePreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview.CloudWatchAlarmsPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerPromptCarouselPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.preview.BillieCostChartComponentPreviewKt;

import org.jetbrains.compose.resources.AndroidContextProviderKt;

import r2.l;

import xs.p_2;

public final class PreviewLambda implements p_2 {
    /**
     * Any value outside 0 to 17, negatives included, falls through to alarmsErrorPreview.
     */
    public final int kind;
    public final int changed;

    /**
     * The first argument is stored as changed and the second as kind, so new PreviewLambda(0, 7)
     * calls costChartDailyPreview with changed set to 0.
     */
    public PreviewLambda(int i2, int i3) {
        this.kind = i3;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to the composer l and reads the second as a Number's intValue;
        // arguments of other types throw ClassCastException.
        int i2 = this.kind;
        l composer = (l) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                return CostExplorerBodyPreviewKt.bodyPreview(this.changed, composer, intValue);
            case 1:
                return CostExplorerPromptCarouselPreviewKt.promptCarouselPreview(this.changed, composer, intValue);
            case 2:
                return CostExplorerPromptCarouselPreviewKt.promptCarouselItemPreview(this.changed, composer, intValue);
            case 3:
                return AndroidContextProviderKt.a(this.changed, composer, intValue);
            case 4:
                return FeedNoticePreviewKt.feedNoticePreview(this.changed, composer, intValue);
            case 5:
                return FeedNoticePreviewKt.feedNoticeCompactPreview(this.changed, composer, intValue);
            case 6:
                // Kinds 6 to 15 cover the cost chart in its default, daily, monthly, service,
                // empty, loading, error, single-point, dark and forecast forms, and each returns
                // that preview's result unchanged.
                return BillieCostChartComponentPreviewKt.costChartDefaultPreview(this.changed, composer, intValue);
            case 7:
                return BillieCostChartComponentPreviewKt.costChartDailyPreview(this.changed, composer, intValue);
            case 8:
                return BillieCostChartComponentPreviewKt.costChartMonthlyPreview(this.changed, composer, intValue);
            case 9:
                return BillieCostChartComponentPreviewKt.costChartServicePreview(this.changed, composer, intValue);
            case 10:
                return BillieCostChartComponentPreviewKt.costChartEmptyPreview(this.changed, composer, intValue);
            case 11:
                return BillieCostChartComponentPreviewKt.costChartLoadingPreview(this.changed, composer, intValue);
            case 12:
                return BillieCostChartComponentPreviewKt.costChartErrorPreview(this.changed, composer, intValue);
            case 13:
                return BillieCostChartComponentPreviewKt.costChartSinglePointPreview(this.changed, composer, intValue);
            case 14:
                return BillieCostChartComponentPreviewKt.costChartDarkPreview(this.changed, composer, intValue);
            case 15:
                return BillieCostChartComponentPreviewKt.costChartForecastPreview(this.changed, composer, intValue);
            case 16:
                return CloudWatchAlarmsPreviewsKt.alarmsListPreview(this.changed, composer, intValue);
            case 17:
                return CloudWatchAlarmsPreviewsKt.alarmsEmptyPreview(this.changed, composer, intValue);
            default:
                return CloudWatchAlarmsPreviewsKt.alarmsErrorPreview(this.changed, composer, intValue);
        }
    }
}
