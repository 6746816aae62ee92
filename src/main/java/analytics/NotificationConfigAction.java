/*
 * Actions on notification configurations: create, subscribe and unsubscribe.
 */
package analytics;

public enum NotificationConfigAction {
  CREATE_NOTIFICATION_CONFIGURATION("Create notification configuration"),
  SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION("Subscribe to notification configuration"),
  UNSUBSCRIBE_FROM_NOTIFICATION_CONFIGURATION("Unsubscribe from notification configuration"),
  ;

  /**
   * The label for each action, for example "Create notification configuration".
   */
  public final String label;

  NotificationConfigAction(String label) {
    this.label = label;
  }

}
