/*
 * Decodes a Support API response string through the captured SupportApi. The index fixed at
 * construction picks the response type: 0 add-attachments, 1 describe-cases, 2 support-level, 3
 * severity-levels, 4 create-case, and any other index describe-services.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.support.api;

import xs.l;

public final class SupportApiFunction implements l {
    public final int index;
    public final SupportApi api;

    public SupportApiFunction(SupportApi supportApi, int i) {
        this.index = i;
        this.api = supportApi;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return SupportApi.decodeAddAttachmentsToSetResponse(this.api, (String) obj);
            case 1:
                return SupportApi.decodeDescribeCasesResponse(this.api, (String) obj);
            case 2:
                return SupportApi.decodeDescribeSupportLevelResponse(this.api, (String) obj);
            case 3:
                return SupportApi.decodeDescribeSeverityLevelsResponse(this.api, (String) obj);
            case 4:
                return SupportApi.decodeCreateCaseResponse(this.api, (String) obj);
            default:
                return SupportApi.decodeDescribeServicesResponse(this.api, (String) obj);
        }
    }
}
