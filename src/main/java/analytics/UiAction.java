/*
 * Names UI interactions and screen states, each with a label such as "Playing" or "Submit".
 */
package analytics;

public enum UiAction {
  PLAYING("Playing"),
  PAUSED("Paused"),
  EXPANDED("Expanded"),
  COLLAPSED("Collapsed"),
  PERMISSION_ERROR("Permissions error"),
  NO_NETWORK("No network"),
  SUBMIT("Submit"),
  CLOSE("Close"),
  /**
   * These two labels are camel-case identifiers rather than spaced phrases, and their first
   * letters differ in case, so any match on them must be exact.
   */
  NOTIFICATION_ACTION_TIME("notificationActionTakeToEventOccurrenceTimeAgo"),
  NOTIFICATION_TAP_TO_EVENT("NotificationTapToEventOccurrenceTimeAgo"),
  REQUEST_TAP("Request tap"),
  NOTIFICATIONS_EMPTY_STATE("Notifications empty state"),
  CONFIGURATIONS_EMPTY_STATE("Configurations empty state"),
  CONFIGURATIONS_MENU("Configurations menu"),
  CONFIGURATION_DETAILS_MENU("Configuration details menu")
  ;

  public final String label;

  UiAction(String label) {
    this.label = label;
  }
}
