/*
 * Suspend lambda that copies the current identity into the shared GlobalContext. With an identity
 * it sets identityType (the lowercased type name), accountId and region. With null it removes
 * those three keys. create passes the coroutine scope on through L$0, and invoke runs the new copy
 * at once and returns Unit. The body has no suspension point.
 */
package app.bootstrap;

import app.region2.RegionManager;
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.nahual.context.GlobalContext;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;

public final class IdentityAnalyticsUpdater extends SuspendLambda implements Function2 {
   /**
    * Holds the CoroutineScope that create receives; invokeSuspend reads it back at the start.
    */
   public Object L$0;
   public final Identity identity;
   public final AWSConsoleMobileApplication application;


   public IdentityAnalyticsUpdater(Identity identity, AWSConsoleMobileApplication application, Continuation completion) {
      super(2, completion);
      this.identity = identity;
      this.application = application;
   }


   @Override
   public final Continuation create(Object value, Continuation completion) {
      IdentityAnalyticsUpdater updater = new IdentityAnalyticsUpdater(this.identity, this.application, completion);
      updater.L$0 = value;
      return updater;
   }


   @Override
   public final Object invoke(Object scope, Object completion) {
      IdentityAnalyticsUpdater updater = (IdentityAnalyticsUpdater) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope scope = (CoroutineScope) this.L$0;
      // Rethrows a failure the coroutine was resumed with, before changing the context.
      ResultKt.throwOnFailure(result);
      Identity current = this.identity;
      // Attach the signed-in identity to the shared context, or clear it when signed out
      if (current != null) {
         GlobalContext.Companion context = GlobalContext.Companion;
         // Lowercases with the ROOT locale so the value does not change with the device language;
         // for example, IAM becomes "iam".
         String type = current.getType().name().toLowerCase(Locale.ROOT);
         type.getClass();
         context.addEntry("identityType", type);
         context.addEntry("accountId", current.getId());
         // The region comes from the application's networkLazy, which is resolved on first access
         // and falls back to the default region.
         context.addEntry("region", ((RegionManager) ((Lazy) this.application.networkLazy).getValue()).currentRegionOrDefault().getId());
      } else {
         GlobalContext.Companion context = GlobalContext.Companion;
         context.removeEntry("identityType");
         context.removeEntry("accountId");
         context.removeEntry("region");
      }

      return Unit.INSTANCE;
   }
}
