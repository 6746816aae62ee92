/*
 * Maps each list index to a null content type, so every log event item reports no content type.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent

class NullContentTypeFunction(
    val items: List<LogEvent?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here, before null is returned.
        items[index]
        return null
    }
}
