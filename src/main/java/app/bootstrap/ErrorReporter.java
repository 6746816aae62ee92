/*
 * Coroutine exception handler owned by a ConsoleActionViewModel. When a coroutine fails without
 * catching the error, it logs through LogFacade and sends an error metric through the owner's
 * event sender. The value of kind decides the metric name: one name for mobile region failures and
 * another for service status failures.
 */
package app.bootstrap;

import app.logging.LogFacade;
import app.util2.MiscUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // 0 reports mobile region failures, anything else service status failures
   public final int kind;
   public final ConsoleActionViewModel owner;


   public ErrorReporter(ConsoleActionViewModel owner, int kind) {
      // Registering under CoroutineExceptionHandler.Key is what lets coroutine machinery find this
      // element as the context's exception handler.
      super(CoroutineExceptionHandler.Key);
      this.kind = kind;
      this.owner = owner;
   }


   @Override
   public final void handleException(CoroutineContext context, Throwable e) {
      switch (this.kind) {
         case 0: {
            LogFacade tree = LogFacade.INSTANCE;
            e.getLocalizedMessage();
            Object[] args = new Object[0];
            tree.getClass();
            LogFacade.log(args);
            // Both branches report to the same event sender of the owning view model; only the
            // event name differs.
            MiscUtils.sendEvent("dt_error_mobileregionsV2", 0, null, 6, this.owner.getEventSender());
            return;
         }
         default: {
            LogFacade tree = LogFacade.INSTANCE;
            e.getLocalizedMessage();
            Object[] args = new Object[0];
            tree.getClass();
            LogFacade.log(args);
            MiscUtils.sendEvent("dt_error_servicestatus", 0, null, 6, this.owner.getEventSender());
            return;
         }
      }
   }
}
