/*
 * Groups the views of a notifications tab (container, header, list, Compose host and two text
 * labels) in final fields; the root is not held as a view but obtained through a wrapped
 * FragmentViewBinding.
 */
package app.bindings;

import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.views.HeaderView;

import app.binding.FragmentViewBinding;

public final class NotificationsCenterTabBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Holds another binding rather than a view; getRoot reaches the actual root view through it.
    */
   public final FragmentViewBinding rootView;

   public final ConstraintLayout container;

   public final HeaderView header;

   public final RecyclerView recyclerView;

   public final ComposeView composeView;

   public final TextView titleText;

   public final TextView subtitleText;

   public NotificationsCenterTabBinding(FragmentViewBinding rootView, ConstraintLayout container, HeaderView header, RecyclerView recyclerView, ComposeView composeView, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.container = container;
      this.header = header;
      this.recyclerView = recyclerView;
      this.composeView = composeView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public android.view.View getRoot() {
      // Delegates to the wrapped binding, so the root returned is whatever that binding reports at
      // the time of the call.
      return this.rootView.getRoot();
   }
}
