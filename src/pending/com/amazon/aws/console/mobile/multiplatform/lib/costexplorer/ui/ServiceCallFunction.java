/*
 * One-argument callback whose only state is switching_field. Each call casts its argument to the
 * type one target function expects and returns that function's result. Indices 0 to 9 reach UI
 * handlers in the billing page, cost explorer body, common UI, prompt section and filter section;
 * 10 to 13 reach NetworkingService configuration functions; 14 and above reach URLs builders that
 * take a String. Because the cast depends on the branch, the caller must pass the type that
 * matches the index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption;
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingService;
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs;

import xs.l;

public final class ServiceCallFunction implements l {
    public final int switching_field;

    /**
     * The index is the only state, so two instances with the same index behave the same.
     */
    public ServiceCallFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit;
        // Cases match exactly, so an index of 29 or higher, or a negative one, falls through to
        // URLs.assistantUrl.
        switch (this.switching_field) {
            case 0:
                unit = BillingAndCostManagementPageKt.onLinkClick((String) obj);
                break;
            case 1:
                unit = CostExplorerBodyKt.onRegionSelected((String) obj);
                break;
            case 2:
                unit = CostExplorerBodyKt.onGranularitySelected((String) obj);
                break;
            case 3:
                // Variants 3 and 6 cast to Boolean, so passing a String to them throws
                // ClassCastException, while a null passes the cast and reaches the handler.
                unit = CostExplorerBodyKt.onForecastToggled((Boolean) obj);
                break;
            case 4:
                unit = CostExplorerBodyKt.onGroupBySelected((String) obj);
                break;
            case 5:
                unit = CostExplorerBodyKt.onMetricSelected((String) obj);
                break;
            case 6:
                unit = CostExplorerBodyKt.onChartTypeToggled((Boolean) obj);
                break;
            case 7:
                // Variants 7 and 8 take an n4.a0_2 receiver instead of a String.
                unit = CostExplorerCommonUiKt.commonUiSemantics((n4.a0_2) obj);
                break;
            case 8:
                unit = CostExplorerPromptSectionKt.promptSectionSemantics((n4.a0_2) obj);
                break;
            case 9:
                unit = CostFilterSectionKt.onFilterOptionClick((CostFilterOption) obj);
                break;
            case 10:
                // 10 casts to br.b_2, 11 and 12 to zq.q0_2, and 13 to ru.h_2; passing the wrong
                // type fails at the cast, before NetworkingService is reached.
                unit = NetworkingService.configureClient((br.b_2) obj);
                break;
            case 11:
                unit = NetworkingService.configureLogging((zq.q0_2) obj);
                break;
            case 12:
                unit = NetworkingService.configureTimeouts((zq.q0_2) obj);
                break;
            case 13:
                unit = NetworkingService.configureJson((ru.h_2) obj);
                break;
            case 14:
                // Example: index 16 with a String s returns URLs.costExplorerUrl(s); every index
                // from 14 to 29 passes the string on unchanged.
                unit = URLs.consoleHomeUrl((String) obj);
                break;
            case 15:
                unit = URLs.billingUrl((String) obj);
                break;
            case 16:
                unit = URLs.costExplorerUrl((String) obj);
                break;
            case 17:
                unit = URLs.budgetsUrl((String) obj);
                break;
            case 18:
                unit = URLs.cloudWatchUrl((String) obj);
                break;
            case 19:
                unit = URLs.ec2Url((String) obj);
                break;
            case 20:
                unit = URLs.s3Url((String) obj);
                break;
            case 21:
                unit = URLs.iamUrl((String) obj);
                break;
            case 22:
                unit = URLs.lambdaUrl((String) obj);
                break;
            case 23:
                unit = URLs.dynamoDbUrl((String) obj);
                break;
            case 24:
                unit = URLs.rdsUrl((String) obj);
                break;
            case 25:
                unit = URLs.healthUrl((String) obj);
                break;
            case 26:
                unit = URLs.supportUrl((String) obj);
                break;
            case 27:
                unit = URLs.signinUrl((String) obj);
                break;
            case 28:
                unit = URLs.notificationsUrl((String) obj);
                break;
            default:
                unit = URLs.assistantUrl((String) obj);
                break;
        }
        return unit;
    }
}
