/*
 * Holds a composable that connects onBack to a dispatcher found through one of two owner lookups,
 * plus two helpers over a pv.l file system. installBackHandler derives change bits and finds an
 * owner. It then obtains a dispatcher pair, a handler and three lambdas from Q, building a new one
 * only when its check asks for it. deleteRecursively walks a directory tree depth-first, calling x
 * on each child, and rethrows failures unwrapped.
 */
package app.util;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.actions2.TaggedLambda;
import app.signin4.Logger2;
import callbacks.IndexedCallback;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ToggleLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.ComposeSlotLambda2;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda;

public abstract class ComposeFileUtils {
   public static final void installBackHandler(xs.a_2 onBack, boolean enabled, r2.l composer, int changed) {
      r2.o_2 composerImpl = (r2.o_2)composer;
      composerImpl.e0(-361453782);
      int dirty;
      // When changed has no bits under mask 6, h(enabled) supplies them: 4 for true and 2 for
      // false. Mask 48 works the same way with i(onBack), giving 32 or 16.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.h(enabled) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.i(onBack) ? 32 : 16;
      }

      boolean enabledFlag = true;
      // Example: with changed 0, h true and i false, dirty is 20; 20 & 19 is 16, not 18, so T's
      // second argument is true. With h false instead, dirty is 18 and that argument is false.
      if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
         Object owner = w7.a_2.a(composerImpl);
         if (owner == null) {
            composerImpl.c0(535274673);
            owner = e.h_2.a(composerImpl);
            composerImpl.q(false);
         } else {
            composerImpl.c0(535271790);
            composerImpl.q(false);
         }

         // Without either owner there is nothing to register with, so it logs, ends the restart
         // group and sets its scope, then returns.
         if (owner == null) {
            Logger2.error(
               "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
            );
            r2.j1_2 earlyScope = composerImpl.u();
            if (earlyScope != null) {
               earlyScope.d = new ComposeSlotLambda2(enabled, onBack, changed, 6);
            }
            return;
         }

         // Here and in each block below, the object from Q is reused unless the change check is
         // true or Q returned the sentinel r2.k_2.a; only then is a new object built and passed to
         // n0.
         boolean ownerChanged = composerImpl.g(owner);
         Object dispatcherHolder = composerImpl.Q();
         r2.e_2 empty = r2.k_2.a;
         if (ownerChanged || dispatcherHolder == empty) {
            boolean isNavigationOwner = owner instanceof v7.d_2;
            d.b0_2 noDispatcher = null;
            v7.d_2 navigationOwner;
            if (isNavigationOwner) {
               navigationOwner = (v7.d_2)owner;
            } else {
               navigationOwner = null;
            }

            v7.c navigationDispatcher = navigationOwner != null ? navigationOwner.getNavigationEventDispatcher() : null;
            d.c0 backOwner;
            if (owner instanceof d.c0) {
               backOwner = (d.c0)owner;
            } else {
               backOwner = null;
            }

            // The owner may implement v7.d_2, d.c0, both or neither, so either dispatcher in the
            // f.b_2 pair can be null.
            d.b0_2 backDispatcher = backOwner != null ? backOwner.getOnBackPressedDispatcher() : noDispatcher;
            dispatcherHolder = new f.b_2(navigationDispatcher, backDispatcher);
            composerImpl.n0(dispatcherHolder);
         }

         f.b_2 dispatcher = (f.b_2)dispatcherHolder;
         long compositeKey = composerImpl.T;
         // The single | calls both g(dispatcher) and f(compositeKey) on every pass, whereas ||
         // would skip the second call whenever the first returned true.
         boolean handlerChanged = composerImpl.g(dispatcher) | composerImpl.f(compositeKey);
         Object handlerHolder = composerImpl.Q();
         if (handlerChanged || handlerHolder == empty) {
            e.b_2 handlerInfo = new e.b_2(compositeKey, owner);
            e.d_2 newHandler = new e.d_2(handlerInfo);
            handlerHolder = newHandler;
            newHandler.c = new IndexedCallback(23);
            composerImpl.n0(handlerHolder);
         }

         e.d_2 handler = (e.d_2)handlerHolder;
         composerImpl.c0(-585307852);
         // The test (dirty & 112) == 32 holds when, among bits 16, 32 and 64, only 32 is set, as
         // after i(onBack) returned true with changed 0.
         boolean callbackChanged = (dirty & 112) == 32 | composerImpl.i(handler);
         Object callbackUpdater = composerImpl.Q();
         if (callbackChanged || callbackUpdater == empty) {
            callbackUpdater = new TaggedLambda(5, handler, onBack);
            composerImpl.n0(callbackUpdater);
         }

         r2.p_2.j((xs.a_2)callbackUpdater, composerImpl);
         Boolean enabledValue = enabled;
         boolean handlerUsed = composerImpl.i(handler);
         int enabledBits = dirty & 14;
         // enabledFlag is always true, so this reduces to i(handler) or enabledBits == 4. For
         // example, dirty 20 gives enabledBits 4 and forces a new ToggleLambda.
         boolean enabledUpdate = handlerUsed | (enabledBits != 4 ? false : enabledFlag);
         Object enabledUpdater = composerImpl.Q();
         if (enabledUpdate || enabledUpdater == empty) {
            enabledUpdater = new ToggleLambda(handler, enabled, 2);
            composerImpl.n0(enabledUpdater);
         }

         gm.o6_2.a(enabledValue, handler, null, (xs.l)enabledUpdater, composerImpl, enabledBits);
         boolean disposeChanged = composerImpl.i(dispatcher) | composerImpl.i(handler);
         Object disposer = composerImpl.Q();
         if (disposeChanged || disposer == empty) {
            disposer = new DispatchLambda(20, dispatcher, handler);
            composerImpl.n0(disposer);
         }

         r2.p_2.c(dispatcher, handler, (xs.l)disposer, composerImpl);
         composerImpl.q(false);
      } else {
         composerImpl.W();
      }

      // Both the skipped path and the full path finish here, storing a ComposeSlotLambda2 built
      // from the original changed value, not from dirty.
      r2.j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new ComposeSlotLambda2(enabled, onBack, changed, 6);
      }
   }

   // Creates the file when nothing exists at the path yet; checked failures while closing are ignored.
   public static void deleteQuietly(pv.l fileSystem, pv.w_2 path) {
      // Nothing happens when M(path) returns true. Exceptions from u0 are thrown outside the try,
      // so they propagate.
      if (!fileSystem.M(path)) {
         Closeable sink = fileSystem.u0(path, false);
         try {
            sink.close();
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
         }
         return;
      }
   }

   // Deletes every child of the directory and throws the first failure once all children were tried.
   public static final void deleteRecursively(pv.l fileSystem, pv.w_2 directory) {
      try {
         List children;
         try {
            // Lets the checked exception be caught although the call does not declare it.
            if (false) {
               throw (FileNotFoundException) null;
            }
            // Only a FileNotFoundException from a0 ends the call quietly; other exceptions reach
            // the outer catch and are rethrown.
            children = fileSystem.a0(directory);
         } catch (FileNotFoundException e) {
            return;
         }

         IOException firstFailure = null;
         for (pv.w_2 child : (List<pv.w_2>) children) {
            try {
               if (false) {
                  throw (IOException) null;
               }
               // When m0(child).c is true, the child's subtree is handled first, and a failure
               // there skips x(child) for that child.
               if (fileSystem.m0(child).c) {
                  deleteRecursively(fileSystem, child);
               }

               fileSystem.x(child);
            } catch (IOException e) {
               if (firstFailure == null) {
                  firstFailure = e;
               }
            }
         }

         if (firstFailure != null) {
            throw firstFailure;
         }
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * After erasure the cast checks nothing, so any Throwable, checked or not, leaves unwrapped.
    * The RuntimeException return type only lets callers write throw, and the method never returns
    * normally.
    */
   private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
