package metrics

/**
 * Summary of the samples an accumulator gathered: the summarized values and, at the same index,
 * how many samples each one stands for.
 */
data class SampleSummary(
    val values: List<Long>,
    val counts: List<Long>
)
