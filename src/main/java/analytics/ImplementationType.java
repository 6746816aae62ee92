/*
 * Tells native from service implementations, each constant holding its display label.
 */
package analytics;

public enum ImplementationType {
  NATIVE("Native"),
  SERVICE("Service");

  public final String label;

  ImplementationType(String label) {
    this.label = label;
  }
}
