/*
 * Converts two resource shapes into ResourceItem. A DTO copies its owning account id and
 * last-report time, while a Resource takes its account from the ARN and leaves the time null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class ResourceItemKt {
    public static final ResourceItem toResourceItem(ResourceDTO resourceDTO) {
        return new ResourceItem(resourceDTO.getArn(), resourceDTO.getService(), resourceDTO.getResourceType(), resourceDTO.getRegion(), resourceDTO.getOwningAccountId(), resourceDTO.getLastReportedAt());
    }

    /**
     * For arn:aws:s3:us-east-1:123456789012:bucket, the split yields six parts, and index 4 is
     * 123456789012. getOrNull returns null when the ARN has fewer than five parts.
     */
    public static final ResourceItem toResourceItem(Resource resource) {
        // The account id is the fifth colon-separated part of the ARN.
        return new ResourceItem(resource.getArn(), resource.getService(), resource.getType(), resource.getRegion(), CollectionsKt.getOrNull(StringsKt.split(resource.getArn(), new String[]{":"}, false, 0), 4), null);
    }
}
