package app.pageload

import com.amazon.aws.console.mobile.model.PageLoadTime

/**
 * State of the search over the services list: idle, the unfiltered list or search results. Only
 * states that carry page timing override pageLoadTime.
 */
interface SearchViewState {
    val pageLoadTime: PageLoadTime?
        get() = null
}
