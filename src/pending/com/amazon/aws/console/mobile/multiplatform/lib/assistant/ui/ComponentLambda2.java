/*
 * Packs ten different two-argument calls into one class. Each constructor fixes kind and spreads
 * its own arguments over the shared slots first to fourth, flag and level. invoke then casts those
 * slots back to the types the chosen target expects. Kinds 0 to 2 return whatever their target
 * returns; kinds 3 to 9 call their target and then return is.z_2.a. Each kind maps arguments to
 * slots differently, so a constructor and its case in invoke have to be changed together.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import g3.r_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.components2.n_2;

import app.composable.da_2;
import app.composable.n9_2;
import app.composable.ta_2;
import app.composable.v2_2;

import app.dashboard.compose.g_2;

import r2.v0;

import app.cost.g0_2;

/** Calls one of several composables, chosen by {@code kind}, with the captured arguments. */
public final class ComponentLambda2 implements xs.p_2 {
  public final int kind;
  /**
   * A generic slot whose type depends on kind, as do second, third and fourth; the constructor for
   * each kind is the only record of what it holds.
   */
  public final java.lang.Object first;
  public final boolean flag;
  public final java.lang.Object second;
  public final java.lang.Object third;
  public final java.lang.Object fourth;
  /**
   * Kinds 0 to 2 pass level unchanged, and kinds 4 and 5 pass it unchanged next to r2.p_2.D(1).
   * Kinds 3 and 6 to 9 pass r2.p_2.D(level | 1), which sets the low bit: 4 becomes 5 and 5 stays
   * 5.
   */
  public final int level;

  /**
   * Kind 8 puts items in first and itemContent in second, and the two strings in third and fourth.
   */
  public ComponentLambda2(ArrayList items, xs.q_2 itemContent, boolean flag,
                   java.lang.String text, java.lang.String text2, int level) {
    this.kind = 8;
    this.first = items;
    this.second = itemContent;
    this.flag = flag;
    this.third = text;
    this.fourth = text2;
    this.level = level;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only kinds 0 to 2 forward obj2; kinds 3 to 9 ignore it and build their extra argument from
    // level instead.
    switch (kind) {
      case 0:
        return ChatComponentsKt.v0((InteractionComponent.Resource) first, flag,
      (xs.l) second, (xs.l) third, (xs.a_2) fourth, level,
      (r2.l) obj, (Integer) obj2);
      case 1:
        // Reads fourth before third, the reverse of their slot order, to match this target's
        // parameter order.
        return QuickFilterScreenKt.a0((List) first,
      (java.lang.String) second, flag, (xs.a_2) fourth,
      (xs.p_2) third, level, (r2.l) obj, (Integer) obj2);
      case 2:
        return MessageBannerKt.b(
        (java.lang.String) first,
        (java.lang.String) second,
      (MessageBannerType) third,
      flag, (xs.a_2) fourth,
      level, (r2.l) obj, (Integer) obj2);
      case 3:
        // Argument order differs from slot order here: fourth comes second, and third follows
        // flag.
        e2.a0_2.c((p4.a_2) first,
      (xs.a_2) fourth,
      (r_2) second, flag,
      (e2.n0_2) third, (r2.l) obj, r2.p_2.D(level | 1));
        return is.z_2.a;
      case 4:
        n_2.p(
        (java.lang.String) first,
        (java.lang.String) second,
      (java.lang.String) third, flag,
      (xs.a_2) fourth, level, (r2.l) obj, r2.p_2.D(1));
        return is.z_2.a;
      case 5:
        v2_2.h(
        (xs.a_2) fourth,
        (t3.f_2) first,
        (java.lang.String) second,
      (r_2) third, flag,
      (r2.l) obj, r2.p_2.D(1), level);
        return is.z_2.a;
      case 6:
        da_2.o(flag,
      (r1.e_2) first,
      (xs.a_2) fourth, (n9_2) second,
      (z2.c) third, (r2.l) obj, r2.p_2.D(level | 1));
        return is.z_2.a;
      case 7:
        g_2.f(flag, (ta_2) first,
      (v0) second,
      (r_2)
      third, (z2.c) fourth,
      (r2.l) obj, r2.p_2.D(level | 1));
        return is.z_2.a;
      case 8:
        sa.z0_2.b((ArrayList) first, (xs.q_2) second,
      flag,
      (java.lang.String) third,
      (java.lang.String) fourth, (r2.l) obj, r2.p_2.D(level | 1));
        return is.z_2.a;
      default:
        // Reached only by kind 9, the one kind without its own case label.
        ug.g_2.a((g0_2) first,
      (CostExplorerV2Fragment) third, (xs.a_2) fourth, (xs.l) second,
      flag,
      (r2.l) obj, r2.p_2.D(level | 1));
        return is.z_2.a;
    }
  }

  public ComponentLambda2(java.lang.String text, java.lang.String text2, MessageBannerType type,
                   boolean flag, xs.a_2 action, int level) {
    this.kind = 2;
    this.first = text;
    this.second = text2;
    this.third = type;
    this.flag = flag;
    this.fourth = action;
    this.level = level;
  }

  /**
   * The trailing int parameter is never stored, so its value has no effect.
   */
  public ComponentLambda2(java.lang.String text, java.lang.String text2, java.lang.String text3,
                   boolean flag, xs.a_2 action, int level, int unused) {
    this.kind = 4;
    this.first = text;
    this.second = text2;
    this.third = text3;
    this.flag = flag;
    this.fourth = action;
    this.level = level;
  }

  public ComponentLambda2(InteractionComponent.Resource resource, boolean flag, xs.l callback,
                   xs.l callback2, xs.a_2 action, int level) {
    this.kind = 0;
    this.first = resource;
    this.flag = flag;
    this.second = callback;
    this.third = callback2;
    this.fourth = action;
    this.level = level;
  }

  /**
   * Content goes to third and action to fourth, and case 1 reads them back as fourth then third.
   */
  public ComponentLambda2(List items, java.lang.String text, boolean flag, xs.a_2 action,
                   xs.p_2 content, int level) {
    this.kind = 1;
    this.first = items;
    this.second = text;
    this.flag = flag;
    this.fourth = action;
    this.third = content;
    this.level = level;
  }

  /**
   * Kind 3 keeps the modifier in second and the options in third; case 3 passes them on either
   * side of flag.
   */
  public ComponentLambda2(p4.a_2 value, xs.a_2 action, r_2 modifier, boolean flag,
                   e2.n0_2 options, int level) {
    this.kind = 3;
    this.first = value;
    this.fourth = action;
    this.second = modifier;
    this.flag = flag;
    this.third = options;
    this.level = level;
  }

  public ComponentLambda2(g0_2 costState, CostExplorerV2Fragment fragment, xs.a_2 action,
                   xs.l callback, boolean flag, int level) {
    this.kind = 9;
    this.first = costState;
    this.third = fragment;
    this.fourth = action;
    this.second = callback;
    this.flag = flag;
    this.level = level;
  }

  /**
   * The int before level is discarded; only the last int reaches v2_2.h.
   */
  public ComponentLambda2(xs.a_2 action, t3.f_2 icon, java.lang.String text, r_2 modifier,
                   boolean flag, int unused, int level) {
    this.kind = 5;
    this.fourth = action;
    this.first = icon;
    this.second = text;
    this.third = modifier;
    this.flag = flag;
    this.level = level;
  }

  /**
   * Kind 7 stores its arguments in declaration order after flag, and case 7 reads them back in
   * that same order.
   */
  public ComponentLambda2(boolean flag, ta_2 value, v0 state, r_2 modifier, z2.c content,
                   int level) {
    this.kind = 7;
    this.flag = flag;
    this.first = value;
    this.second = state;
    this.third = modifier;
    this.fourth = content;
    this.level = level;
  }

  /**
   * Kind 6 puts colors in second, content in third and action in fourth; case 6 passes action
   * before colors.
   */
  public ComponentLambda2(boolean flag, r1.e_2 shape, xs.a_2 action, n9_2 colors, z2.c content,
                   int level) {
    this.kind = 6;
    this.flag = flag;
    this.first = shape;
    this.fourth = action;
    this.second = colors;
    this.third = content;
    this.level = level;
  }
}
