/*
 * A metric category whose static instance carries the label "Back press", passed to
 * MetricCategory.
 */
package analytics;

/** Back press */
public final class BackPressSource extends MetricCategory {
  public static final BackPressSource instance = new BackPressSource("Back press");

  public BackPressSource(String label) {
    super(label);
  }
}
