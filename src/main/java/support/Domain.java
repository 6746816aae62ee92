package support;

/**
 * Supported deployment domains.
 */
public enum Domain {
  /**
   * Only these two domains exist; adding one affects every chooser.
   */
  PROD,
  BETA;

  private Domain() {
  }
}
