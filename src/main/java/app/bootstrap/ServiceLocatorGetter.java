/*
 * Function0 whose invoke resolves one dependency type, chosen by kind, from the root scope of the
 * global Koin container through MiscUtils.resolveWithType. Each call looks up the root scope again
 * rather than caching the result.
 */
package app.bootstrap;

import analytics.EventRecorder;
import analytics.MetricsListener;
import app.cookies.IdentityResolver;
import app.region2.RegionProvider;
import app.util.KoinHolder;
import app.util2.MiscUtils;
import kotlin.jvm.functions.Function0;

public final class ServiceLocatorGetter implements Function0 {
   // selects which dependency is resolved from the owner's scope
   public final int kind;
   public final FeedbackDialogFragment owner;


   public ServiceLocatorGetter(FeedbackDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Kind 0 gives MetricsListener, 1 gives EventRecorder, 2 gives IdentityResolver, and any
      // other value gives RegionProvider.
      switch (this.kind) {
         case 0:
            return MiscUtils.resolveWithType(MetricsListener.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
         case 1:
            return MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
         case 2:
            return MiscUtils.resolveWithType(IdentityResolver.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
         default:
            return MiscUtils.resolveWithType(RegionProvider.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
      }
   }
}
