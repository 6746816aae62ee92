/*
 * An empty final class offering only a shared static instance.
 */
package analytics;

public final class EventsHolder {
  public static final EventsHolder instance = new EventsHolder();
}
