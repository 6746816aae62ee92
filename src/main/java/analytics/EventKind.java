/*
 * Splits analytics records into two kinds: discrete events and views.
 */
package analytics;

public enum EventKind {
  EVENT,
  VIEW
}
