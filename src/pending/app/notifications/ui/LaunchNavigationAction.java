/*
 * Launches a configuration refresh task in the captured coroutine scope when invoked. It passes
 * the store and the int value through, and the kind picks the task's own kind. The method returns
 * Unit as soon as the launch call returns, without waiting for the task.
 */
package app.notifications.ui;

import is.Unit;

import qt.CoroutineLauncher;
import qt.CoroutineScope;

import wk.ConfigurationsStore;

import xs.VoidAction;

public final class LaunchNavigationAction implements VoidAction {
   // Selects which refresh task is launched.
   public final int kind;
   public final ConfigurationsStore store;
   public final CoroutineScope scope;
   public final int value;

   public LaunchNavigationAction(final CoroutineScope scope, final ConfigurationsStore store, final int value, final int kind) {
      this.kind = kind;
      this.scope = scope;
      this.store = store;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            final ConfigurationRefreshTask task = new ConfigurationRefreshTask(this.store, this.value, null, 0);
            // The three branches differ only in the kind handed to the task. Any kind other than 0
            // or 1 launches task kind 2.
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
            break;
         }
         case 1: {
            final ConfigurationRefreshTask task = new ConfigurationRefreshTask(this.store, this.value, null, 1);
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
            break;
         }
         default: {
            final ConfigurationRefreshTask task = new ConfigurationRefreshTask(this.store, this.value, null, 2);
            CoroutineLauncher.launch(this.scope, null, null, task, 3);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
