package console.perf

/**
 * The page load in progress: the page (service) it belongs to, its start time in milliseconds and,
 * once a snapshot was taken, the whole seconds elapsed since the start.
 */
data class ServiceEventInfo(
    @JvmField val page: String?,
    @JvmField val startTime: Long?,
    @JvmField var elapsedSeconds: Long?,
)
