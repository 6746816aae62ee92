/*
 * Holds an action button and a Compose host in two final fields; unlike the other bindings here it
 * implements no binding interface and has no root.
 */
package app.bindings;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

public final class OptInTabBinding {

   public final MaterialButton actionButton;

   public final ComposeView composeView;

   public OptInTabBinding(MaterialButton materialButton, ComposeView composeView) {
      this.actionButton = materialButton;
      this.composeView = composeView;
   }
}
