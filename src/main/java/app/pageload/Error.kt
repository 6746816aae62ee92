/*
 * Services view state for a failed load; the cause may be null.
 */
package app.pageload

import com.amazon.aws.console.mobile.model.PageLoadTime

internal data class Error(
    override val pageLoadTime: PageLoadTime,
    val error: Throwable?,
) : ServicesViewState
