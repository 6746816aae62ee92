/*
 * Supplies values that the configuration create dialog needs, one per kind: the host activity for
 * kinds 0 and 1, a consent checker or an event recorder resolved from the dialog's dependency
 * scope for 2 and 3, and the fragment's argument bundle for any other kind. Each invoke computes
 * the value afresh from the dialog it was built with.
 */
package app.notifications.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;

import app.util2.DependencyLookup;

import app.consent.ScopedConsentChecker;

import o3.ArgumentChecker;

import analytics.EventRecorder;

import sj.KoinAccess;

import xs.VoidAction;

public final class FragmentArgumentProvider implements VoidAction {
   // Selects which value this provider returns.
   public final int kind;
   public final ConfigurationCreateDialog dialog;

   public FragmentArgumentProvider(final ConfigurationCreateDialog dialog, final int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // requireActivity throws IllegalStateException when the dialog has no activity, so
            // kinds 0 and 1 must only run while it is attached.
            return this.dialog.requireActivity();
         }
         case 1: {
            return this.dialog.requireActivity();
         }
         case 2: {
            // Looks up the dependency by class in the scope tied to this dialog, with both
            // optional lookup arguments left null.
            return DependencyLookup.resolve(ScopedConsentChecker.class, KoinAccess.scopeOf(this.dialog), null, null);
         }
         case 3: {
            return DependencyLookup.resolve(EventRecorder.class, KoinAccess.scopeOf(this.dialog), null, null);
         }
         default: {
            final Fragment dialog = this.dialog;
            Bundle arguments = dialog.mArguments;
            // Missing arguments log a warning and null is returned, so callers of this kind must
            // handle a null bundle.
            if (arguments == null) {
               ArgumentChecker.warn(dialog, " has null arguments", "Fragment ");
               arguments = null;
            }
            return arguments;
         }
      }
   }
}
