/*
 * Holds fixed AWS endpoint and console addresses and builds the region-specific ones by string
 * concatenation. Each region-dependent address is reachable three ways: a private static method
 * that does the concatenation, a public static Function field that references that method, and a
 * public static build method that calls it directly. Instance getters on INSTANCE return the same
 * Function objects. Region arguments are inserted verbatim, with no validation or encoding. The
 * only exception is the resource web console builder's fallback for "global" or empty regions.
 * Only the two ARN-based builders percent-encode any input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import io.ktor.http.CodecsKt;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stateless holder: every field is static and final, so the same values and function objects are
 * seen through the static fields, the getters and the build methods. A null region passed to any
 * concatenating builder yields the literal text "null" inside the host rather than an exception.
 */
public final class URLs {
    public static final int $stable = 0;
    /**
     * The single instance that the non-static getters are called on; the build methods need no
     * instance.
     */
    public static final URLs INSTANCE = new URLs();
    public static final String STS_URL = "https://sts.amazonaws.com";
    public static final String COST_EXPLORER_URL = "https://ce.us-east-1.amazonaws.com";
    /**
     * These console links are pinned to us-east-1 in both host and query string, and the page is
     * chosen by the fragment after "#", so they ignore the user's current region.
     */
    public static final String COST_EXPLORER_CONSOLE = "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/cost-explorer";
    public static final String BILLING_AND_COST_MANAGEMENT_HOME = "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/home";
    public static final String COST_DASHBOARDS = "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/dashboards";
    public static final String COST_MANAGEMENT_SETTINGS = "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/settings?activeTabId=costExplorer";
    public static final String PAYMENTS = "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/paymentsoverview/payments-due";
    public static final String PURCHASE_ORDERS = "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/purchaseorders";
    public static final String CREDITS = "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/credits";
    public static final String BUDGETS = "https://us-east-1.console.aws.amazon.com/costmanagement/home?region=us-east-1#/budgets";
    public static final String BILLS = "https://us-east-1.console.aws.amazon.com/billing/home?region=us-east-1#/bills";
    public static final String HEALTH_URL = "https://health.us-east-1.amazonaws.com";
    public static final String NOTIFICATIONS_URL = "https://notifications.us-east-1.amazonaws.com";
    public static final String TRUSTED_ADVISOR_URL = "https://trustedadvisor.us-east-1.amazonaws.com";
    public static final String SUPPORT_CONSOLE_PROD_URL = "https://api.us-east-1.prod.support-console.support.aws.dev";
    public static final String SUPPORT_INTERNAL_URL = "https://support.us-east-1.amazonaws.com";
    public static final String SUPPORT_PLANS_COMPARE_URL = "https://us-east-1.console.aws.amazon.com/support/plans/home#/compare";
    public static final String SUPPORT_CENTER_CREATE_CASE_URL = "https://support.console.aws.amazon.com/support/home#/case/create";
    public static final String CLOUDWATCH_DEFAULT_ICON_URL = "https://d2q66yyjeovezo.cloudfront.net/icon/8f57ebd825a828e205b2dde223ba17e4-6af63a22dc297f8041286760ee8cd2c9.svg";
    public static final String RESOURCE_EXPLORER_CONSOLE_BASE_URL = "https://resource-explorer.console.aws.amazon.com/resource-explorer/home#";
    public static final Function1<String, String> cloudWatchLogsUrl = URLs::cloudWatchLogsUrl$lambda$0;
    public static final Function1<String, String> cloudWatchUrl = URLs::cloudWatchUrl$lambda$1;
    public static final Function1<String, String> queryGenUrl = URLs::queryGenUrl$lambda$2;
    public static final Function1<String, String> freeTierApiUrl = URLs::freeTierApiUrl$lambda$3;
    public static final Function1<String, String> billingApiUrl = URLs::billingApiUrl$lambda$4;
    public static final Function1<String, String> invoicingApiUrl = URLs::invoicingApiUrl$lambda$5;
    public static final Function1<String, String> cashApplicationGatewayUrl = URLs::cashApplicationGatewayUrl$lambda$6;
    public static final Function1<String, String> accountGetAccountInformationUrl = URLs::accountGetAccountInformationUrl$lambda$7;
    /**
     * Takes no argument and always returns the same string.
     */
    public static final Function0<String> freeTierUpgradeUrl = URLs::freeTierUpgradeUrl$lambda$8;
    /**
     * Produces the same monitoring host as cloudWatchUrl for a given region.
     */
    public static final Function1<String, String> cloudWatchAlarmsUrl = URLs::cloudWatchAlarmsUrl$lambda$9;
    public static final Function1<String, String> resourceExplorerUrl = URLs::resourceExplorerUrl$lambda$10;
    public static final Function1<String, String> securityHubUrl = URLs::securityHubUrl$lambda$11;
    public static final Function1<String, String> configUrl = URLs::configUrl$lambda$12;
    public static final Function1<String, String> cloudTrailUrl = URLs::cloudTrailUrl$lambda$13;
    public static final Function1<String, String> ec2Url = URLs::ec2Url$lambda$14;
    public static final Function1<String, String> ecsUrl = URLs::ecsUrl$lambda$15;
    public static final Function1<String, String> resourceExplorerConsoleUrl = URLs::resourceExplorerConsoleUrl$lambda$17;
    public static final Function2<String, String, String> resourceExplorerSetupUrl = URLs::resourceExplorerSetupUrl$lambda$18;
    /**
     * These five fields have no inline initializer and are assigned in the static block at the end
     * of the class, which runs after all the inline initializers above.
     */
    public static final String resourceExplorerSupportedTypes;
    public static final Function1<String, String> querySummaryUrl;
    public static final String crossRegionLearnMoreUrl;
    public static final Function3<String, String, String, String> cloudWatchAlarmArnUrl;
    public static final Function2<String, String, String> resourceWebConsoleUrl;

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private URLs() {
    }

    private static final String cloudWatchLogsUrl$lambda$0(String region) {
        return "https://logs." + region + ".amazonaws.com";
    }

    private static final String cloudWatchUrl$lambda$1(String region) {
        return "https://monitoring." + region + ".amazonaws.com";
    }

    private static final String queryGenUrl$lambda$2(String region) {
        return "https://" + region + ".prod.querygen.cloudwatchlogs.aws.dev";
    }

    private static final String freeTierApiUrl$lambda$3(String region) {
        // Free tier, billing and invoicing share the "<service>.<region>.api.aws" pattern rather
        // than amazonaws.com.
        return "https://freetier." + region + ".api.aws";
    }

    private static final String billingApiUrl$lambda$4(String region) {
        return "https://billing." + region + ".api.aws";
    }

    private static final String invoicingApiUrl$lambda$5(String region) {
        return "https://invoicing." + region + ".api.aws";
    }

    private static final String cashApplicationGatewayUrl$lambda$6(String region) {
        // Returns a base path ending in "/", unlike the host-only builders.
        return "https://payments-gateway." + region + ".api.aws/External/CashApplication/";
    }

    private static final String accountGetAccountInformationUrl$lambda$7(String region) {
        // Includes the operation path, so the result is a full request address rather than a host.
        return "https://account." + region + ".amazonaws.com/getAccountInformation";
    }

    private static final String freeTierUpgradeUrl$lambda$8() {
        return "https://console.aws.amazon.com/billing/home#freetier/upgrade?redirect_uri=https://analytics.console-mobile.aws.dev/at/da41ef9591124a3d6c3b6dc391981f8758382522";
    }

    private static final String cloudWatchAlarmsUrl$lambda$9(String region) {
        return "https://monitoring." + region + ".amazonaws.com";
    }

    private static final String resourceExplorerUrl$lambda$10(String region) {
        return "https://resource-explorer-2." + region + ".amazonaws.com";
    }

    private static final String securityHubUrl$lambda$11(String region) {
        return "https://securityhub." + region + ".amazonaws.com";
    }

    private static final String configUrl$lambda$12(String region) {
        return "https://config." + region + ".amazonaws.com";
    }

    private static final String cloudTrailUrl$lambda$13(String region) {
        return "https://cloudtrail." + region + ".amazonaws.com";
    }

    private static final String ec2Url$lambda$14(String region) {
        return "https://ec2." + region + ".amazonaws.com";
    }

    private static final String ecsUrl$lambda$15(String region) {
        return "https://ecs." + region + ".amazonaws.com";
    }

    private static final String resourceExplorerConsoleUrl$lambda$17(String region) {
        // The host is fixed and the region only goes into the fragment: "us-west-2" gives
        // ".../resource-explorer/home#/us-west-2".
        return "https://resource-explorer.console.aws.amazon.com/resource-explorer/home#/" + region;
    }

    private static final String resourceExplorerSetupUrl$lambda$18(String region, String view) {
        return "https://" + region + ".console.aws.amazon.com/resource-explorer/home#/search?query=&view=" + view;
    }

    /**
     * Returns exactly the same string as queryGenUrl for any region.
     */
    private static final String querySummaryUrl$lambda$21(String region) {
        return "https://" + region + ".prod.querygen.cloudwatchlogs.aws.dev";
    }

    private static final String cloudWatchAlarmArnUrl$lambda$23(String alarmArn, String regionId, String source) {
        // Percent-encodes reserved characters in the ARN, so ':' becomes "%3A" and '/' becomes
        // "%2F"; the false argument keeps spaces as "%20" rather than '+'.
        String encodedArn = CodecsKt.encodeURLParameter(alarmArn, false);
        // The source is encoded before being appended after the fixed "consoleapp-" prefix, e.g.
        // "widget" becomes "source=consoleapp-widget".
        String encodedSource = CodecsKt.encodeURLParameter(source, false);
        // regionId goes into the host unencoded. The params value is already percent-encoded, so
        // "hideNavigation=true" travels as a single parameter value.
        return "https://" + regionId + ".console.aws.amazon.com/go/view?arn=" + encodedArn + "&source=consoleapp-" + encodedSource + "&params=hideNavigation%3Dtrue";
    }

    // Global or missing regions fall back to us-east-1.
    private static final String resourceWebConsoleUrl$lambda$25$lambda$24(String arn, String region) {
        // The match is exact and case-sensitive, so "Global" is used as a host label. A null
        // region throws NullPointerException here rather than falling back.
        if (region.equals("global") || region.length() == 0) {
            region = "us-east-1";
        }
        return "https://" + region + ".console.aws.amazon.com/go/view?arn=" + CodecsKt.encodeURLParameter(arn, false);
    }

    /**
     * The getters return the shared static values. getFreeTierUpgradeUrl and
     * getCloudWatchAlarmArnUrl declare raw Function types, so callers must cast the result of
     * invoke.
     */
    public final String getCrossRegionLearnMoreUrl() {
        return crossRegionLearnMoreUrl;
    }

    public final Function1<String, String> getCloudWatchLogsUrl() {
        return cloudWatchLogsUrl;
    }

    public final Function1<String, String> getCloudWatchUrl() {
        return cloudWatchUrl;
    }

    public final Function1<String, String> getQueryGenUrl() {
        return queryGenUrl;
    }

    public final Function1<String, String> getFreeTierApiUrl() {
        return freeTierApiUrl;
    }

    public final Function1<String, String> getBillingApiUrl() {
        return billingApiUrl;
    }

    public final Function1<String, String> getCashApplicationGatewayUrl() {
        return cashApplicationGatewayUrl;
    }

    public final Function1<String, String> getAccountGetAccountInformationUrl() {
        return accountGetAccountInformationUrl;
    }

    public final Function1<String, String> getInvoicingApiUrl() {
        return invoicingApiUrl;
    }

    public final Function0 getFreeTierUpgradeUrl() {
        return freeTierUpgradeUrl;
    }

    public final Function1<String, String> getCloudWatchAlarmsUrl() {
        return cloudWatchAlarmsUrl;
    }

    public final Function1<String, String> getResourceExplorerUrl() {
        return resourceExplorerUrl;
    }

    public final Function1<String, String> getSecurityHubUrl() {
        return securityHubUrl;
    }

    public final Function1<String, String> getConfigUrl() {
        return configUrl;
    }

    public final Function1<String, String> getCloudTrailUrl() {
        return cloudTrailUrl;
    }

    public final Function1<String, String> getEc2Url() {
        return ec2Url;
    }

    public final Function1<String, String> getEcsUrl() {
        return ecsUrl;
    }

    public final Function1<String, String> getResourceExplorerConsoleUrl() {
        return resourceExplorerConsoleUrl;
    }

    public final Function2<String, String, String> getResourceExplorerSetupUrl() {
        return resourceExplorerSetupUrl;
    }

    public final String getResourceExplorerSupportedTypes() {
        return resourceExplorerSupportedTypes;
    }

    public final Function1<String, String> getQuerySummaryUrl() {
        return querySummaryUrl;
    }

    public final Function3 getCloudWatchAlarmArnUrl() {
        return cloudWatchAlarmArnUrl;
    }

    public final Function2<String, String, String> getResourceWebConsoleUrl() {
        return resourceWebConsoleUrl;
    }

    /**
     * The build methods call the private builders directly instead of going through the Function
     * fields, so they work without touching INSTANCE.
     */
    public static final String buildCloudWatchLogsUrl(String region) {
        return cloudWatchLogsUrl$lambda$0(region);
    }

    public static final String buildCloudWatchUrl(String region) {
        return cloudWatchUrl$lambda$1(region);
    }

    public static final String buildQueryGenUrl(String region) {
        return queryGenUrl$lambda$2(region);
    }

    public static final String buildFreeTierApiUrl(String region) {
        return freeTierApiUrl$lambda$3(region);
    }

    public static final String buildBillingApiUrl(String region) {
        return billingApiUrl$lambda$4(region);
    }

    public static final String buildInvoicingApiUrl(String region) {
        return invoicingApiUrl$lambda$5(region);
    }

    public static final String buildCashApplicationGatewayUrl(String region) {
        return cashApplicationGatewayUrl$lambda$6(region);
    }

    public static final String buildAccountGetAccountInformationUrl(String region) {
        return accountGetAccountInformationUrl$lambda$7(region);
    }

    public static final String buildFreeTierUpgradeUrl() {
        return freeTierUpgradeUrl$lambda$8();
    }

    public static final String buildCloudWatchAlarmsUrl(String region) {
        return cloudWatchAlarmsUrl$lambda$9(region);
    }

    public static final String buildResourceExplorerUrl(String region) {
        return resourceExplorerUrl$lambda$10(region);
    }

    public static final String buildSecurityHubUrl(String region) {
        return securityHubUrl$lambda$11(region);
    }

    public static final String buildConfigUrl(String region) {
        return configUrl$lambda$12(region);
    }

    public static final String buildCloudTrailUrl(String region) {
        return cloudTrailUrl$lambda$13(region);
    }

    public static final String buildEc2Url(String region) {
        return ec2Url$lambda$14(region);
    }

    public static final String buildEcsUrl(String region) {
        return ecsUrl$lambda$15(region);
    }

    public static final String buildResourceExplorerConsoleUrl(String region) {
        return resourceExplorerConsoleUrl$lambda$17(region);
    }

    public static final String buildResourceExplorerSetupUrl(String region, String view) {
        return resourceExplorerSetupUrl$lambda$18(region, view);
    }

    public static final String buildQuerySummaryUrl(String region) {
        return querySummaryUrl$lambda$21(region);
    }

    public static final String buildCloudWatchAlarmArnUrl(String alarmArn, String regionId, String source) {
        return cloudWatchAlarmArnUrl$lambda$23(alarmArn, regionId, source);
    }

    /**
     * The regionCode argument is subject to the "global"/empty fallback before it becomes the host
     * label.
     */
    public static final String buildResourceWebConsoleUrl(String arn, String regionCode) {
        return resourceWebConsoleUrl$lambda$25$lambda$24(arn, regionCode);
    }

    static {
        // Assigned here after every inline field initializer has run.
        resourceExplorerSupportedTypes = "https://docs.aws.amazon.com/resource-explorer/latest/userguide/supported-resource-types.html?icmp=docs_re_console_supported-resource-types";
        querySummaryUrl = URLs::querySummaryUrl$lambda$21;
        crossRegionLearnMoreUrl = "https://docs.aws.amazon.com/AmazonCloudWatch/latest/logs/CloudWatchLogs-Insights-Query-Results-Summary.html?hideNavigation=true#regional-availability";
        cloudWatchAlarmArnUrl = URLs::cloudWatchAlarmArnUrl$lambda$23;
        resourceWebConsoleUrl = URLs::resourceWebConsoleUrl$lambda$25$lambda$24;
    }
}
