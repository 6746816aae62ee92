/*
 * A metric category whose static instance carries the label "App backgrounded"; the public
 * constructor also accepts other labels.
 */
package analytics;

/** App backgrounded */
public final class AppBackgroundedSource extends MetricCategory {
  public static final AppBackgroundedSource instance = new AppBackgroundedSource("App backgrounded");

  public AppBackgroundedSource(String label) {
    super(label);
  }
}
