/*
 * A metric category whose static instance carries the label "Deep link", passed to MetricCategory.
 */
package analytics;

/** Deep link */
public final class DeepLinkSource extends MetricCategory {
  public static final DeepLinkSource instance = new DeepLinkSource("Deep link");

  public DeepLinkSource(String label) {
    super(label);
  }
}
