/*
 * A metric category whose static instance carries the label "Api".
 */
package analytics;

/** API */
public final class ApiSource extends MetricCategory {
  public static final ApiSource instance = new ApiSource("Api");

  public ApiSource(String label) {
    super(label);
  }
}
