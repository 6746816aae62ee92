/*
 * Search view state holding the full service list plus page-load timing.
 */
package app.pageload

import com.amazon.aws.console.mobile.model.PageLoadTime

internal data class DefaultState(
    val allServices: List<ServiceViewHolder>,
    override val pageLoadTime: PageLoadTime,
) : SearchViewState
