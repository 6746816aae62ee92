/*
 * Names the app's screens and screen parts, each constant holding the label that identifies the
 * view. Most labels are spaced phrases, but a few take a path or snake-case form, and the cloud
 * shell views carry "LorvoLio" labels. Several labels, such as "Amazon Q" and "CloudWatch
 * Dashboards", match FeatureArea labels.
 */
package analytics;

public enum ViewName {
  VIEW_ACMA_NAVIGATION("ACMA Navigation"),
  VIEW_AMAZON_Q("Amazon Q"),
  VIEW_FULL_PAGE_ERROR("Full page error"),
  VIEW_AMAZON_Q_FEEDBACK("Amazon Q feedback"),
  VIEW_APP_BAR("App bar"),
  VIEW_APP_MESSAGING("App messaging"),
  VIEW_BIOMETRICS_ALERT("Biometrics alert"),
  VIEW_BIOMETRIC_SWITCH("Biometric switch"),
  VIEW_BOTTOM_NAVIGATION("Bottom navigation"),
  VIEW_CLOUDWATCH_DASHBOARDS("CloudWatch Dashboards"),
  VIEW_CLOUDWATCH_DASHBOARDS_CUSTOM("CloudWatch Dashboards Custom"),
  VIEW_CLOUDWATCH_DASHBOARDS_NETWORK_LOSS("CloudWatch Dashboards network loss"),
  VIEW_LORVOLIO_NETWORK_LOSS("LorvoLio network loss"),
  VIEW_LORVOLIO_REGION_NOT_SUPPORTED("LorvoLio region not supported"),
  VIEW_LORVOLIO_TERMINAL("LorvoLio terminal"),
  /**
   * This constant has no suffix, but its label names the bottom sheet; the terminal, network loss
   * and region views each have their own label.
   */
  VIEW_LORVOLIO("LorvoLio bottom sheet"),
  VIEW_ACMA_INTELLIGENCE("ACMA Intelligence overlay"),
  VIEW_BILLS("Bills"),
  VIEW_COST_EXPLORER("Cost explorer"),
  VIEW_FEDERATED_LOGIN("Federated login"),
  VIEW_FEDERATED_URL("Federated URL"),
  VIEW_FEDERATED_URL_SUGGESTIONS("Federated URL suggestions"),
  VIEW_HOME_FULL_SCREEN_ERROR("Home fullscreen error"),
  VIEW_HOME("Home"),
  VIEW_IDENTITIES("Identities"),
  VIEW_IN_APP_BROWSER("In app browser"),
  VIEW_IN_APP_FEEDBACK("In app feedback"),
  VIEW_IN_APP_RATING("In app rating"),
  VIEW_IN_APP_REVIEW_FEEDBACK("In app review feedback"),
  VIEW_INSTALL_REFERRER("Install referrer"),
  VIEW_NOTIFICATION_BANNER("Notification banner"),
  VIEW_NOTIFICATION_CENTER("Notification center"),
  VIEW_NOTIFICATION_CONFIGURATION_CREATION("Notification configuration creation"),
  VIEW_NOTIFICATION_CONFIGURATION_DETAILS("Notification configuration details"),
  VIEW_NOTIFICATIONS_CONFIGURATIONS_LIST("Notification configuration list"),
  VIEW_NOTIFICATIONS_ENABLE_MODAL("Enable notifications modal"),
  /**
   * The label is in path form, unlike the spaced phrases around it.
   */
  VIEW_NOTIFICATIONS_RESOURCE("notifications/resource"),
  VIEW_RECENTLY_VISITED("Recently visited"),
  VIEW_ROLES("Roles"),
  VIEW_ROOT_IAM_LOGIN("Root IAM login"),
  VIEW_SERVICE_FULL_SCREEN_ERROR("Services fullscreen error"),
  VIEW_SERVICES("Services"),
  VIEW_SETTINGS_MENU("Settings menu"),
  VIEW_SIDE_MENU("Side menu"),
  VIEW_SIGN_IN("Sign in"),
  VIEW_QR_SCANNER("QR scanner"),
  VIEW_SIGNIN_FIRST_TIME("Sign-in first time"),
  VIEW_SWITCH_ROLES("Switch roles"),
  /**
   * The label does not follow the constant name: the welcome view is labelled "Whats new".
   */
  VIEW_SIGNIN_WELCOME("Whats new"),
  VIEW_AMAZON_Q_SETTINGS("Amazon Q settings"),
  /**
   * The label is in snake case and unrelated to the constant name.
   */
  VIEW_ACTIONS("loaded_async_components"),
  VIEW_CONSOLE_WEBVIEW("Console web view");

  /**
   * Set once per constant. Code that looks views up by label must use these exact strings, because
   * several cannot be derived from the names.
   */
  public final String label;

  ViewName(String label) {
    this.label = label;
  }

}
