/*
 * Layout that inflates a compose binding into itself when it is constructed, and stores a dropdown
 * component and an action dispatcher through its setters. The class only holds these two values;
 * nothing in it draws from them.
 */
package app.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ComposeViewBinding;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

public final class DropdownView extends ConstraintLayout {
   public final ComposeViewBinding binding;
   public DropdownComponent component;
   public ActionDispatchKt interactionPerformer;

   public DropdownView(Context context) {
      // Null attributes and style 0 are the values used when the view is created in code.
      super(context, (AttributeSet) null, 0);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // Inflates with this view as the parent; the binding is created once here and kept final.
      this.binding = ComposeViewBinding.inflate(inflater, this);
   }

   public final void setComponent(DropdownComponent component) {
      this.component = component;
   }

   public final void setInteractionPerformer(ActionDispatchKt interactionPerformer) {
      this.interactionPerformer = interactionPerformer;
   }
}
