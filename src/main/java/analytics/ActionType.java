/*
 * Lists five analytics action kinds as bare constants with no attached value.
 */
package analytics;

public enum ActionType {
  PAGINATE_SERVICE_PAGE,
  REFRESH_DEVICE_SECRET,
  SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION,
  UNAUTHENTICATED_USER_FORCE_LOGIN,
  DEEP_LINK_FROM_IN_APP_BROWSER
}
