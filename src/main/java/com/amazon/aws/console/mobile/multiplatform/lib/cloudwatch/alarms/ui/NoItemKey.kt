package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

/**
 * Key function that returns null for any item it is given.
 */
object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
