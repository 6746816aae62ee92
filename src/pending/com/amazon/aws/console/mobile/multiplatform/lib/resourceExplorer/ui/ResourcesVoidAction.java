/*
 * Adapts a no-argument action that calls a ResourcesScreenKt handler on the captured view model
 * and returns that handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

public final class ResourcesVoidAction implements xs.a_2 {
   public final int kind;
   public final ResourcesViewModel viewModel;

   public ResourcesVoidAction(ResourcesViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * Kind 0 selects handler 1, kind 1 selects handler 2, and every other value, negatives
    * included, selects handler 3.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return ResourcesScreenKt.onViewModelAction1(this.viewModel);
         case 1:
            return ResourcesScreenKt.onViewModelAction2(this.viewModel);
         default:
            return ResourcesScreenKt.onViewModelAction3(this.viewModel);
      }
   }
}
