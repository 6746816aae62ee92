/*
 * Fetch priorities, each with a number: STANDARD 60, HIGH 1, UNKNOWN -1.
 */
package analytics;

public enum FetchPriority {
  STANDARD(60),
  HIGH(1),
  UNKNOWN(-1);

  public final int priority;

  FetchPriority(int priority) {
    this.priority = priority;
  }
}
