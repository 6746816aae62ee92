/*
 * An empty holder whose single shared instance EventRecorder exposes as Companion.
 */
package analytics;

public final class EventRecorderDefaults {
  public static final EventRecorderDefaults instance = new EventRecorderDefaults();

}
