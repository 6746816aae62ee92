package analytics;

import tracking.SourceBase;

/** App backgrounded */
public final class AppBackgroundedSource extends SourceBase {
  /**
   * Single shared source labelled "App backgrounded".
   */
  public static final AppBackgroundedSource instance = new AppBackgroundedSource("App backgrounded");

  public AppBackgroundedSource(String label) {
    super(label);
  }
}
