/*
 * Supplies one value on demand from a set of no-argument providers, picked by an integer mode set
 * at construction. The providers cover serializer lookups for time range, time zone, metric,
 * request and chat model types. They also cover sample values for previews across several screens,
 * plus one URL provider. invoke takes no input and returns whatever the chosen provider returns,
 * so the caller must know which mode yields which type.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeUnit;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$CustomTimeRangeSelectorViewPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$PageUIPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.CustomTimeRangeSelectorViewPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.BillingAndCostManagementPageKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptCarouselKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs;
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequestParameters;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

import xs.VoidAction;

public final class PreviewSupplierLambda implements VoidAction {

    /**
     * Chooses the provider; 29 and every out-of-range value, including negatives, fall to the
     * default branch.
     */
    public final int mode;

    public PreviewSupplierLambda(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Nothing is cached here, so each invoke calls the chosen provider again.
            case 0:
                return LogsInsightsSearchHeaderKt.searchHeaderValue();
            // Modes 1 to 6 return serializer providers for the custom time range and time zone
            // types. Modes 1 and 2 differ in returning the state type's own serializer versus its
            // child serializers.
            case 1:
                return CustomTimeRangeSelectionState.serializerProvider();
            case 2:
                return CustomTimeRangeSelectionState.childSerializersProvider();
            case 3:
                return CustomTimeRangeType.serializerProvider();
            case 4:
                return RelativeTimeRange.serializerProvider();
            case 5:
                return RelativeTimeUnit.serializerProvider();
            case 6:
                return TimeZoneType.serializerProvider();
            // Modes 7 to 14 return preview values: 7 and 8 from component previews, 9 and 10 from
            // time range selector singletons, 11 to 13 from page previews, and 14 from the
            // selector view preview.
            case 7:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentPreviewValue1();
            case 8:
                return ComposableSingletons$ACMAComponentPreviewsKt.componentPreviewValue2();
            case 9:
                return ComposableSingletons$CustomTimeRangeSelectorViewPreviewKt.timeRangePreviewValue1();
            case 10:
                return ComposableSingletons$CustomTimeRangeSelectorViewPreviewKt.timeRangePreviewValue2();
            case 11:
                return ComposableSingletons$PageUIPreviewKt.pagePreviewValue1();
            case 12:
                return ComposableSingletons$PageUIPreviewKt.pagePreviewValue2();
            case 13:
                return ComposableSingletons$PageUIPreviewKt.pagePreviewValue3();
            case 14:
                return CustomTimeRangeSelectorViewPreviewKt.timeRangeSelectorPreviewValue();
            // Modes 15 to 23 return billing and cost screen values, with four distinct body values
            // at 16 to 19 and two free tier widget values at 22 and 23.
            case 15:
                return BillingAndCostManagementPageKt.billingPageValue();
            case 16:
                return CostExplorerBodyKt.costExplorerBodyValue1();
            case 17:
                return CostExplorerBodyKt.costExplorerBodyValue2();
            case 18:
                return CostExplorerBodyKt.costExplorerBodyValue3();
            case 19:
                return CostExplorerBodyKt.costExplorerBodyValue4();
            case 20:
                return CostExplorerPromptCarouselKt.promptCarouselValue();
            case 21:
                return CostExplorerPromptSectionKt.promptSectionValue();
            case 22:
                return FreeTierWidgetKt.freeTierWidgetValue1();
            case 23:
                return FreeTierWidgetKt.freeTierWidgetValue2();
            // Modes 24 and 25 mirror modes 1 and 2 for the metric type: first its serializer, then
            // its child serializers.
            case 24:
                return EMFMetric.serializerProvider();
            case 25:
                return EMFMetric.childSerializersProvider();
            // Mode 26 is the only URL provider; every mode after it returns a serializer.
            case 26:
                return URLs.urlProvider();
            case 27:
                return MobileSDKRequestParameters.serializerProvider();
            case 28:
                return CodeReferenceEvent.serializerProvider();
            // Mode 29 and any unlisted value return the InteractionComponent serializer, so a
            // wrong mode yields a valid but unintended object instead of an error.
            default:
                return InteractionComponent.serializerProvider();
        }
    }
}
