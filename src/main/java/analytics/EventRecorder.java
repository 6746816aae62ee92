/*
 * Declares the recording interface for tracked events, metric lists and messages, plus a static
 * helper that ends a named timed event through the Countly SDK.
 */
package analytics;

import app.analytics2.AnalyticsManager;
import app.analytics3.CountlyAnalytics;
import ly.count.android.sdk.Countly;

import java.util.List;
import java.util.Map;

public interface EventRecorder {

  static void endEvent(EventRecorder _recorder, String pageName,
      Map<String, String> attriButions) {
    // The cast throws ClassCastException unless the recorder is an AnalyticsManager.
    AnalyticsManager recorder = (AnalyticsManager) _recorder;
    CountlyAnalytics analytics = recorder.getAnalytics();
    // Nothing is recorded until the analytics backend is ready
    if (!analytics.isInitialized()) {
      return;
    }
    // Ends the event with a count of 1 and a sum of 0.0.
    Countly.sharedInstance().events().endEvent(pageName, (Map) attriButions, 1, 0.0);
  }

  EventRecorderDefaults Companion = EventRecorderDefaults.instance;

  // The recording members the app's recorder (AnalyticsManager) implements.

  void trackEvent(ACMAMetric event);

  void recordEvents(List<CloudWatchMetric> events);

  void recordMessage(MetricParameter message);

  void recordMessages(List<MetricParameter> messages);

}
