/*
 * Acts as a key function that ignores its argument and always returns null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

object PeriodPickerNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
