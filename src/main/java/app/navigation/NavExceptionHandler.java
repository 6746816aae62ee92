/*
 * Coroutine exception handler tied to one navigation action. It is registered under
 * CoroutineExceptionHandler.Key, so it can be added to a coroutine context, and it reports
 * uncaught failures to analytics. The recorder comes from NavigationScope's shared lazy, so the
 * first failure may trigger the Koin lookup.
 */
package app.navigation;

import app.analytics2.AnalyticsManager;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineExceptionHandler;

import analytics.EventRecorder;

public final class NavExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final int actionId;
  public final NavController navController;
  
  public NavExceptionHandler(int actionId, NavController navController) {
    super(CoroutineExceptionHandler.Key);
    this.actionId = actionId;
    this.navController = navController;
  }
  
  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
    // The recorder is later cast to AnalyticsManager, so any other EventRecorder implementation
    // throws ClassCastException.
    EventRecorder analytics = (EventRecorder) ((Lazy) NavigationScope.lazyKoin).getValue();
    NavBackStackEntry entry = navController.getCurrentBackStackEntry();
// With an empty back stack the entry is null and appears as "null" in the text.
StringBuilder sb = new StringBuilder().append("NavAction: ").append(actionId).append(" from Source: ").append(entry);
    Map exceptionMetadata = Collections.singletonMap("Navigation exception", sb.toString());
    ((AnalyticsManager) analytics).recordThrowable(exception, exceptionMetadata);
  }
}
