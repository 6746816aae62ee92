/*
 * Names analytics actions, each constant carrying a string code that is its own name in lower
 * case, joined by dashes or underscores.
 */
package analytics;

public enum ActionKey {
  AMAZON_Q_CHAT("amazon-q-chat"),
  AMAZON_Q_START_CONVERSATION("amazon-q-start-conversation"),
  GET_HOME("get_home"),
  GET_RECENTS_FAILED("get_recents_failed"),
  GET_RECENTS_SERVICE_LAYOUT_FAILURE("get_recents_service_layout_failure"),
  GET_RECENTS_SERVICE_LAYOUT_SUCCESS("get_recents_service_layout_success"),
  GET_RECENTS_UNKNOWN_SERVICE("get_recents_unknown_service"),
  REFRESH_DEVICE_SECRET("refresh-device-secret");

  /**
   * Fixed per constant at construction; for example, GET_HOME holds "get_home".
   */
  public final String code;

  ActionKey(String code) {
    this.code = code;
  }

}
