/*
 * A metric category whose static instance carries the label "App foregrounded"; the public
 * constructor also accepts other labels.
 */
package analytics;

/** App foregrounded */
public final class AppForegroundedSource extends MetricCategory {
  public static final AppForegroundedSource instance = new AppForegroundedSource("App foregrounded");

  public AppForegroundedSource(String label) {
    super(label);
  }
}
