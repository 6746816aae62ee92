/*
 * Calendar helpers for BillingPeriod values that step back one month or build a month-year label
 * or a first-to-last-day range string, with month names from MonthNamesKt.monthName. Each method
 * throws NullPointerException on a null period through its getClass call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.MonthNamesKt;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.DatePeriod;

import kotlinx.datetime.LocalDateKt;

public final class BillingModelsKt {
    private static final String DEFAULT_CURRENCY_CODE = "USD";

    /**
     * Wraps January to December of the year before: (2024, 1) gives (2023, 12), while (2024, 5)
     * gives (2024, 4).
     */
    public static final BillingPeriod previousPeriod(BillingPeriod billingPeriod) {
        billingPeriod.getClass();
        if (billingPeriod.getMonth() == 1) {
            return new BillingPeriod(billingPeriod.getYear() - 1, 12);
        }
        return new BillingPeriod(billingPeriod.getYear(), billingPeriod.getMonth() - 1);
    }

    public static final String displayLabel(BillingPeriod billingPeriod) {
        billingPeriod.getClass();
        return MonthNamesKt.monthName(billingPeriod.getMonth()) + " " + billingPeriod.getYear();
    }

    public static final String displayRange(BillingPeriod billingPeriod) {
        billingPeriod.getClass();
        // A month outside 1 to 12 cannot form the LocalDate below, so it falls back to the plain
        // label.
        if (billingPeriod.getMonth() < 1 || billingPeriod.getMonth() >= 13) {
            return displayLabel(billingPeriod);
        }
        // Example: 2024-02-01 plus one month is 2024-03-01, and minus one day is 2024-02-29, so
        // the range ends on day 29 of 2024.
        String name = MonthNamesKt.monthName(billingPeriod.getMonth());
        // Last day of the month: first day, shifted forward and back by the two offsets
        return name + " 1 \u2013 " + name + " " + LocalDateKt.minus(LocalDateJvmKt.plus(new LocalDate(billingPeriod.getYear(), billingPeriod.getMonth(), 1), new DatePeriod(0, 1, 0)), new DatePeriod(0, 0, 1)).getDayOfMonth() + ", " + billingPeriod.getYear();
    }
}
