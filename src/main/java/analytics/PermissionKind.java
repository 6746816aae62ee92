/*
 * Permission kinds and states with labels; the alarm pair repeats the labels in AlarmScope.
 */
package analytics;

public enum PermissionKind {

  BIOMETRICS("Biometrics"),
  GRANTED("Granted"),
  REVOKED("Revoked"),

  ALL_ALARMS("All alarms"),
  SPECIFIC_ALARMS("Specific alarms")
  ;

  public final String label;

  PermissionKind(String label) {
    this.label = label;
  }

}
