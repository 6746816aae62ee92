/*
 * Enum of cost granularities with two constants: MONTHLY at ordinal 0 and DAILY at ordinal 1.
 */
package app.cost;

public enum CostGranularity2 {
    MONTHLY,
    DAILY
}
