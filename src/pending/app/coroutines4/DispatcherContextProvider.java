package app.coroutines4;

import ms.CoroutineContext;

import qt.CoroutineLauncher;
import qt.CoroutineScope;
import qt.DispatcherHolder;

import app.factory.MainDispatcherHolder;

import xt.DefaultCoroutineContext;
import xt.SchedulerDispatcher;

/**
 * Coroutine scope whose context depends on kind: 0 pairs the default context with a fresh job, and
 * any other value uses the main dispatcher.
 */
public final class DispatcherContextProvider implements CoroutineScope {

    public final int kind;

    public DispatcherContextProvider(int i) {
      this.kind = i;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
      switch (this.kind) {
        case 0:
          {
            SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
            // Each call creates a new job, so every read of the context yields a scope with its
            // own cancellation.
            return DefaultCoroutineContext.instance.plus(CoroutineLauncher.newJob());
          }
        default:
          {
            SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
            return MainDispatcherHolder.dispatcher.plus(CoroutineLauncher.newJob());
          }
      }
    }
  }
