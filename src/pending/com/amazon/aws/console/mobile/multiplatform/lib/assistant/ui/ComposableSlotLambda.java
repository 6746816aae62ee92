/*
 * Bundles twenty-nine numbered branches and a layout measure block behind one class, chosen by the
 * mode passed to the constructor. Modes 0 to 22 forward their three arguments unchanged to slot
 * functions of the support case, filter, resource, dimension picker, alarm, dialog, metrics, page
 * and chat preview code. Modes 23 to 26 run small composable bodies inline, and 27 picks a spec
 * object from the states of a transition segment. Mode 28 forwards banner preview arguments. Every
 * other mode measures one child and reports a shorter height. Argument types differ per mode, so
 * callers must pass values that match their mode's casts.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingViewModelAction;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor.ComposableSingletons$ChatComponentsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms.CloudWatchAlarmsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ComposableSingletons$QuickFilterScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ComposableSingletons$ResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ComposableSingletons$DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.ComposableSingletons$RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ComposableSingletons$AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ComposableSingletons$AlertDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ComposableSingletons$MetricsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ComposableSingletons$PageUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;

import d1.p_2;

import app.ui.lambdas.v0;

import app.ui.components.e0_2;
import app.ui.components.t2_2;
import app.ui.components.v2_2;

import j1.g2;
import j1.k2;

import app.ui.theme.g_2;

import app.composable.z7_2;

import r2.o_2;

// Composable slot bodies of several screens, picked by mode.
public final class ComposableSlotLambda implements xs.q_2 {
   /**
    * Fixed at construction; each invoke switches on it, and any value outside 0 to 28 reaches the
    * layout branch.
    */
   public final int mode;

   public ComposableSlotLambda(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Object result;
      switch (this.mode) {
         // In modes 0 to 22 the second argument is the composer and the third the changed flags,
         // boxed as Integer; a null third argument fails when it is unboxed.
         case 0 -> {
            result = ComposableSingletons$SupportCaseComponentKt.caseStatusRow((g2) first, (r2.l) second, (Integer) third);
         }
         case 1 -> {
            result = ComposableSingletons$SupportCaseComponentKt.caseHeaderRow((g2) first, (r2.l) second, (Integer) third);
         }
         case 2 -> {
            result = ComposableSingletons$SupportCaseComponentKt.caseActionsRow((g2) first, (r2.l) second, (Integer) third);
         }
         case 3 -> {
            result = ComposableSingletons$SupportCaseComponentKt.caseDetailsRow((g2) first, (r2.l) second, (Integer) third);
         }
         case 4 -> {
            result = ComposableSingletons$QuickFilterScreenKt.clearFiltersButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 5 -> {
            result = ComposableSingletons$QuickFilterScreenKt.applyFiltersButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 6 -> {
            result = ComposableSingletons$QuickFilterScreenKt.filterChipContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 7 -> {
            result = ComposableSingletons$ResourcesScreenKt.resourcesTopBarContent((z7_2) first, (r2.l) second, (Integer) third);
         }
         case 8 -> {
            result = ComposableSingletons$ResourcesScreenKt.resourcesListHeader((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 9 -> {
            result = ComposableSingletons$ResourcesScreenKt.resourcesBottomBarContent((z7_2) first, (r2.l) second, (Integer) third);
         }
         case 10 -> {
            result = ComposableSingletons$DimensionPickerKt.cancelButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 11 -> {
            result = ComposableSingletons$DimensionPickerKt.doneButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 12 -> {
            result = ComposableSingletons$DimensionPickerKt.clearButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 13 -> {
            result = ComposableSingletons$DimensionPickerKt.selectAllButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 14 -> {
            result = ComposableSingletons$DimensionPickerKt.resetButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 15 -> {
            result = ComposableSingletons$RedesignedResourcesScreenKt.resourcesListFooter((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 16 -> {
            result = ComposableSingletons$AlarmsScreenUIKt.alarmsListHeader((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 17 -> {
            result = ComposableSingletons$AlarmsScreenUIKt.alarmsListFooter((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 18 -> {
            result = ComposableSingletons$AlertDialogKt.confirmButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 19 -> {
            result = ComposableSingletons$AlertDialogKt.dismissButtonContent((g2) first, (r2.l) second, (Integer) third);
         }
         case 20 -> {
            result = ComposableSingletons$MetricsScreenUIKt.metricsListHeader((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 21 -> {
            result = ComposableSingletons$PageUIKt.pageListFooter((l1.b_2) first, (r2.l) second, (Integer) third);
         }
         case 22 -> {
            // Unlike the other forwarding modes, the first argument here is an Utterance rather
            // than a scope.
            result = ComposableSingletons$ChatComponentsPreviewKt.utteranceItemPreview((Utterance) first, (r2.l) second, (Integer) third);
         }
         case 23 -> {
            e1.c lineScope = (e1.c) first;
            r2.l composer = (r2.l) second;
            int changed = (Integer) third;
            // If neither bit of mask 6 is set, the flags are completed from the composer: 4 when
            // g(lineScope) returns true, 2 otherwise. Example: changed 0 becomes 4 or 2, both give
            // (changed & 19) != 18, and T receives true. Flags of 18 keep their value, give a
            // masked value of exactly 18, and pass false.
            if ((changed & 6) == 0) {
               changed |= ((o_2) composer).g(lineScope) ? 4 : 2;
            }
            o_2 composerImpl = (o_2) composer;
            // A true result from T runs the drawing call, while false calls W and draws nothing.
            if (composerImpl.T(changed & 1, (changed & 19) != 18)) {
               // The call takes lineScope.c and n3.y_2.b alongside a modifier chain built from
               // fixed values.
               j1.q_2.a(p_2.f(k2.h(k2.f(j1.e_2.H(g3.o_2.b, 0.0F, e1.e_2.l, 1), 1.0F), e1.e_2.k), lineScope.c,
                     n3.y_2.b), composerImpl, 0);
            } else {
               composerImpl.W();
            }

            result = is.z_2.a;
         }
         case 24 -> {
            t2_2 inputScope = (t2_2) first;
            r2.l composer = (r2.l) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= ((o_2) composer).g(inputScope) ? 4 : 2;
            }
            o_2 composerImpl = (o_2) composer;
            if (composerImpl.T(changed & 1, (changed & 19) != 18)) {
               // Only changed & 14 is passed on, which carries the scope flag completed above.
               e0_2.g(inputScope, null, null, composerImpl, changed & 14);
            } else {
               composerImpl.W();
            }

            result = is.z_2.a;
         }
         // Same body as mode 24, run for a separate slot.
         case 25 -> {
            t2_2 inputScope = (t2_2) first;
            r2.l composer = (r2.l) second;
            int changed = (Integer) third;
            if ((changed & 6) == 0) {
               changed |= ((o_2) composer).g(inputScope) ? 4 : 2;
            }
            o_2 composerImpl = (o_2) composer;
            if (composerImpl.T(changed & 1, (changed & 19) != 18)) {
               e0_2.g(inputScope, null, null, composerImpl, changed & 14);
            } else {
               composerImpl.W();
            }

            result = is.z_2.a;
         }
         case 26 -> {
            // Only a null first argument is composed: the flags are completed with g(null) or
            // i(null) depending on bit 8, then the same T/W branch runs v2_2.a with null and zero
            // arguments. A non-null first argument calls dc.a_2.b() and returns null instead of
            // is.z_2.a.
            if (first == null) {
               r2.l composer = (r2.l) second;
               int changed = (Integer) third;
               if ((changed & 6) == 0) {
                  changed |= ((changed & 8) == 0 ? ((o_2) composer).g(null) : ((o_2) composer).i(null)) ? 4 : 2;
               }
               o_2 composerImpl = (o_2) composer;
               if (composerImpl.T(changed & 1, (changed & 19) != 18)) {
                  v2_2.a(null, null, 0L, 0L, 0L, 0.0F, composerImpl, changed & 14);
               } else {
                  composerImpl.W();
               }
               result = is.z_2.a;
            } else {
               dc.a_2.b();
               result = null;
            }
         }
         case 27 -> {
            b1.t1_2 segment = (b1.t1_2) first;
            r2.l composer = (r2.l) second;
            o_2 composerImpl = (o_2) composer;
            // q(false) after the if chain runs on every path, so each c0 call here is followed by
            // exactly one q(false) whichever spec is chosen.
            composerImpl.c0(1849239065);
            e2.h1_2 focused = e2.h1_2.Focused;
            e2.h1_2 unfocusedEmpty = e2.h1_2.UnfocusedEmpty;
            Object spec;
            // There are three outcomes. If segment.d(Focused, UnfocusedEmpty) is true, the spec is
            // b1.c.u(67, 0, easing, 2). If segment.d(UnfocusedEmpty, Focused) or
            // segment.d(UnfocusedNotEmpty, UnfocusedEmpty) is true, it is a b1.e2_2 of 83 and 67
            // with the same easing. If none of these is true, it is b1.c.t with zero values and
            // mask 7.
            if (segment.d(focused, unfocusedEmpty)) {
               spec = b1.c.u(67, 0, b1.y_2.d, 2);
            } else if (!segment.d(unfocusedEmpty, focused) && !segment.d(e2.h1_2.UnfocusedNotEmpty, unfocusedEmpty)) {
               spec = b1.c.t(0.0F, 0.0F, null, 7);
            } else {
               aa.f_2 easing = b1.y_2.d;
               spec = new b1.e2_2(83, 67, easing);
            }

            composerImpl.q(false);
            result = spec;
         }
         case 28 -> {
            // Preview hook: its three arguments are two strings and a banner type, not a scope,
            // composer and flags.
            result = CloudWatchAlarmsPreviewKt.onShowBanner((String) first, (String) second, (KMPMessageBannerType) third);
         }
         default -> {
            v0 layoutScope = (v0) first;
            d4.s0_2 measurable = (d4.s0_2) second;
            c5.a_2 constraints = (c5.a_2) third;
            // The child is measured with constraints.a as given, and the layout keeps the child's
            // width but reports its height reduced by offset. For example, a 100 by 40 placeable
            // with an offset of 8 yields a 100 by 32 layout. BillingViewModelAction with tag 3
            // receives the placeable and offset for placement.
            d4.l1_2 placeable = measurable.J(constraints.a);
            int offset = layoutScope.n0(g_2.g);
            int width = placeable.a;
            int height = placeable.b - offset;
            BillingViewModelAction placement = new BillingViewModelAction(placeable, offset, 3);
            result = layoutScope.v0(width, height, js.t_2.a, placement);
         }
      }

      return result;
   }
}
