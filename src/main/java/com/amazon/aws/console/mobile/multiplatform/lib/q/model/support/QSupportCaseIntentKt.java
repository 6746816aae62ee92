/*
 * Strips one leading "Customer:" label plus any whitespace after it. The pattern is anchored and
 * case-sensitive, so later occurrences stay.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

import kotlin.text.Regex;

public final class QSupportCaseIntentKt {
    private static final Regex CUSTOMER_PREFIX_REGEX = new Regex("^Customer:\\s*");

    static final String stripCustomerPrefix(String text) {
        return CUSTOMER_PREFIX_REGEX.replace(text, "");
    }
}
