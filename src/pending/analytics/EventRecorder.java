package analytics;

import app.analytics2.AnalyticsManager;
import app.analytics3.CountlyAnalytics;
import eventlog.EventLogger;
import eventlog.LogWriter;
import logging.LogFacade;

import java.util.Map;

public interface EventRecorder {

  /**
   * Assumes the recorder is an AnalyticsManager; any other implementation fails the cast with
   * ClassCastException.
   */
  static void endEvent(EventRecorder _recorder, String pageName,
      Map<String, String> attriButions) {
    AnalyticsManager recorder = (AnalyticsManager) _recorder;
    CountlyAnalytics analytics = recorder.getAnalytics();
    // Nothing is recorded until the analytics backend is ready
    if (!analytics.isInitialized()) {
      return;
    }
    // Logging and ending run under the event logger's own lock, so concurrent endEvent calls
    // cannot interleave with other users of that lock.
    LogFacade facade = analytics.registry.events();
    synchronized (((EventLogger) facade.delegate).lock) {
      LogWriter.info("[Events] Calling endEvent: [" + pageName + "]");
      ((EventLogger) facade.delegate).endEvent(pageName, attriButions);
    }
  }

  EventRecorderDefaults Companion = EventRecorderDefaults.instance;

}
