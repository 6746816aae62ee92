/*
 * Supplies a coroutine scope whose context depends on an integer kind: 0 gives the IO dispatcher,
 * and any other value gives the main dispatcher.
 */
package app.coroutines4;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherContextProvider implements CoroutineScope {

    public final int kind;

    public DispatcherContextProvider(int kind) {
      this.kind = kind;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
      // Each read of the context builds a fresh Job, so two reads yield separate parent jobs and
      // cancelling one does not cancel work started under the other.
      switch (this.kind) {
        case 0:
          {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            return Dispatchers.getIO().plus(JobKt.Job(null));
          }
        default:
          {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            return Dispatchers.getMain().plus(JobKt.Job(null));
          }
      }
    }
  }
