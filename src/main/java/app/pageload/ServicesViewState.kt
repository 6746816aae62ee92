package app.pageload

import com.amazon.aws.console.mobile.model.PageLoadTime

/**
 * State of the services page: loading, the services list or an error. Only states that carry
 * page timing override pageLoadTime.
 */
interface ServicesViewState {
    val pageLoadTime: PageLoadTime?
        get() = null
}
