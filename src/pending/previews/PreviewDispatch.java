package previews;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogInsightsEventRowPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogsInsightsMainScreenContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.QueriesSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ErrorPageUIPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ServiceBottomSheetPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ServicePagePreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt;

import r2.l;

import xs.p_2;

/**
 * Routes one preview function selected by caseIndex; each instance always calls the same entry
 * point with its fixed variant.
 */
public final class PreviewDispatch implements p_2 {
    public final int caseIndex;
    public final int variant;

    /**
     * Argument order is variant first, then caseIndex, the reverse of the field order.
     */
    public PreviewDispatch(int variant, int caseIndex) {
        this.caseIndex = caseIndex;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be the composer and the second an Integer; any other types fail
        // the cast.
        l composer = (l) p1;
        int i = (Integer) p2;
        // Every index from 0 to 28 maps to its own preview; the mapping is positional, so
        // renumbering a case changes which preview runs.
        switch (this.caseIndex) {
            case 0:
                return LogInsightsEventRowPreviewKt.runLogInsightRowPreview(this.variant, composer, i);
            case 1:
                return LogInsightsEventRowPreviewKt.runJsonMessagePreview(this.variant, composer, i);
            case 2:
                return LogsInsightsMainScreenContentPreviewKt.runLogsInsightsMainScreenContentPreview(this.variant, composer, i);
            case 3:
                return LogsInsightsMainScreenContentPreviewKt.restoreQueryResultsPreview(this.variant, composer, i);
            case 4:
                return LogsInsightsMainScreenContentPreviewKt.runSummaryCardPreview(this.variant, composer, i);
            case 5:
                return LogsInsightsMainScreenContentPreviewKt.runContinuousProgressBarPreview(this.variant, composer, i);
            case 6:
                return QueriesSelectionContentPreviewKt.invokeQueryGroupHeaderPreview(this.variant, composer, i);
            case 7:
                return QueriesSelectionContentPreviewKt.invokeQueriesSelectionContentPreview(this.variant, composer, i);
            case 8:
                return QueriesSelectionContentPreviewKt.invokeQueryItemPreview(this.variant, composer, i);
            case 9:
                return ErrorPageUIPreviewsKt.timeoutErrorPreviewEntry(this.variant, composer, i);
            case 10:
                return ErrorPageUIPreviewsKt.serverErrorPreviewEntry(this.variant, composer, i);
            case 11:
                return ErrorPageUIPreviewsKt.clientErrorPreviewEntry(this.variant, composer, i);
            case 12:
                return ErrorPageUIPreviewsKt.networkErrorPreviewEntry(this.variant, composer, i);
            case 13:
                return ErrorPageUIPreviewsKt.noActionErrorPreviewEntry(this.variant, composer, i);
            case 14:
                return ServiceBottomSheetPreviewsKt.servicePreviewUpdate(this.variant, composer, i);
            case 15:
                return ServiceBottomSheetPreviewsKt.longContentPreviewUpdate(this.variant, composer, i);
            case 16:
                return ServiceBottomSheetPreviewsKt.customButtonPreviewUpdate(this.variant, composer, i);
            case 17:
                return ServicePagePreviewsKt.invokeMessageBannerPreviewError(this.variant, composer, i);
            case 18:
                return ServicePagePreviewsKt.invokeConfirmationDialogPreview(this.variant, composer, i);
            case 19:
                return ServicePagePreviewsKt.invokeMessageBannerPreviewSuccess(this.variant, composer, i);
            case 20:
                return ServicePagePreviewsKt.invokeMessageBannerPreviewWarning(this.variant, composer, i);
            case 21:
                return ServicePagePreviewsKt.invokeModalActionAlertDialogDarkModePreview(this.variant, composer, i);
            case 22:
                return ServicePagePreviewsKt.invokeModalActionAlertDialogPreview(this.variant, composer, i);
            case 23:
                return ServicePagePreviewsKt.invokeMessageBannerPreviewInfo(this.variant, composer, i);
            case 24:
                return ServicePagePreviewsKt.invokeConfirmationDialogDarkModePreview(this.variant, composer, i);
            case 25:
                return CostExplorerBodyPreviewKt.updateBillingPromptsExpandedPreview(this.variant, composer, i);
            case 26:
                return CostExplorerBodyPreviewKt.updateBillingPromptsExpandedDarkPreview(this.variant, composer, i);
            case 27:
                return CostExplorerBodyPreviewKt.updateBillingNarrowPreview(this.variant, composer, i);
            case 28:
                return CostExplorerBodyPreviewKt.updateBillingPreview(this.variant, composer, i);
            // Any index outside 0 to 28, including negatives, falls through to the dark billing
            // preview rather than failing.
            default:
                return CostExplorerBodyPreviewKt.updateBillingDarkPreview(this.variant, composer, i);
        }
    }
}
