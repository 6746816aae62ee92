/*
 * Fixed console locations, each made of five optional strings that describe a service and its
 * pages and are read back through getters. In every constant the console URL and the task name are
 * null, so only the service ID and the page fields vary.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PredefinedConsoleStates {
    /**
     * BILLS matches COST_MANAGEMENT except for its "bills" subconsole page, which is the only
     * thing that tells the two apart.
     */
    COST_MANAGEMENT(null, "Billing and Cost Management", "cost-management", null, null),
    BILLS(null, "Billing and Cost Management", "cost-management", "bills", null),
    /**
     * The three CloudWatch entries share service ID "cw", the same value as
     * ServiceConstants.CLOUDWATCH_SERVICE_ID, and differ only by console page.
     */
    CLOUDWATCH_ALARM_LIST(null, "alarms/list", "cw", null, null),
    CLOUDWATCH_LOGS_INSIGHTS(null, "logs-insights", "cw", null, null),
    CLOUDWATCH_LOG_EVENTS(null, "events/list", "cw", null, null),
    /**
     * This is the only constant with a null console page, so it names the notifications service
     * without any page.
     */
    NOTIFICATIONS_LIST(null, null, "aws-user-notifications", null, null),
    NOTIFICATIONS_CONFIGURATION_LIST(null, "list-notification-configuration", "aws-user-notifications", null, null),
    RESOURCE_EXPLORER_LIST(null, "resources/list", "resource-explorer", null, null);
    
    private static final EnumEntries $ENTRIES;
    private final String consoleUrl;
    private final String serviceConsolePage;
    private final String serviceId;
    private final String serviceSubconsolePage;
    private final String taskName;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Arguments are positional in the order console URL, console page, service ID, subconsole
     * page, task name, so swapping two would silently store a value in the wrong field.
     */
    PredefinedConsoleStates(String consoleUrl, String serviceConsolePage, String serviceId,
            String serviceSubconsolePage, String taskName) {
        this.consoleUrl = consoleUrl;
        this.serviceConsolePage = serviceConsolePage;
        this.serviceId = serviceId;
        this.serviceSubconsolePage = serviceSubconsolePage;
        this.taskName = taskName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getConsoleUrl() {
        return this.consoleUrl;
    }

    public final String getServiceConsolePage() {
        return this.serviceConsolePage;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getServiceSubconsolePage() {
        return this.serviceSubconsolePage;
    }

    public final String getTaskName() {
        return this.taskName;
    }
}
