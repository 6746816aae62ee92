/*
 * Supplies one of thirty values on demand as a no-argument function, picked by kind. The values
 * are preview arguments and callbacks for the service page and bottom sheet previews, serializer
 * lambdas over three instruction or action companions, and child serializers of cost model
 * classes. Nothing is cached, so each invoke makes its call again.
 */
package app.dispatch2;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ComposableSingletons$ServicePagePreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ServiceBottomSheetPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDimensionValues;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostKeyedValues;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostResultByTime;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostResultGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.DimensionValue;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageWithResourcesRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostCategoriesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostForecastResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetDimensionValuesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetPreferencesInternalResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetTagsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.ResourceLevelDataPref;
import com.amazon.aws.console.mobile.miroza_aws.ws.components.instructions.HighlightCardComponentInstruction;

import app.instructions.ConditionInstruction;
import app.lambdas.SerializerLambda;

import sh.ComponentAction;

import app.instructions2.ComponentInstruction;

import xs.Function0;

public final class PreviewFactory implements Function0 {
    /**
     * Fixed at construction; 0 to 28 select a listed case, and any other value, negative or above
     * 28, gets ResourceLevelDataPref.firstChildSerializer.
     */
    public final int kind;

    public PreviewFactory(int i) {
        this.kind = i;
    }

    /**
     * Takes no arguments and reads only the final kind, so one instance always draws its value
     * from the same source.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 come from ComposableSingletons$ServicePagePreviewsKt, and 2 and 3 from
            // ServiceBottomSheetPreviewsKt.
            case 0:
                return ComposableSingletons$ServicePagePreviewsKt.pageContentArgs();
            case 1:
                return ComposableSingletons$ServicePagePreviewsKt.pageContentBottomSheetItems();
            case 2:
                return ServiceBottomSheetPreviewsKt.pageContentNoopAction();
            case 3:
                return ServiceBottomSheetPreviewsKt.pageContentNoopCallback();
            // Kinds 4 to 6 each build a new SerializerLambda on every call, so two invokes give
            // distinct objects; the companion differs per kind and the second argument is always
            // 0.
            case 4: {
                HighlightCardComponentInstruction.Companion companion = HighlightCardComponentInstruction.Companion;
                return new SerializerLambda(ComponentInstruction.Companion, 0);
            }
            case 5: {
                HighlightCardComponentInstruction.Companion companion = HighlightCardComponentInstruction.Companion;
                return new SerializerLambda(ConditionInstruction.Companion, 0);
            }
            case 6: {
                HighlightCardComponentInstruction.Companion companion = HighlightCardComponentInstruction.Companion;
                return new SerializerLambda(ComponentAction.Companion, 0);
            }
            // Kinds 7 to 28 each return a child serializer of one cost model class, and classes
            // with two of them take two kinds.
            case 7:
                return CostDimensionValues.firstChildSerializer();
            // The first/second order does not follow the kind number: 8 is CostExpression's second
            // and 9 its first, while 14 is CostResultGroup's first and 15 its second, so look each
            // kind up rather than infer it.
            case 8:
                return CostExpression.secondChildSerializer();
            case 9:
                return CostExpression.firstChildSerializer();
            case 10:
                return CostKeyedValues.secondChildSerializer();
            case 11:
                return CostKeyedValues.firstChildSerializer();
            case 12:
                return CostResultByTime.secondChildSerializer();
            case 13:
                return CostResultByTime.firstChildSerializer();
            case 14:
                return CostResultGroup.firstChildSerializer();
            case 15:
                return CostResultGroup.secondChildSerializer();
            case 16:
                return DimensionValue.firstChildSerializer();
            case 17:
                return GetCostAndUsageRequest.secondChildSerializer();
            case 18:
                return GetCostAndUsageRequest.firstChildSerializer();
            case 19:
                return GetCostAndUsageResponse.firstChildSerializer();
            case 20:
                return GetCostAndUsageWithResourcesRequest.firstChildSerializer();
            case 21:
                return GetCostAndUsageWithResourcesRequest.secondChildSerializer();
            // Kinds 22 and 23 both address GetCostCategoriesResponse, first then second; 17 and 18
            // do the same for GetCostAndUsageRequest in the reverse order.
            case 22:
                return GetCostCategoriesResponse.firstChildSerializer();
            case 23:
                return GetCostCategoriesResponse.secondChildSerializer();
            case 24:
                return GetCostForecastResponse.firstChildSerializer();
            case 25:
                return GetDimensionValuesRequest.firstChildSerializer();
            case 26:
                return GetDimensionValuesResponse.firstChildSerializer();
            case 27:
                return GetPreferencesInternalResponse.firstChildSerializer();
            case 28:
                return GetTagsResponse.firstChildSerializer();
            // Reached by kind 29 and by every value outside 0 to 28, so a mistyped kind returns
            // this serializer instead of failing.
            default:
                return ResourceLevelDataPref.firstChildSerializer();
        }
    }
}
