/*
 * Supplies values without arguments: invoke runs one static factory picked by caseIndex and
 * returns its result, either a serializer set for the service catalog or Resource Explorer types,
 * or an initial state for a screen or component. Nothing is kept between calls, so each invoke
 * runs the factory again. Because every branch returns Object, the index a caller passes must
 * match the factory whose result it casts.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ListIndexesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ListResourcesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ListSupportedResourceTypesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerResource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.SearchResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceDTO;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourceExplorerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.PageType;
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.Service;
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.Services;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogKt;

/** No-argument suppliers sharing one class; caseIndex selects which one runs. */
public final class StaticProviderLambda implements xs.a_2 {
    /**
     * 0 through 28 each have a case; any other value, negatives included, returns
     * AlertDialogKt.initialDialogState().
     */
    public final int caseIndex;

    public StaticProviderLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 23 to 28 cover the Services, Service and PageType catalog types.
            case 28: {
                return Services.createSerializer();
            }
            case 27: {
                return Services.createChildSerializers();
            }
            case 26: {
                return Service.createTypeSerializer();
            }
            case 25: {
                return Service.createSerializer();
            }
            case 24: {
                return Service.createChildSerializers();
            }
            case 23: {
                return PageType.createSerializer();
            }
            case 22: {
                // Cases 20 to 22 return initial states for the Resource Explorer screens.
                return DimensionPickerKt.initialPickerState();
            }
            case 21: {
                return ResourcesScreenKt.initialScreenState();
            }
            case 20: {
                return ResourceExplorerKt.initialExplorerState();
            }
            case 19: {
                // Fully qualified because the imported SearchResponse, used in case 11, is the api
                // type, while this is the model type of the same simple name.
                return com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.SearchResponse.createChildSerializers();
            }
            case 18: {
                // Cases 13 to 18 return the ResourceFilter serializers; 7 to 12 those of the api
                // and model response types.
                return ResourceFilter.createTypeSerializer();
            }
            case 17: {
                return ResourceFilter.createValueSerializer();
            }
            case 16: {
                return ResourceFilter.createListSerializer();
            }
            case 15: {
                return ResourceFilter.createKeySerializer();
            }
            case 14: {
                return ResourceFilter.createSerializer();
            }
            case 13: {
                return ResourceFilter.createChildSerializers();
            }
            case 12: {
                return ResourceDTO.createChildSerializers();
            }
            case 11: {
                return SearchResponse.createChildSerializers();
            }
            case 10: {
                return ResourceExplorerResource.createChildSerializers();
            }
            case 9: {
                return ListSupportedResourceTypesResponse.createChildSerializers();
            }
            case 8: {
                return ListResourcesResponse.createChildSerializers();
            }
            case 7: {
                return ListIndexesResponse.createChildSerializers();
            }
            case 6: {
                // Cases 2 to 6 return initial states for the support case components.
                return SupportCaseComponentKt.initialListState();
            }
            case 5: {
                return SupportCaseComponentKt.initialDialogState();
            }
            case 4: {
                return SupportCaseComponentKt.initialTextState();
            }
            case 3: {
                return SupportCaseComponentKt.initialExpandedState();
            }
            case 2: {
                return SupportCaseComponentKt.initialSelectionState();
            }
            case 1: {
                // Cases 0 and 1 belong to the chat screen.
                return ChatPageKt.initialChatPageState();
            }
            case 0: {
                return ChatComponentsKt.initialChatComponentState();
            }
        }
        // Also reached by any unmatched index, so a mistyped caseIndex yields a dialog state
        // instead of failing.
        return AlertDialogKt.initialDialogState();
    }
}
