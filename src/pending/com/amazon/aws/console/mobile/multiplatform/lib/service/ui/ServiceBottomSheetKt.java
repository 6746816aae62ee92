/*
 * Builds a modal bottom sheet for a ServiceBottomSheetType. ServiceBottomSheet themes the sheet
 * only when a type is given. The content body accepts only the PageContent variant and lays it out
 * through PageContentBottomSheet. That is a full-width column holding a title row with a close
 * button, the page filling the remaining height, and an action button whose click runs the page
 * action and then the close callback. Each composable folds per-parameter bits of $changed into
 * $dirty and attaches a restart lambda carrying its arguments to the recompose scope. The public
 * static methods at the end only forward to the private lambda bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.LogEventsContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.SheetDismissLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ModifiersKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.notifications.ui.ScreenContentLambda;
import app.notifications.ui.ScreenLambda;

import d1.w_2;

import app.ui.lambdas.t0_2;

import g3.r_2;

import is.Unit;

import j1.d2_2;
import j1.f2;
import j1.g2;
import j1.k1_2;
import j1.k2;
import j1.q_2;
import j1.w2_2;
import j1.x_2;
import j1.y1_2;
import j1.y_2;

import app.lazy.layout.c0;
import app.lazy.layout.z_2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.h0_2;
import app.composable.i0_2;
import app.composable.j9_2;
import app.composable.p5_2;
import app.composable.t_2;
import app.composable.u7_2;

import schema.r0_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p2_2;
import r2.p_2;

import keyed.collection.a0_2;

import xs.Function0;

public final class ServiceBottomSheetKt {
   /**
    * The three getClass calls reject a null controller, dismiss callback or command handler with a
    * NullPointerException before anything is composed. sheetType may be null.
    */
   public static final void ServiceBottomSheet(ServiceBottomSheetType sheetType, u7_2 sheetController, Function0 onDismiss,
         xd.a_2 onCommand, Composer $composer, int $changed) {
      sheetController.getClass();
      onDismiss.getClass();
      onCommand.getClass();
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.e0(-1150758607);
      int $dirty;
      // Each parameter owns its own bit group in $changed: 0x6, 0x30, 0x180 and 0xc00 here. Only
      // when the caller left a group zero does this code fill it, using the higher code (4, 32,
      // 256, 2048) if the composer check returns true, otherwise the lower code (2, 16, 128,
      // 1024).
      if (($changed & 6) == 0) {
         $dirty = (composer.g(sheetType) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.g(sheetController) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= composer.i(onDismiss) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         // When bit 0x1000 of $changed is set, onCommand is checked with composer.i instead of
         // composer.g.
         $dirty |= (($changed & 0x1000) == 0 ? composer.g(onCommand) : composer.i(onCommand)) ? 2048 : 1024;
      }

      // 0x493 keeps bit 0 and the low bit of each group, so the second argument is false only when
      // every group holds its lower code and bit 0 is clear. Example: 2|16|128|1024 = 1170 gives
      // false, while a sheetType code of 4 gives 1168 and therefore true.
      if (composer.T($dirty & 1, ($dirty & 0x493) != 1170)) {
         // A null sheetType still opens and closes a group with composer.q(false) but composes no
         // sheet at all. The two different c0 keys keep the null and non-null branches apart.
         if (sheetType == null) {
            composer.c0(179531105);
            composer.q(false);
         } else {
            composer.c0(179531106);
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                  z2.d_2.d(-1897743499, new ScreenContentLambda(onDismiss, sheetController, sheetType, onCommand, 20), composer),
                  composer, 384, 3);
            composer.q(false);
         }
      } else {
         composer.W();
      }

      RecomposeScopeImpl scope = composer.u();
      if (scope != null) {
         // Reached on both the composed and the skipped path. It stores a ScreenLambda with the
         // same arguments and the caller's unmodified $changed, so the restart re-enters through
         // ServiceBottomSheet.
         scope.d = new ScreenLambda(sheetType, sheetController, onDismiss, onCommand, $changed, 13);
      }
   }

   /**
    * Seven parameters take seven 3-bit groups, from 0x6 for title through 0x180000 for onCommand.
    * Bit 0x200000 switches the onCommand check from composer.g to composer.i.
    */
   private static final void PageContentBottomSheet(String title, vh.d_2 page, String buttonText, boolean isButtonEnabled,
         Function0 onButtonClick, Function0 onClose, xd.a_2 onCommand, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.e0(1031139312);
      int partialDirty;
      if (($changed & 6) == 0) {
         partialDirty = (composer.g(title) ? 4 : 2) | $changed;
      } else {
         partialDirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         partialDirty |= composer.i(page) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         partialDirty |= composer.g(buttonText) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         partialDirty |= composer.h(isButtonEnabled) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         partialDirty |= composer.i(onButtonClick) ? 16384 : 8192;
      }

      if ((0x30000 & $changed) == 0) {
         partialDirty |= composer.i(onClose) ? 131072 : 65536;
      }

      int $dirty = ($changed & 0x180000) == 0
            ? partialDirty | (((0x200000 & $changed) == 0 ? composer.g(onCommand) : composer.i(onCommand)) ? 1048576 : 524288)
            : partialDirty;
      // 0x92493 is bit 0 plus the low bit of all seven groups, and 599186 is that mask without bit
      // 0. The body is composed unless every parameter reports its lower code.
      if (composer.T($dirty & 1, ($dirty & 0x92493) != 599186)) {
         g3.o_2 companion = g3.o_2.b;
         r_2 columnModifier = k2.f(companion, 1.0F);
         y_2 columnPolicy = x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
         int columnKeyHash = Long.hashCode(composer.T);
         z2.h_2 columnLocals = composer.m();
         r_2 materializedColumn = g3.a_2.c(columnModifier, composer);
         f4.h_2.c.getClass();
         f4.f_2 nodeFactory = f4.g_2.b;
         // Each of the three nested layouts (column, header row, content box) repeats this
         // sequence: create or reuse the node, then apply the measure policy, locals, key hash and
         // modifier. Each is closed by the composer.q(true) that follows its children.
         composer.g0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.q0();
         }

         f4.e_2 setMeasurePolicy = f4.g_2.f;
         p_2.B(columnPolicy, composer, setMeasurePolicy);
         f4.e_2 setLocals = f4.g_2.e;
         p_2.B(columnLocals, composer, setLocals);
         Integer columnKey = columnKeyHash;
         f4.e_2 setKeyHash = f4.g_2.g;
         p_2.v(composer, columnKey, setKeyHash);
         f4.d_2 applyKeyHash = f4.g_2.h;
         p_2.y(composer, applyKeyHash);
         f4.e_2 setModifier = f4.g_2.d;
         p_2.B(materializedColumn, composer, setModifier);

         // Header row: title and close button
         r_2 headerBase = k2.f(companion, 1.0F);
         float headerPaddingStart = SpacesKt.getPADDING_L();
         float headerPaddingEnd = SpacesKt.getPADDING_S();
         r_2 headerModifier = j1.e_2.I(headerBase, headerPaddingStart, SpacesKt.getPADDING_M(), headerPaddingEnd, SpacesKt.getPADDING_M());
         f2 rowPolicy = d2_2.a(j1.k_2.g, g3.c.W, composer, 54);
         int rowKeyHash = Long.hashCode(composer.T);
         z2.h_2 rowLocals = composer.m();
         r_2 materializedRow = g3.a_2.c(headerModifier, composer);
         composer.g0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.q0();
         }

         p_2.B(rowPolicy, composer, setMeasurePolicy);
         p_2.B(rowLocals, composer, setLocals);
         w_2.x(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
         p_2.B(materializedRow, composer, setModifier);
         r0_2 titleStyle = ((ab_2) composer.k(bb_2.a)).g;
         a0_2 titleWeight = a0_2.V;
         long titleColor = ACMAThemeKt.colorScheme(composer, 0).getMaterial().q;
         double weight = 1.0F;
         if (!(weight > 0.0)) {
            k1.a_2.a("invalid weight; must be greater than zero");
         }

         // $dirty & 0xe passes title's own bit group through as the first-parameter bits of the
         // text call.
         j9_2.b(title, new k1_2(1.0F, true), titleColor, 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
               composer, $dirty & 0xe | 0x180000, 0, 131000);
         int shiftedDirty;
         t_2.k(onClose, companion, false, null, null,
               ComposableSingletons$ServiceBottomSheetKt.INSTANCE.getLambda$1978300536$library(), composer,
               (shiftedDirty = $dirty >> 15) & 0xe | 0x180030, 60);
         // Closes the header row, so the content box becomes the next child of the column.
         composer.q(true);

         // Page content filling the remaining height
         r_2 contentBase = k2.f(companion, 1.0F);
         if (!(weight > 0.0)) {
            k1.a_2.a("invalid weight; must be greater than zero");
         }

         r_2 contentModifier = contentBase.f(new k1_2(1.0F, true));
         t0_2 boxPolicy = q_2.d(g3.c.a, false);
         int boxKeyHash = Long.hashCode(composer.T);
         z2.h_2 boxLocals = composer.m();
         r_2 materializedBox = g3.a_2.c(contentModifier, composer);
         composer.g0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.q0();
         }

         p_2.B(boxPolicy, composer, setMeasurePolicy);
         p_2.B(boxLocals, composer, setLocals);
         w_2.x(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
         p_2.B(materializedBox, composer, setModifier);
         // A fresh list state is created here, so the page's scroll position belongs to this sheet
         // composition.
         z_2 listState = c0.a(0, 0, 3, composer);
         int pageDirty = $dirty >> 3;
         // pageDirty & 0xe carries page's original group (0x70). shiftedDirty & 0x70 carries
         // onCommand's group (0x380000 shifted by 15), matching PageUI's first two parameters.
         PageUIKt.PageUI(page, onCommand, listState, null, composer, pageDirty & 0xe | shiftedDirty & 0x70, 8);
         // Closes the content box. The button that follows is laid out below the weighted content,
         // not inside it.
         composer.q(true);

         // Action button
         r_2 buttonBase = k2.j(k2.f(companion, 1.0F), SpacesKt.getBUTTON_HEIGHT(), 0.0F, 2);
         float buttonPaddingStart = SpacesKt.getPADDING_L();
         float buttonPaddingEnd = SpacesKt.getPADDING_L();
         float buttonPaddingBottom = SpacesKt.getPADDING_M();
         r_2 buttonModifier = j1.e_2.I(buttonBase, buttonPaddingStart, SpacesKt.getPADDING_M(), buttonPaddingEnd, buttonPaddingBottom);
         y1_2 defaultContentPadding = i0_2.a;
         h0_2 buttonColors = i0_2.a(ACMAThemeKt.colorScheme(composer, 0).getPrimaryFixed_0d7_KjU(),
               ACMAThemeKt.colorScheme(composer, 0).getOnPrimaryFixed_0d7_KjU(), 0L, 0L, composer, 12);
         float contentPaddingStart = SpacesKt.getPADDING_L();
         float contentPaddingTop = SpacesKt.getPADDING_M();
         float contentPaddingEnd = SpacesKt.getPADDING_L();
         float contentPaddingBottom = SpacesKt.getPADDING_M();
         y1_2 buttonContentPadding = new y1_2(contentPaddingStart, contentPaddingTop, contentPaddingEnd, contentPaddingBottom);
         r1.e_2 buttonShape = r1.f_2.a(SpacesKt.getPADDING_XL());
         // The click handler is rebuilt only when onClose or onButtonClick carries its higher code
         // (131072 or 16384), or when the stored value equals r2.k_2.a. Otherwise the object read
         // from the composer is reused.
         int clickChanged = (($dirty & 0x70000) == 131072 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : 0);
         Object clickAction = composer.Q();
         if (clickChanged != 0 || clickAction == r2.k_2.a) {
            clickAction = new ButtonClickLambda(onButtonClick, onClose, 0);
            composer.n0(clickAction);
         }

         t_2.d((Function0) clickAction, buttonModifier, isButtonEnabled, buttonShape, buttonColors, null, null, buttonContentPadding,
               null, z2.d_2.d(-349765686, new ButtonLayoutLambda(4, buttonText), composer), composer,
               pageDirty & 0x380 | 0x30c00000, 352);
         // Closes the outer column that was opened before the header row.
         composer.q(true);
      } else {
         composer.W();
      }

      RecomposeScopeImpl scope = composer.u();
      if (scope != null) {
         // The restart lambda captures every argument plus the original $changed, and it is set
         // even when the body was skipped.
         scope.d = new LogEventsContentLambda(title, page, buttonText, isButtonEnabled, onButtonClick, onClose, onCommand, $changed);
      }
   }

   /**
    * Runs the page's own action first and only then the close callback, so the action still runs
    * while the sheet is open.
    */
   private static final Unit PageContentBottomSheet$lambda$0$2$0(Function0 onButtonClick, Function0 onClose) {
      onButtonClick.invoke();
      onClose.invoke();
      return Unit.a;
   }

   private static final Unit PageContentBottomSheet$lambda$0$3(String buttonText, g2 rowScope, Composer $composer, int $changed) {
      rowScope.getClass();
      // The label is composed unless bit 4 is set and bit 0 is clear in $changed. Both the weight
      // and the text style come from the typography's m entry.
      boolean shouldCompose = ($changed & 0x11) != 16;
      int forceFlag = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.T(forceFlag, shouldCompose)) {
         p2_2 typographyLocal = bb_2.a;
         j9_2.b(buttonText, null, 0L, ((ab_2) composer.k(typographyLocal)).m.a.b, null, null, null, 0L, null, 0L, 0, false, 0, 0,
               ((ab_2) composer.k(typographyLocal)).m, composer, 0, 0, 131054);
      } else {
         composer.W();
      }

      return Unit.a;
   }

   private static final Unit PageContentBottomSheet$lambda$1(String title, vh.d_2 page, String buttonText, boolean isButtonEnabled,
         Function0 onButtonClick, Function0 onClose, xd.a_2 onCommand, int $changed, Composer $composer, int $force) {
      // Re-enters PageContentBottomSheet with bit 0 of the stored $changed forced on and passed
      // through p_2.D. $force is not read.
      PageContentBottomSheet(title, page, buttonText, isButtonEnabled, onButtonClick, onClose, onCommand, $composer, p_2.D($changed | 1));
      return Unit.a;
   }

   private static final Unit ServiceBottomSheet$lambda$0$0(Function0 onDismiss, u7_2 sheetController, ServiceBottomSheetType sheetType,
         xd.a_2 onCommand, Composer $composer, int $changed) {
      // With only two low bits checked, a value of exactly 2 in those bits with bit 0 clear leaves
      // composition to the else branch.
      boolean shouldCompose = ($changed & 3) != 2;
      int forceFlag = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.T(forceFlag, shouldCompose)) {
         long containerColor = ACMAThemeKt.colorScheme(composer, 0).getMaterial().p;
         // The sheet uses the material p colour as its container colour and the shared modal-sheet
         // modifier. The dismiss callback is passed as the first argument.
         p5_2.a(onDismiss, ModifiersKt.getModalBottomSheetStyle(), sheetController, 0.0F, false, null, containerColor, 0L, 0.0F, 0L, null,
               new SheetDismissLambda(20), null,
               z2.d_2.d(-482375213, new ScreenSlotLambda(sheetType, onDismiss, onCommand, 14), composer), composer, 48, 6072);
      } else {
         composer.W();
      }

      return Unit.a;
   }

   private static final w2_2 ServiceBottomSheet$lambda$0$0$0(Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      // Every c0 call here is matched by a composer.q(false) before the value is returned: one
      // inner group per platform branch plus the outer group. An early return would leave a group
      // open.
      composer.c0(-495193697);
      w2_2 insets;
      // iOS gets no extra insets; other platforms use the default sheet insets
      if (ACMATheme_androidKt.getPlatform() == Platform.IOS) {
         composer.c0(897293273);
         composer.q(false);
         insets = j1.e_2.i(SpacesKt.getPADDING_NONE(), 0.0F, 0.0F, 14);
      } else {
         composer.c0(897372819);
         n2.w_2 sheetDefaults = n2.w_2.a;
         // The default insets are read inside the platform group, before that group is closed.
         insets = n2.w_2.b(composer);
         composer.q(false);
      }

      composer.q(false);
      return insets;
   }

   private static final Unit ServiceBottomSheet$lambda$0$0$1(ServiceBottomSheetType sheetType, Function0 onDismiss, xd.a_2 onCommand,
         j1.z_2 columnScope, Composer $composer, int $changed) {
      columnScope.getClass();
      boolean shouldCompose = ($changed & 0x11) != 16;
      int forceFlag = $changed & 1;
      ComposerImpl composer = (ComposerImpl) $composer;
      if (composer.T(forceFlag, shouldCompose)) {
         // Only PageContent is handled. Any other variant throws the value returned by w_2.t, so a
         // new ServiceBottomSheetType variant needs its own branch here.
         if (!(sheetType instanceof ServiceBottomSheetType.PageContent)) {
            throw w_2.t(composer, 293889448, false);
         }

         composer.c0(520709815);
         ServiceBottomSheetType.PageContent page = (ServiceBottomSheetType.PageContent) sheetType;
         // The sheet's dismiss callback doubles as the page's close action, so the close button
         // and the action button both dismiss the sheet. The 0 passes no precomputed bits, so
         // every parameter is checked.
         PageContentBottomSheet(page.getTitle(), page.getPage(), page.getButtonText(), page.isButtonEnabled(), page.getOnButtonClick(),
               onDismiss, onCommand, composer, 0);
         composer.q(false);
      } else {
         composer.W();
      }

      return Unit.a;
   }

   private static final Unit ServiceBottomSheet$lambda$1(ServiceBottomSheetType sheetType, u7_2 sheetController, Function0 onDismiss,
         xd.a_2 onCommand, int $changed, Composer $composer, int $force) {
      // Same restart pattern as PageContentBottomSheet: bit 0 is set on the stored $changed, and
      // $force is ignored.
      ServiceBottomSheet(sheetType, sheetController, onDismiss, onCommand, $composer, p_2.D($changed | 1));
      return Unit.a;
   }

   /**
    * Forwards to the private button-label body, keeping its argument order.
    */
   public static Unit pageContentButtonLabel(String buttonText, g2 rowScope, Composer $composer, int $changed) {
      return PageContentBottomSheet$lambda$0$3(buttonText, rowScope, $composer, $changed);
   }

   /**
    * Note that the argument order here puts onDismiss before sheetController, unlike
    * ServiceBottomSheet itself.
    */
   public static Unit modalBottomSheet(Function0 onDismiss, u7_2 sheetController, ServiceBottomSheetType sheetType, xd.a_2 onCommand,
         Composer $composer, int $changed) {
      return ServiceBottomSheet$lambda$0$0(onDismiss, sheetController, sheetType, onCommand, $composer, $changed);
   }

   /**
    * Forwards to the click body, which calls onButtonClick before onClose.
    */
   public static Unit pageContentButtonClick(Function0 onButtonClick, Function0 onClose) {
      return PageContentBottomSheet$lambda$0$2$0(onButtonClick, onClose);
   }

   /**
    * Forwards to the content body, which throws for any sheet type other than PageContent.
    */
   public static Unit bottomSheetContent(ServiceBottomSheetType sheetType, Function0 onDismiss, xd.a_2 onCommand, j1.z_2 columnScope,
         Composer $composer, int $changed) {
      return ServiceBottomSheet$lambda$0$0$1(sheetType, onDismiss, onCommand, columnScope, $composer, $changed);
   }

   /**
    * Restart entry for PageContentBottomSheet. It takes the stored $changed ahead of the composer.
    */
   public static Unit pageContentBottomSheetRestart(String title, vh.d_2 page, String buttonText, boolean isButtonEnabled,
         Function0 onButtonClick, Function0 onClose, xd.a_2 onCommand, int $changed, Composer $composer, int $force) {
      return PageContentBottomSheet$lambda$1(title, page, buttonText, isButtonEnabled, onButtonClick, onClose, onCommand, $changed,
            $composer, $force);
   }

   /**
    * Restart entry for ServiceBottomSheet, with the same argument order as its restart body.
    */
   public static Unit serviceBottomSheetRestart(ServiceBottomSheetType sheetType, u7_2 sheetController, Function0 onDismiss,
         xd.a_2 onCommand, int $changed, Composer $composer, int $force) {
      return ServiceBottomSheet$lambda$1(sheetType, sheetController, onDismiss, onCommand, $changed, $composer, $force);
   }

   /**
    * Returns the platform-dependent sheet insets: PADDING_NONE on iOS, the n2.w_2 defaults
    * elsewhere.
    */
   public static w2_2 bottomSheetWindowInsets(Composer $composer, int $changed) {
      return ServiceBottomSheet$lambda$0$0$0($composer, $changed);
   }
}
