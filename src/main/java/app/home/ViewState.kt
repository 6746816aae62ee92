package app.home

/**
 * What a home card shows for one request: [value] is a [ScreenState] (loading, empty, error ...) or
 * the loaded data; [requestTime] is the id of the request it answers (its start time), 0 when the
 * state belongs to no request.
 */
data class ViewState(val requestTime: Long, val value: Any?) {
    constructor(value: Any?) : this(0L, value)
}
