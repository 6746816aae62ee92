package analytics;

import tracking.SourceBase;

/** API */
public final class ApiSource extends SourceBase {
  /**
   * Single shared source labelled "Api".
   */
  public static final ApiSource instance = new ApiSource("Api");

  public ApiSource(String label) {
    super(label);
  }
}
