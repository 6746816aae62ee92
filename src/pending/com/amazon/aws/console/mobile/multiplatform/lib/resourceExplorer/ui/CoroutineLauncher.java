/*
 * Implements q4.o_2 by forwarding its single callback, a(scope), to one of two resource-screen
 * content functions chosen by kind. The captured view model, callback, url and state are passed
 * through unchanged, with the scope appended.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import schema.n_2;

import r2.v0;

public final class CoroutineLauncher implements q4.o_2 {
   public final int kind;
   public final ResourcesViewModel viewModel;
   public final v0 state;
   public final xs.l callback;
   public final String url;

   /**
    * Parameters come in the order viewModel, callback, url, state, which is the order they are
    * passed on, with kind placed last.
    */
   public CoroutineLauncher(ResourcesViewModel viewModel, xs.l callback, String url, v0 state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.callback = callback;
      this.url = url;
      this.state = state;
   }

   /**
    * Both branches pass the same five arguments, with the scope given to a always placed last.
    */
   @Override
   public final void a(n_2 scope) {
      // Kind 0 renders the classic resources screen, any other kind the redesigned one.
      switch (kind) {
         case 0:
            ResourcesScreenKt.resourcesContent(this.viewModel, this.callback, this.url, this.state, scope);
            return;
         default:
            RedesignedResourcesScreenKt.redesignedResourcesContent(this.viewModel, this.callback, this.url, this.state, scope);
            return;
      }
   }
}
