/*
 * Adapts one CostExplorerApi instance to a single-argument function that decodes a raw response
 * string. The selector fixed at construction picks which decoder every call uses.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.network;

import xs.Function1;

public final class CostExplorerApiDispatcher implements Function1 {
    public final int selector;
    public final CostExplorerApi api;

    public CostExplorerApiDispatcher(CostExplorerApi costExplorerApi, int n) {
        this.selector = n;
        this.api = costExplorerApi;
    }

    @Override
    public final Object invoke(Object object) {
        // Each selector from 0 to 6 maps to one decoder. The argument is cast to String, so an
        // argument of any other type throws ClassCastException.
        switch (this.selector) {
            case 0: {
                return CostExplorerApi.decodePreferencesInternalResponse(this.api, (String)object);
            }
            case 1: {
                return CostExplorerApi.decodeDimensionValuesResponse(this.api, (String)object);
            }
            case 2: {
                return CostExplorerApi.decodeCostForecastResponse(this.api, (String)object);
            }
            case 3: {
                return CostExplorerApi.decodeTopResourceIdsResponse(this.api, (String)object);
            }
            case 4: {
                return CostExplorerApi.decodeTagsResponse(this.api, (String)object);
            }
            case 5: {
                return CostExplorerApi.decodeCostCategoriesResponse(this.api, (String)object);
            }
            case 6: {
                return CostExplorerApi.decodeCostAndUsageWithResourcesResponse(this.api, (String)object);
            }
        }
        // Every other selector, for example 7 or -1, falls through to the plain cost-and-usage
        // decoder.
        return CostExplorerApi.decodeCostAndUsageResponse(this.api, (String)object);
    }
}
