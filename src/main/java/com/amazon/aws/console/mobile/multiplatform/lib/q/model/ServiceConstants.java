/*
 * Shared strings for console service IDs and page paths. The service IDs match those in
 * PredefinedConsoleStates, while the page paths name detail pages that no predefined state uses.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

public final class ServiceConstants {
    public static final String CLOUDWATCH_ALARM_DETAILS_PAGE = "alarm/details";
    public static final String CLOUDWATCH_ALARM_RESOURCE_PAGE = "alarm/resource";
    public static final String CLOUDWATCH_DASHBOARD_PAGE = "Custom-dashboards";
    public static final String CLOUDWATCH_SERVICE_ID = "cw";
    /**
     * The private constructor leaves INSTANCE as the only object, though every constant is static
     * anyway.
     */
    public static final ServiceConstants INSTANCE = new ServiceConstants();
    public static final String NOTIFICATIONS_CONFIG_DETAILS_PAGE = "notifications/configurationDetails";
    public static final String NOTIFICATIONS_SERVICE_ID = "aws-user-notifications";
    public static final String RESOURCE_EXPLORER_SERVICE_ID = "resource-explorer";
    public static final int $stable = 0;

    private ServiceConstants() {
    }
}
