/*
 * Onboarding steps, from start, deep link or federation entry through to success, plus the
 * notifications permission step, each labelled.
 */
package analytics;

public enum OnboardingFlow {
  FLOW_DEEPLINK("Deep link"),
  FLOW_START("Start"),
  FLOW_FEDERATION_URL_ENTERED("Federation URL entered"),
  FLOW_FEDERATION_QR_SCANNED("Federation QR scanned"),
  FLOW_SUCCESS("Success"),
  OS_PERMISSION_NOTIFICATIONS_PERMISSIONS("Notifications permissions");;

  public final String label;

  OnboardingFlow(String label) {
    this.label = label;
  }

}
