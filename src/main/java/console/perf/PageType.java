/*
 * Identifies each page whose load timings ServiceEventStore keys by.
 */
package console.perf;

public enum PageType {
    DashboardHome,
    RVCard
}
