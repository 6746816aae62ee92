/*
 * Enumerates known extensions, each carrying two labels. getCustomerFacingName returns a
 * description of the work done, and getExtensionName returns a short extension name.
 * UNKNOWN_EXTENSION repeats one text in both fields.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QExtensionsIdentifiers {
    BILLIE_STREAMING("Querying Cost Management APIs", "Billie streaming"),
    COMPASS("Querying EC2 instance sizes", "Compass"),
    NIKE_BIRD_CORE("Introspecting resources", "Nikebird core"),
    ROBO_TECH("Troubleshooting via Support analyzer", "Robo tech"),
    SYCAMORE_PHOENIX("Troubleshooting via network analyzer", "Sycamore phoenix"),
    ODYSSEY("Troubleshooting via CloudWatch analyzer", "Odyssey"),
    /**
     * ODYSSEY and ODYSSEY_STREAMING share the same customer-facing name, so only the extension
     * name tells them apart.
     */
    ODYSSEY_STREAMING("Troubleshooting via CloudWatch analyzer", "Odyssey streaming"),
    PENNE_PHOENIX("Analyzing your network security configurations", "Penne phoenix"),
    SUPPORT("Calling Support Assistant", "Support"),
    SSM("AWS Systems Manager Automation Runbooks", "SSM"),
    /**
     * This customer-facing name is a single camel-case token rather than a sentence like the
     * others, so it reads differently wherever it is shown.
     */
    MYNAH("AwsKnowledgeBase", "Mynah"),
    UNKNOWN_EXTENSION("Unknown extension", "Unknown extension");

    private final String customerFacingName;
    private final String extensionName;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    QExtensionsIdentifiers(String customerFacingName, String extensionName) {
        this.customerFacingName = customerFacingName;
        this.extensionName = extensionName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getCustomerFacingName() {
        return this.customerFacingName;
    }

    public final String getExtensionName() {
        return this.extensionName;
    }
}
