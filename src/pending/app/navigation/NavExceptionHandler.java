package app.navigation;

import app.analytics2.AnalyticsManager;

import base.Lazy;

import continuation.AbstractContextElement;
import continuation.CoroutineContext;

import coroutines.ActionLambda;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineExceptionHandler;

import nav.BackStackEntry;
import nav.HostNavController;

import analytics.EventRecorder;

public final class NavExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
  public final int actionId;
  public final HostNavController navController;
  
  public NavExceptionHandler(int actionId, HostNavController navController) {
    super(ActionLambda.key);
    this.actionId = actionId;
    this.navController = navController;
  }
  
  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
    EventRecorder analytics = (EventRecorder) ((Lazy) NavigationScope.lazyKoin).getValue();
    BackStackEntry entry = navController.state.current();
StringBuilder sb = new StringBuilder().append("NavAction: ").append(actionId).append(" from Source: ").append(entry);
    Map exceptionMetadata = Collections.singletonMap("Navigation exception", sb.toString());
    ((AnalyticsManager) analytics).recordThrowable(exception, exceptionMetadata);
  }
}
