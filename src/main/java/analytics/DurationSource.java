/*
 * A metric category whose static instance carries the label "Duration", passed to MetricCategory.
 */
package analytics;

/** Duration */
public final class DurationSource extends MetricCategory {
  public static final DurationSource instance = new DurationSource("Duration");

  public DurationSource(String label) {
    super(label);
  }
}
