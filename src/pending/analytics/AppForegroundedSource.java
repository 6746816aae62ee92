package analytics;

import tracking.SourceBase;

/** App foregrounded */
public final class AppForegroundedSource extends SourceBase {
  /**
   * Single shared source labelled "App foregrounded".
   */
  public static final AppForegroundedSource instance = new AppForegroundedSource("App foregrounded");

  public AppForegroundedSource(String label) {
    super(label);
  }
}
