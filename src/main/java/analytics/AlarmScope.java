/*
 * Two alarm scopes, each constant holding a display label.
 */
package analytics;

public enum AlarmScope {
  ALL_ALARMS("All alarms"),
  SPECIFIC_ALARMS("Specific alarms")
  ;
  public final String label;

  AlarmScope(String label) {
    this.label = label;
  }

}
