/*
 * Wraps android.util.Log so that a message is written when its priority reaches minLogLevel, or
 * when Log.isLoggable allows that tag at that priority. It also starts coroutine jobs that report
 * through a callback. In the logging methods, the first String parameter, msg, is the tag, and the
 * second is the text.
 */
package app.util;

import analytics.MetricsListener;
import android.util.Log;
import app.actions2.SuspendBlock;
import app.composable.DispatchingFunction1;
import app.pageload.ExceptionHandlerWrapper;
import belnolin.CoroutineJobBuilder;
import belnolin.ObserverAdapter;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import qt.a0_2;
import qt.k0_2;

public abstract class LogUtils {


  /**
   * Android's DEBUG priority is 3, so by default debug, warn and error all log without consulting
   * Log.isLoggable.
   */
  public static int minLogLevel = 3;

  public static boolean isLoggable(int priority, String str) {
    // Example: with minLogLevel set to 6, debug (3) and warn (5) go through the per-tag
    // Log.isLoggable check, while error (6) still always logs.
    if (minLogLevel > priority) {
      return Log.isLoggable(str, priority);
    }
    return true;
  }

  public static void debug(String msg, String str) {
    if (isLoggable(3, msg)) {
      Log.d(msg, str);
    }
  }

  public static void warn(String msg, String str) {
    if (isLoggable(5, msg)) {
      Log.w(msg, str);
    }
  }

  public static void warnWithThrowable(String msg, String str, Throwable th) {
    if (isLoggable(5, msg)) {
      Log.w(msg, str, th);
    }
  }

  public static void error(String msg, String str) {
    if (isLoggable(6, msg)) {
      Log.e(msg, str);
    }
  }

  public static void errorWithThrowable(String msg, String str, Throwable th) {
    if (isLoggable(6, msg)) {
      Log.e(msg, str, th);
    }
  }

  /**
   * Creates a job builder for the given block in the scope's context plus {@code context},
   * sets its callback from {@code tag} and starts it.
   */
  public static CoroutineJobBuilder launchObserved(CoroutineScope coroutineContext, MetricsListener tag, CoroutineContext context, final Function1 function1, int i) {
    // Bit 1 of i drops tag, and bit 2 replaces context with k0_2.a, whatever was passed in.
    if ((i & 1) != 0) {
      tag = null;
    }
    if ((i & 2) != 0) {
      context = k0_2.a;
    }
    CoroutineJobBuilder eventJob = createObservable(coroutineContext, coroutineContext.getCoroutineContext().plus(context), function1);
    // The callback wraps tag, which may be null after the mask step; it is set before start() is
    // called.
    eventJob.callback = new DispatchingFunction1(9, tag);
    eventJob.start();
    return eventJob;
  }

  /**
   * Creates a job builder that observes itself and launches the block in a new scope
   * built from {@code context}.
   */
  public static final CoroutineJobBuilder createObservable(final CoroutineScope coroutineContext, final CoroutineContext context, final Function1 function1) {
    CoroutineJobBuilder coroutineBuilder = new CoroutineJobBuilder();
    coroutineBuilder.addObserver(new ObserverAdapter(coroutineBuilder));
    CoroutineContext combinedContext = context.plus(a0_2.f());
    CoroutineScope coroutineScope = a0_2.c(combinedContext);
    // The exception handler receives both the outer scope and the builder, and the block runs
    // wrapped in a SuspendBlock.
    a0_2.B(coroutineScope, new ExceptionHandlerWrapper(coroutineContext, coroutineBuilder), null, new SuspendBlock(1, null, function1), 2);
    return coroutineBuilder;
  }

}
