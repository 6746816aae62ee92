package analytics;

import tracking.SourceBase;

/** Back press */
public final class BackPressSource extends SourceBase {
  /**
   * Single shared source labelled "Back press".
   */
  public static final BackPressSource instance = new BackPressSource("Back press");

  public BackPressSource(String label) {
    super(label);
  }
}
