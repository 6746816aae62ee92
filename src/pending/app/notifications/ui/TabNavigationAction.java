/*
 * Runs one of the configurations center screen's callbacks, chosen by kind. Kind 0 asks the host
 * activity to show the notification prompt, kinds 1 and 2 navigate to the notifications tab, and
 * any other kind returns the tab value from the screen's lazily loaded arguments. Every kind
 * except the last returns Unit.
 */
package app.notifications.ui;

import androidx.fragment.app.FragmentActivity;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;

import is.Unit;

import analytics.UiAction;

import xs.VoidAction;

public final class TabNavigationAction implements VoidAction {
   // Selects which screen callback this action runs.
   public final int kind;
   public final ConfigurationsCenterScreen screen;

   public TabNavigationAction(final ConfigurationsCenterScreen screen, final int kind) {
      this.kind = kind;
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // requireActivity throws if the screen is detached; a host that is not MainActivity
            // skips the prompt without error.
            final FragmentActivity activity = this.screen.requireActivity();
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
               mainActivity = (MainActivity)activity;
            }
            else {
               mainActivity = null;
            }
            if (mainActivity != null) {
               mainActivity.maybeShowNotificationPrompt(UiAction.CONFIGURATIONS_EMPTY_STATE);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // Kinds 1 and 2 perform the same navigation through the screen's nav controller.
            this.screen.getScreenNavigator().getNavController().navigate(R.id.action_global_tab_notifications);
            return Unit.INSTANCE;
         }
         case 2: {
            this.screen.getScreenNavigator().getNavController().navigate(R.id.action_global_tab_notifications);
            return Unit.INSTANCE;
         }
         default: {
            // Unlike the other kinds this returns a value. Reading it forces the lazy arguments,
            // and the cast fails if they are not ConfigurationsCenterScreenArgs.
            return ((ConfigurationsCenterScreenArgs)this.screen.argsLazy.getValue()).tab;
         }
      }
   }
}
