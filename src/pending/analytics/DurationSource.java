package analytics;

import tracking.SourceBase;

/** Duration */
public final class DurationSource extends SourceBase {
  /**
   * Single shared source labelled "Duration".
   */
  public static final DurationSource instance = new DurationSource("Duration");

  public DurationSource(String label) {
    super(label);
  }
}
