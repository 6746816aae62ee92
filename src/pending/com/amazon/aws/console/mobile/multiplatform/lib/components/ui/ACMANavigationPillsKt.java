/*
 * Draws a row of pill buttons, one for each NavigationPillItem in the given list, with spacing,
 * padding and colors chosen by platform and theme. ACMANavigationPillsRow records in a dirty bit
 * mask which of its arguments changed, and runs its body only when one did or a force bit is set.
 * Each pill's click handler is remembered per item and forwards that item to onMarketclick.
 * ACMANavigationPillButton resolves its shape, colors, enabled state and semantics label, then
 * draws its title through navigationPillLabel. The public static methods at the end delegate to
 * the private lambda bodies under readable names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.NavigationPillItem;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.MultiScreenLambda;

import j1.s0_2;
import j1.y1_2;

import java.util.Iterator;
import java.util.List;

import app.composable.i0_2;
import app.composable.j9_2;
import app.composable.t_2;

public final class ACMANavigationPillsKt {
   /**
    * The caller passes markets, onMarketclick and testTag as non-null values. $default marks
    * omitted trailing arguments: bit 8 stands for modifier and bit 0x10 for isCarousel. When
    * isCarousel is omitted it becomes false.
    */
   public static final void ACMANavigationPillsRow(List<NavigationPillItem> markets, xs.l onMarketclick, String testTag, g3.r_2 modifier, boolean isCarousel, r2.l $composer, int $changed, int $default) {
      markets.getClass();
      onMarketclick.getClass();
      testTag.getClass();
      r2.o_2 composer = (r2.o_2) $composer;
      composer.e0(949799939);
      int dirty;
      // Each argument owns a 3-bit group in dirty: markets uses 0xe, onMarketclick 0x70, testTag
      // 0x380, modifier 0x1c00 and isCarousel 0xe000. A group gets 4 when its check returns true
      // and 2 otherwise. The check is made only when the caller left that group empty in $changed.
      if (($changed & 6) == 0) {
         dirty = (composer.i(markets) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= composer.i(onMarketclick) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         dirty |= composer.g(testTag) ? 256 : 128;
      }

      // An omitted modifier marks its group as settled (0xc00), so it never counts as changed. It
      // is replaced by g3.o_2.b inside the body.
      int defaultModifier = $default & 8;
      g3.r_2 resolvedModifier;
      if (defaultModifier != 0) {
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if (($changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.g(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      int defaultCarousel = $default & 0x10;
      if (defaultCarousel != 0) {
         dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         dirty |= composer.h(isCarousel) ? 16384 : 8192;
      }

      // The mask 0x2493 keeps bit 0 and the low bit of each group. If every group reads 2, the
      // masked value is 9362 and the body is skipped. If markets reads 4 instead, bit 1 is clear,
      // the masked value is 9360, and the row is emitted again.
      if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
         if (defaultModifier != 0) {
            resolvedModifier = g3.o_2.b;
         }

         if (defaultCarousel != 0) {
            isCarousel = false;
         }

         boolean iosPlatform = isIosPlatform();
         composer.c0(-2070279907);
         g3.r_2 rowModifier = d1.p_2.v(j1.k2.f(resolvedModifier, 1.0F), d1.p_2.u(0, composer, 1), false);
         // Only on iOS does the row get a background, drawn with rowShape. When d1.p_2.t returns
         // true, the color is billingRowBackgroundIOS from the color scheme. Otherwise it is field
         // r of the a1.a_2.q result.
         if (iosPlatform) {
            composer.c0(106480246);
            boolean isDarkTheme = d1.p_2.t(composer);
            n3.m0 rowShape = n3.y_2.b;
            if (isDarkTheme) {
               composer.c0(106523212);
               rowModifier = d1.p_2.f(rowModifier, ACMAThemeKt.colorScheme(composer, 0).getBillingRowBackgroundIOS_0d7_KjU(), rowShape);
               composer.q(false);
            } else {
               rowModifier = d1.p_2.f(rowModifier, a1.a_2.q(composer, 106637292, composer, 0).r, rowShape);
               composer.q(false);
            }

            composer.q(false);
         } else {
            composer.c0(106767430);
            composer.q(false);
         }

         composer.q(false);
         y1_2 rowPadding;
         // On iOS all four sides get zero padding. A carousel gets PADDING_S on top and bottom and
         // none at start or end. Any other row passes the same vertical values through j1.e_2.g.
         if (iosPlatform) {
            float paddingNone = SpacesKt.getPADDING_NONE();
            rowPadding = new y1_2(paddingNone, paddingNone, paddingNone, paddingNone);
         } else if (isCarousel) {
            float start = SpacesKt.getPADDING_NONE();
            float end = SpacesKt.getPADDING_NONE();
            float top = SpacesKt.getPADDING_S();
            float bottom = SpacesKt.getPADDING_S();
            rowPadding = new y1_2(start, top, end, bottom);
         } else {
            rowPadding = j1.e_2.g(0.0F, SpacesKt.getPADDING_S(), 0.0F, SpacesKt.getPADDING_S(), 5);
         }

         g3.r_2 paddedModifier = j1.e_2.E(rowModifier, rowPadding);
         // (dirty & 0x380) == 256 holds only when testTag's group reads 4. The semantics lambda is
         // rebuilt in that case, or when the stored slot still equals r2.k_2.a. Otherwise the
         // instance stored earlier is reused.
         int testTagChanged = (dirty & 0x380) == 256 ? 1 : 0;
         Object semantics = composer.Q();
         r2.e_2 empty = r2.k_2.a;
         if (testTagChanged != 0 || semantics == empty) {
            semantics = new LabelledMenuLambda(testTag, 1);
            composer.n0(semantics);
         }

         g3.r_2 semanticsModifier = n4.q_2.b(paddedModifier, false, (xs.l) semantics);
         j1.i_2 arrangement;
         // Items are spaced by PADDING_M on iOS and by PADDING_M_M elsewhere. startArrangement is
         // not read in either branch.
         if (iosPlatform) {
            s0_2 startArrangement = j1.k_2.a;
            arrangement = j1.k_2.h(SpacesKt.getPADDING_M());
         } else {
            s0_2 startArrangement = j1.k_2.a;
            arrangement = j1.k_2.h(SpacesKt.getPADDING_M_M());
         }

         j1.f2 measurePolicy = j1.d2_2.a(arrangement, g3.c.V, composer, 0);
         int compositeKeyHash = Long.hashCode(composer.T);
         z2.h_2 localMap = composer.m();
         g3.r_2 materializedModifier = g3.a_2.c(semanticsModifier, composer);
         f4.h_2.c.getClass();
         f4.f_2 nodeFactory = f4.g_2.b;
         composer.g0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.q0();
         }

         r2.p_2.B(measurePolicy, composer, f4.g_2.f);
         r2.p_2.B(localMap, composer, f4.g_2.e);
         r2.p_2.v(composer, compositeKeyHash, f4.g_2.g);
         r2.p_2.y(composer, f4.g_2.h);
         Iterator iterator = g0.s1_2.n(composer, materializedModifier, f4.g_2.d, -426724266, markets);

         // The loop emits one ACMANavigationPillButton per market, in list order. Each button uses
         // its own item's title, test tag and enabled flag. An empty list leaves the row with no
         // children.
         while (iterator.hasNext()) {
            NavigationPillItem market = (NavigationPillItem) iterator.next();
            String title = market.getTitle();
            // The non-short-circuit | makes the market check run on every pass. The stored click
            // thunk is replaced when onMarketclick's group reads 4 (32), when that check returns
            // true, or when the slot is still empty.
            boolean clickChanged = (dirty & 0x70) == 32 | composer.g(market);
            Object onClick = composer.Q();
            if (clickChanged || onClick == empty) {
               onClick = new ComponentThunk(3, onMarketclick, market);
               composer.n0(onClick);
            }

            ACMANavigationPillButton(title, (xs.a_2) onClick, market.getTestTag(), null, market.isEnabled(), composer, 0, 8);
         }

         composer.q(false);
         composer.q(true);
      } else {
         composer.W();
      }

      // When composer.u() returns a scope, its d field receives a MultiScreenLambda. That lambda
      // captures the resolved modifier and isCarousel together with the caller's original $changed
      // and $default, not dirty.
      r2.j1_2 scope = composer.u();
      if (scope != null) {
         scope.d = new MultiScreenLambda(markets, onMarketclick, testTag, resolvedModifier, isCarousel, $changed, $default);
      }

   }

   /**
    * Uses the same dirty-group scheme as ACMANavigationPillsRow: title 0xe, onClick 0x70, testTag
    * 0x380, modifier 0x1c00, isEnabled 0xe000. An omitted isEnabled ($default bit 0x10) resolves
    * to true.
    */
   public static final void ACMANavigationPillButton(String title, xs.a_2 onClick, String testTag, g3.r_2 modifier, boolean isEnabled, r2.l $composer, int $changed, int $default) {
      title.getClass();
      onClick.getClass();
      testTag.getClass();
      r2.o_2 composer = (r2.o_2) $composer;
      composer.e0(1833283388);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.g(title) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= composer.i(onClick) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         dirty |= composer.g(testTag) ? 256 : 128;
      }

      int defaultModifier = $default & 8;
      g3.r_2 resolvedModifier;
      if (defaultModifier != 0) {
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if (($changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.g(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      int defaultEnabled = $default & 0x10;
      if (defaultEnabled != 0) {
         dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         dirty |= composer.h(isEnabled) ? 16384 : 8192;
      }

      if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
         if (defaultModifier != 0) {
            resolvedModifier = g3.o_2.b;
         }

         isEnabled = defaultEnabled != 0 ? true : isEnabled;
         boolean isDarkTheme = d1.p_2.t(composer);
         boolean iosPlatform = isIosPlatform();
         // Corners use PADDING_XS on iOS and PADDING_XS_S elsewhere. The container color is
         // billingButtonBackgroundIOS on iOS and field p of the a1.a_2.q result elsewhere.
         float cornerRadius = iosPlatform ? SpacesKt.getPADDING_XS() : SpacesKt.getPADDING_XS_S();
         long containerColor;
         if (iosPlatform) {
            composer.c0(541653678);
            containerColor = ACMAThemeKt.colorScheme(composer, 0).getBillingButtonBackgroundIOS_0d7_KjU();
            composer.q(false);
         } else {
            containerColor = a1.a_2.q(composer, 541714872, composer, 0).p;
            composer.q(false);
         }

         // Height comes from BILLING_BUTTON_HEIGHT. The testTag is applied before the semantics
         // modifier is chained on.
         g3.r_2 sizedModifier = g4.h0_2.z(j1.k2.h(resolvedModifier, SpacesKt.getBILLING_BUTTON_HEIGHT()), testTag);
         // The title semantics lambda is rebuilt only when title's group reads 4 ((dirty & 0xe) ==
         // 4) or nothing is stored yet.
         int titleChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object semantics = composer.Q();
         if (titleChanged != 0 || semantics == r2.k_2.a) {
            semantics = new LabelledMenuLambda(title, 2);
            composer.n0(semantics);
         }

         g3.r_2 buttonModifier = n4.q_2.b(sizedModifier, false, (xs.l) semantics);
         r1.e_2 shape = r1.f_2.a(cornerRadius);
         y1_2 contentPadding = i0_2.a;
         long contentColor;
         // Content color is chosen in three ways: n3.s_2.d when d1.p_2.t returned true, n3.s_2.b
         // on iOS otherwise, and billingButtonBorder from the color scheme on other platforms.
         if (isDarkTheme) {
            composer.c0(542263355);
            composer.q(false);
            contentColor = n3.s_2.d;
         } else {
            composer.c0(542315993);
            if (iosPlatform) {
               composer.c0(542340979);
               composer.q(false);
               contentColor = n3.s_2.b;
            } else {
               composer.c0(542398205);
               contentColor = ACMAThemeKt.colorScheme(composer, 0).getBillingButtonBorder_0d7_KjU();
               composer.q(false);
            }

            composer.q(false);
         }

         // The flag argument moves groups into the callee's positions. dirty >> 3 & 0xe shifts
         // onClick's group (0x70) into the first slot, and dirty >> 6 & 0x380 shifts isEnabled's
         // group (0xe000) into the third. Both match their places in the argument list.
         t_2.o(onClick, buttonModifier, isEnabled, shape, i0_2.f(containerColor, contentColor, 0L, 0L, composer, 12), null, null, null,
               z2.d_2.d(1547212170, new MultiCaseLambda3(iosPlatform, title), composer), composer,
               dirty >> 3 & 0xe | 0x30000000 | dirty >> 6 & 0x380, 480);
      } else {
         composer.W();
      }

      r2.j1_2 scope = composer.u();
      if (scope != null) {
         scope.d = new MultiScreenLambda(title, onClick, testTag, resolvedModifier, isEnabled, $changed, $default);
      }

   }

   /**
    * Passes 0 to n4.y_2.j, then passes the title with " button" appended to n4.y_2.g. For example,
    * a title of "Costs" becomes "Costs button".
    */
   private static final is.z_2 ACMANavigationPillButton$lambda$0$0(String title, n4.a0_2 semantics) {
      semantics.getClass();
      n4.y_2.j(semantics, 0);
      n4.y_2.g(title + " button", semantics);
      return is.z_2.a;
   }

   /**
    * Skips drawing when ($changed & 0x11) equals 16 and bit 0 is clear. Otherwise it draws the
    * title in TitleMediumSemiBold on iOS or TitleMedium elsewhere, limited by SINGLE_LINE.
    */
   private static final is.z_2 ACMANavigationPillButton$lambda$1(boolean isIosPlatform, String title, j1.g2 rowScope, r2.l $composer, int $changed) {
      rowScope.getClass();
      boolean shouldRun = ($changed & 0x11) != 16;
      int force = $changed & 1;
      r2.o_2 composer = (r2.o_2) $composer;
      if (composer.T(force, shouldRun)) {
         q4.r0_2 textStyle;
         if (isIosPlatform) {
            composer.c0(-591189738);
            textStyle = ACMATheme_androidKt.getACMATypography(composer, 0).getTitleMediumSemiBold();
            composer.q(false);
         } else {
            composer.c0(-591118562);
            textStyle = ACMATheme_androidKt.getACMATypography(composer, 0).getTitleMedium();
            composer.q(false);
         }

         j9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, SpacesKt.getSINGLE_LINE(), 0, textStyle, composer, 0, 24576, 114686);
      } else {
         composer.W();
      }

      return is.z_2.a;
   }

   /**
    * Calls the button again with the caller's original arguments. Bit 0 of $changed is set before
    * it goes through r2.p_2.D, and $default is passed unchanged.
    */
   private static final is.z_2 ACMANavigationPillButton$lambda$2(String title, xs.a_2 onClick, String testTag, g3.r_2 modifier, boolean isEnabled, int $changed, int $default, r2.l $composer, int changed) {
      ACMANavigationPillButton(title, onClick, testTag, modifier, isEnabled, $composer, r2.p_2.D($changed | 1), $default);
      return is.z_2.a;
   }

   private static final is.z_2 ACMANavigationPillsRow$lambda$1$0(String testTag, n4.a0_2 semantics) {
      semantics.getClass();
      n4.y_2.g(testTag, semantics);
      return is.z_2.a;
   }

   private static final is.z_2 ACMANavigationPillsRow$lambda$2$0$0$0(xs.l onMarketclick, NavigationPillItem market) {
      onMarketclick.invoke(market);
      return is.z_2.a;
   }

   private static final is.z_2 ACMANavigationPillsRow$lambda$3(List markets, xs.l onMarketclick, String testTag, g3.r_2 modifier, boolean isCarousel, int $changed, int $default, r2.l $composer, int changed) {
      ACMANavigationPillsRow(markets, onMarketclick, testTag, modifier, isCarousel, $composer, r2.p_2.D($changed | 1), $default);
      return is.z_2.a;
   }

   /**
    * Decided by comparing ACMATheme_androidKt.getPlatform() with Platform.IOS. Every branch on
    * iosPlatform in this class uses this check.
    */
   private static final boolean isIosPlatform() {
      return ACMATheme_androidKt.getPlatform() == Platform.IOS;
   }

   /**
    * Each public method below forwards its arguments unchanged to the matching private lambda body
    * and returns that body's result.
    */
   public static is.z_2 recomposeNavigationPillButton(String title, xs.a_2 onClick, String testTag, g3.r_2 modifier, boolean isEnabled, int $changed, int $default, r2.l $composer, int changed) {
      return ACMANavigationPillButton$lambda$2(title, onClick, testTag, modifier, isEnabled, $changed, $default, $composer, changed);
   }

   public static is.z_2 recomposeNavigationPillsRow(List markets, xs.l onMarketclick, String testTag, g3.r_2 modifier, boolean isCarousel, int $changed, int $default, r2.l $composer, int changed) {
      return ACMANavigationPillsRow$lambda$3(markets, onMarketclick, testTag, modifier, isCarousel, $changed, $default, $composer, changed);
   }

   public static is.z_2 applyButtonSemantics(String title, n4.a0_2 semantics) {
      return ACMANavigationPillButton$lambda$0$0(title, semantics);
   }

   public static is.z_2 navigationPillLabel(boolean isIosPlatform, String title, j1.g2 rowScope, r2.l $composer, int $changed) {
      return ACMANavigationPillButton$lambda$1(isIosPlatform, title, rowScope, $composer, $changed);
   }

   /**
    * Invokes onMarketclick with the pill's own NavigationPillItem, so the callback receives the
    * item itself rather than an index.
    */
   public static is.z_2 invokeOnPillClick(xs.l onMarketclick, NavigationPillItem market) {
      return ACMANavigationPillsRow$lambda$2$0$0$0(onMarketclick, market);
   }

   public static is.z_2 setRowTestTag(String testTag, n4.a0_2 semantics) {
      return ACMANavigationPillsRow$lambda$1$0(testTag, semantics);
   }
}
