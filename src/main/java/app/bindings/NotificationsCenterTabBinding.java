package app.bindings;

import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.views.HeaderView;

import app.binding.FragmentViewBinding;

/**
 * Plain holder for the tab's views. Its root is a FragmentViewBinding, not a View, and nothing is
 * looked up here.
 */
public final class NotificationsCenterTabBinding implements androidx.viewbinding.ViewBinding {

   public final FragmentViewBinding rootView;

   public final ConstraintLayout container;

   public final HeaderView header;

   public final RecyclerView recyclerView;

   public final ComposeView composeView;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * Arguments are stored in the order given, so the first TextView becomes titleText and the
    * second becomes subtitleText.
    */
   public NotificationsCenterTabBinding(FragmentViewBinding fragmentViewBinding, ConstraintLayout constraintLayout, HeaderView headerView, RecyclerView recyclerView, ComposeView composeView, TextView textView, TextView textView2) {
      this.rootView = fragmentViewBinding;
      this.container = constraintLayout;
      this.header = headerView;
      this.recyclerView = recyclerView;
      this.composeView = composeView;
      this.titleText = textView;
      this.subtitleText = textView2;
   }

   @Override
   public android.view.View getRoot() {
      return this.rootView.getRoot();
   }
}
