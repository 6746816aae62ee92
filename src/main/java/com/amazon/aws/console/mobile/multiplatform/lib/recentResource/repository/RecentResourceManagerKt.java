/*
 * Package-private plain strings naming the CloudWatch service and its dashboard resource type.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

public final class RecentResourceManagerKt {
    static final String RESOURCE_TYPE_CLOUDWATCH_DASHBOARD = "cloudwatch:dashboard";
    static final String SERVICE_CLOUDWATCH = "cloudwatch";
}
