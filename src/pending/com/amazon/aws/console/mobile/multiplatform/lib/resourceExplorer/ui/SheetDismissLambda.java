/*
 * Routes a two-argument call to one of thirty branches selected by kind. Kinds 0–5, 7–15, 19 and
 * 20 forward a composer and an Integer to content functions. Kinds 6, 16, 17 and 18 forward an
 * Integer and an item to key functions. Kinds 21–25 take a d3.b_2 first argument and then read,
 * save, rebuild or return the second. Kind 26 and all higher or unlisted kinds run the same
 * composer check. Arguments are cast per branch, so callers must pass the types that each kind
 * expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ComposableSingletons$RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ComposableSingletons$ResourceExplorerOverflowMenuKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ComposableSingletons$ServiceBottomSheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceBottomSheetKt;

import d1.d2_2;

import app.actions2.f1_2;

import e3.n_2;

import java.util.Map;

import r2.i2;
import r2.v0;

import v4.v_2;

import xs.p_2;

import y0.j0_2;

/**
 * Kind is its only field, so instances with the same kind behave identically.
 */
public final class SheetDismissLambda implements p_2 {
   public final int kind;

   public SheetDismissLambda(int kind) {
      this.kind = kind;
   }

   /**
    * Kinds not listed, above 28 or negative, fall to the default branch.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      switch (kind) {
         case 0:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent1((r2.l) first, (Integer) second);
         case 1:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent2((r2.l) first, (Integer) second);
         case 2:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent3((r2.l) first, (Integer) second);
         case 3:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent4((r2.l) first, (Integer) second);
         case 4:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent5((r2.l) first, (Integer) second);
         case 5:
            return ComposableSingletons$ResourcesScreenKt.resourcesScreenContent6((r2.l) first, (Integer) second);
         // The argument order is reversed here: the Integer comes first and the Resource second,
         // unlike the content branches.
         case 6:
            return ResourcesScreenKt.resourceItemKey((Integer) first, (Resource) second);
         case 7:
            return ComposableSingletons$RedesignedResourcesScreenKt.redesignedScreenContent((r2.l) first, (Integer) second);
         case 8:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent1((r2.l) first, (Integer) second);
         case 9:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent2((r2.l) first, (Integer) second);
         case 10:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent3((r2.l) first, (Integer) second);
         case 11:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent4((r2.l) first, (Integer) second);
         case 12:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent5((r2.l) first, (Integer) second);
         case 13:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent6((r2.l) first, (Integer) second);
         case 14:
            return ComposableSingletons$ResourceExplorerOverflowMenuKt.overflowMenuContent7((r2.l) first, (Integer) second);
         case 15:
            return DimensionPickerKt.dimensionPickerContent((r2.l) first, (Integer) second);
         // Both dimension key branches take an Integer and a String; kinds 16 and 17 differ only
         // in the function they call.
         case 16:
            return DimensionPickerKt.dimensionItemKey1((Integer) first, (String) second);
         case 17:
            return DimensionPickerKt.dimensionItemKey2((Integer) first, (String) second);
         case 18:
            return RedesignedResourcesScreenKt.redesignedResourceItemKey((Integer) first, (Resource) second);
         case 19:
            return ComposableSingletons$ServiceBottomSheetKt.serviceBottomSheetContent((r2.l) first, (Integer) second);
         case 20:
            return ServiceBottomSheetKt.bottomSheetContent((r2.l) first, (Integer) second);
         // The int from getIntValue is boxed to an Integer because invoke returns Object.
         case 21:
            {
               d3.b_2 scope = (d3.b_2) first;
               return ((d2_2) second).a.getIntValue();
            }
         // Returns whatever d.get() yields on the second argument.
         case 22:
            {
               d3.b_2 scope = (d3.b_2) first;
               return ((f1_2) second).d.get();
            }
         case 23:
            {
               // Saves a snapshot state by saving its value and keeping its mutation policy.
               d3.b_2 scope = (d3.b_2) first;
               v0 state = (v0) second;
               // Only an n_2 can be saved here; any other v0 implementation leads to the message
               // below.
               if (state instanceof n_2) {
                  n_2 snapshotState = (n_2) state;
                  Object value = snapshotState.getValue();
                  // The value is saved through the p_2 held at v_2.d.b, which receives the same
                  // scope.
                  Object saved = ((p_2) v_2.d.b).invoke(scope, value);
                  // When the saver returns null, no state is rebuilt and the branch returns null.
                  if (saved != null) {
                     i2 policy = snapshotState.getPolicy();
                     return androidx.compose.runtime.d_2.i(saved, policy);
                  }
               } else {
                  // After reporting, this path returns null unless o3.d_2.i itself throws.
                  o3.d_2.i("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
               }
               return null;
            }
         case 24:
            {
               d3.b_2 scope = (d3.b_2) first;
               d3.d_2 registry = (d3.d_2) second;
               // saved is updated in place and also returned, so keys not touched below keep their
               // earlier entries.
               Map saved = registry.a;
               j0_2 holders = registry.b;
               Object[] keys = holders.b;
               Object[] values = holders.c;
               long[] metadata = holders.a;
               // Metadata holds one long per group of eight slots, and lastGroup is the index of
               // the last group scanned. A metadata array shorter than two longs skips the loop
               // entirely.
               int lastGroup = metadata.length - 2;
               // Walks the occupied slots of the scatter map, eight metadata bytes per group.
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     // Groups that fail this bit test are skipped without visiting their slots.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every group before the last scans 8 slots and the last scans 7. With
                        // lastGroup 1, group 1 gives ~0>>>31 = 1, so 7 slots, while group 0 gives
                        // ~(-1)>>>31 = 0, so 8 slots.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                           // A slot is visited only when the top bit of the low byte is clear;
                           // shifting word right by 8 brings the next slot's byte down.
                           if ((0xffL & word) < 128L) {
                              // Slot index is group*8 + slot, so group 2, slot 3 reads index 19 in
                              // keys and values.
                              int index = (group << 3) + slot;
                              Object key = keys[index];
                              Map map = ((d3.f_2) values[index]).b();
                              // A holder that returns an empty map has its key removed, so no
                              // empty entry remains in saved.
                              if (map.isEmpty()) {
                                 saved.remove(key);
                              } else {
                                 saved.put(key, map);
                              }
                           }
                           word >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so this exits right after
                        // it.
                        if (slots != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
               // An empty result is reported as null rather than as an empty map.
               return saved.isEmpty() ? null : saved;
            }
         case 25:
            {
               d3.b_2 scope = (d3.b_2) first;
               // Returns the second argument unchanged.
               return second;
            }
         // Cases 26, 27, 28 and default share this same body.
         case 26:
            {
               r2.l composer = (r2.l) first;
               int changed = (Integer) second;
               // hasChanges is false only when the low two bits of changed equal 2. For example,
               // changed=2 gives hasChanges false and forceCompose 0, while changed=3 gives true
               // and 1.
               boolean hasChanges = (changed & 3) != 2;
               int forceCompose = changed & 1;
               r2.o_2 composerImpl = (r2.o_2) composer;
               // When T returns false, W is called; either way the branch returns is.z_2.a.
               if (!composerImpl.T(forceCompose, hasChanges)) {
                  composerImpl.W();
               }
               return is.z_2.a;
            }
         case 27:
            {
               r2.l composer = (r2.l) first;
               int changed = (Integer) second;
               boolean hasChanges = (changed & 3) != 2;
               int forceCompose = changed & 1;
               r2.o_2 composerImpl = (r2.o_2) composer;
               if (!composerImpl.T(forceCompose, hasChanges)) {
                  composerImpl.W();
               }
               return is.z_2.a;
            }
         case 28:
            {
               r2.l composer = (r2.l) first;
               int changed = (Integer) second;
               boolean hasChanges = (changed & 3) != 2;
               int forceCompose = changed & 1;
               r2.o_2 composerImpl = (r2.o_2) composer;
               if (!composerImpl.T(forceCompose, hasChanges)) {
                  composerImpl.W();
               }
               return is.z_2.a;
            }
         default:
            {
               r2.l composer = (r2.l) first;
               int changed = (Integer) second;
               boolean hasChanges = (changed & 3) != 2;
               int forceCompose = changed & 1;
               r2.o_2 composerImpl = (r2.o_2) composer;
               if (!composerImpl.T(forceCompose, hasChanges)) {
                  composerImpl.W();
               }
               return is.z_2.a;
            }
      }
   }
}
