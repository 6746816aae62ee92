/*
 * Four permission states, each with a display label; for example, NOT_ASKED is "Not asked".
 */
package analytics;

public enum PermissionState {
  ENABLED("Enabled"),
  DISABLED("Disabled"),
  NOT_ASKED("Not asked"),
  OTHER("Other");

  public final String label;

  PermissionState(String label) {
    this.label = label;
  }
}
