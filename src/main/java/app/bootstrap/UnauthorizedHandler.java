/*
 * Networking delegate called when the multiplatform layer gets an unauthorized response. It
 * converts the KMPIdentity into the app's Identity field by field, then restarts MainActivity with
 * extras that flag the unauthorized state and carry the identity and the URL. The restart happens
 * only when at least one app task has a base activity; otherwise a NoSuchElementException is
 * thrown to the caller. context must be assigned before any callback, because it is used without a
 * null check.
 */
package app.bootstrap;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity;
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType;
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;
import com.amazon.aws.console.mobile.ui.MainActivity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class UnauthorizedHandler implements KMPNetworkingInterceptorDelegate {
   /**
    * Must be set before onUnauthorizedForKMP runs, because relaunchUnauthorized dereferences it
    * directly.
    */
   public Context context;


   public final void relaunchUnauthorized(Identity identity, String url) {
      Context context = this.context;
      Object systemService = context.getSystemService("activity");
      // Throws NullPointerException if the activity system service is unavailable.
      systemService.getClass();
      List<ActivityManager.AppTask> appTasks = ((ActivityManager) systemService).getAppTasks();
      appTasks.getClass();
      ArrayList tasks = new ArrayList(appTasks);
      ArrayList runningTasks = new ArrayList<>();

      for (Object task : tasks) {
         // Counts only tasks that still have a base activity; a task whose activity stack is gone
         // is skipped.
         if (((ActivityManager.AppTask) task).getTaskInfo().baseActivity != null) {
            runningTasks.add(task);
         }
      }

      Iterator iterator = runningTasks.iterator();
      Unit launched;
      // Restart MainActivity with the unauthorized identity once a running task exists
      if (iterator.hasNext()) {
         // The task itself is not passed on; finding one is simply the condition for starting the
         // activity.
         ActivityManager.AppTask task = (ActivityManager.AppTask) iterator.next();
         Intent intent = new Intent(context, MainActivity.class);
         // NEW_TASK allows starting from a non-activity Context. CLEAR_TOP together with
         // SINGLE_TOP reuses an existing MainActivity and delivers the intent to it, instead of
         // stacking a new instance.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         intent.putExtra("acmaUnauthorized", true);
         // The putExtra overload used here requires Identity to be Parcelable or Serializable.
         intent.putExtra("acmaIdentity", identity);
         intent.putExtra("acmaUrl", url);
         context.startActivity(intent);
         launched = Unit.INSTANCE;
      } else {
         launched = null;
      }

      if (launched != null) {
         return;
      }
      // Reached only when no task had a base activity; the exception propagates out of
      // onUnauthorizedForKMP.
      throw new NoSuchElementException("No element of the collection was transformed to a non-null value.");
   }


   @Override
   public final void onUnauthorizedForKMP(KMPIdentity identity, String url) {
      // Throws NullPointerException right away if identity or url is null.
      identity.getClass();
      url.getClass();
      String uniqueKey = identity.getUniqueKey();
      String id = identity.getId();
      String name = identity.getName();
      String alias = identity.getAlias();
      KMPIdentityType kmpType = identity.getType();
      IdentityType type;
      // Maps each KMP identity type to the app type of the same name; an unexpected constant
      // throws NoWhenBranchMatchedException.
      switch (kmpType) {
         case Root:
            type = IdentityType.Root;
            break;
         case IAM:
            type = IdentityType.IAM;
            break;
         case Federated:
            type = IdentityType.Federated;
            break;
         case Role:
            type = IdentityType.Role;
            break;
         case Unknown:
            type = IdentityType.Unknown;
            break;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }

      String lastRegion = identity.getLastRegion();
      String arn = identity.getArn();
      long lastAccess = identity.getLastAccess();
      String email = identity.getEmail();
      String deviceIdentityArn = identity.getDeviceIdentityArn();
      boolean defaultIdentity = identity.getDefaultIdentity();
      long order = identity.getOrder();
      // The remaining fields are copied one to one, in constructor order.
      this.relaunchUnauthorized(new Identity(uniqueKey, id, name, alias, type, lastRegion, arn, lastAccess, email, deviceIdentityArn, defaultIdentity, order), url);
   }
}
