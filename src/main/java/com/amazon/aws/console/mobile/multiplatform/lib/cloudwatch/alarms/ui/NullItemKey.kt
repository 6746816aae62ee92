/*
 * Maps every item, whatever its value, to a null key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

object NullItemKey: (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
