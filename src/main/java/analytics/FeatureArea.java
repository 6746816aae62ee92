/*
 * Names app feature areas, each with a display label; most labels restate the constant name, but
 * CLOUD_SHELL carries "LorvoLio".
 */
package analytics;

public enum FeatureArea {

  ACMA_INTELLIGENCE("ACMA Intelligence"),
  AMAZON_Q("Amazon Q"),
  AWS_HEALTH("AWS health"),
  CLOUD_SHELL("LorvoLio"),
  CLOUDWATCH("CloudWatch"),
  CLOUDWATCH_DASHBOARDS("CloudWatch Dashboards"),
  COST_EXPLORER("Cost explorer"),
  FREE_TIER("Free Tier"),
  FUSE("Fuse"),
  GENERAL("General"),
  NOTIFICATIONS("Notifications"),
  RECENTLY_VISITED("Recently visited"),
  SIGNIN("Sign-in"),
  ;
  public final String label;

  FeatureArea(String label) {
    this.label = label;
  }

}
