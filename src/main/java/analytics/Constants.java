package analytics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only the shared defaults object, exposed under the name Companion.
 */
public interface Constants {

  ConfigDefaults Companion = ConfigDefaults.instance;

  // What the analytics manager hands to the view metrics sender (PanoramaMetricsSender): the scope
  // its uploads run in, and each recorded view with the name of the screen that recorded it.

  CoroutineScope getScope();

  void setScope(CoroutineScope scope);

  void recordView(PanoramaMetricData event, String callerId);

}
