/*
 * Draws a full-screen error page for an ErrorPage value: an image picked by the error type, the
 * title, the description and, when action text is present, a button that is given the retry
 * action. ErrorPageUI decodes its change and default flags, fills in a remembered retry action
 * when none was passed, and hands the page and action to the app theme as content. Each private
 * body first checks its flag word and then either emits its part or skips it, reusing the earlier
 * output. The composer is the only state these methods share, and the public access$ methods
 * forward their arguments unchanged to the private bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.WidgetContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostDialogLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage;
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Drawable0_commonMainKt;
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res;

import b5.SemanticsRole;

import d1.BackgroundKt;
import d1.CommonUtils;

import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;
import f4.ComposeUiNodeSetter;
import f4.ComposeUiNodeSetterBlock;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;

import is.Unit;

import j1.Arrangement;
import j1.ButtonContentScope;
import j1.ColumnKt;
import j1.MeasurePolicyColumn;
import j1.ModifierExtensions;
import j1.SizeKt;

import app.composable.ButtonLayout;
import app.composable.CardTheme;
import app.composable.SurfaceKt;
import app.composable.TextKt;
import app.composable.ThemeColorsKt;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;

import schema.TextStyle;

import r1.CornerShapes;

import r2.Composer;
import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.CompositionKey;
import r2.ScopeUpdateScope;

import app.signin4.Logger2;

import xs.VoidAction;

import z2.ComposableLambdaKt;
import z2.ComposerSlot;

public final class ErrorPageUIKt {
   public static final void ErrorPageUI(final ErrorPage page, VoidAction retryAction, Composer composer, int changed, int defaults) {
      // getClass() throws NullPointerException at once when page is null.
      page.getClass();
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1233030776);
      int dirty;
      // Bits 1-2 (mask 6) describe the page; when the caller leaves them at zero, the composer
      // compares the page itself, giving 4 when it changed and 2 when it is the same, and the
      // caller's other bits are then merged in.
      if ((changed & 6) == 0) {
         if (composerImpl.changed(page)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      // Bit 1 of defaults means retryAction was omitted, so bits 4-5 are set to 48 and the
      // parameter is not compared, because its value comes from the remembered default; otherwise
      // it gets 32 for a new instance or 16 for the same one.
      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         if (composerImpl.changedInstance(retryAction)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // Mask 19 keeps bit 0 plus the "same" bit of each parameter, and it equals 18 only when both
      // parameters were reported unchanged and bit 0 is clear. Example: same page and same action
      // give 2|16 = 18, so the body may be skipped; a new page gives 4|16, and 4|16 & 19 = 16, so
      // it runs.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         if ((defaults & 2) != 0) {
            // No retry action given: use a remembered default one
            Object remembered = composerImpl.rememberedValue();
            // EMPTY marks a slot with nothing stored yet, so the default action is created only on
            // the first pass and the same instance is returned on every later pass.
            if (remembered == ComposerEmpty2.EMPTY) {
               remembered = new ComponentDefaultsProvider(2);
               composerImpl.updateRememberedValue(remembered);
            }

            retryAction = (VoidAction)remembered;
         }

         // The theme content is a remembered lambda that captures the page and the retry action
         // actually in use, which may be the default.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableLambdaKt.rememberComposableLambda(2034373198, new ErrorPageLambda(page, retryAction, 0), composerImpl), composerImpl, 384, 3);
      } else {
         // No input changed and no run was forced, so the earlier output is kept.
         composerImpl.skipToGroupEnd();
      }

      // Taken after the default may have replaced the argument, so the restart block captures the
      // action that was really used.
      VoidAction finalRetryAction = retryAction;
      // A null scope means no restart block is needed; otherwise the block keeps the page, that
      // action and the caller's original flags for a later re-run.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new WidgetContentLambda(page, finalRetryAction, changed, defaults, 14);
      }

   }

   /**
    * Returns Unit and does nothing; it is reached through access$noOp.
    */
   private static final Unit noOpBody() {
      return Unit.INSTANCE;
   }

   private static final Unit ErrorPageSurfaceBody(ErrorPage content, VoidAction retryAction, Composer $composer, int $changed) {
      // ($changed & 3) != 2 holds when bit 0 forces a run or when bit 1 does not report the inputs
      // as unchanged; only then is the body emitted.
      boolean shouldRun = ($changed & 3) != 2;
      int changedBit = $changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)$composer;
      if (composerImpl.shouldExecute(changedBit, shouldRun)) {
         // The surface fills all the available space in the platform surface color, and its
         // content lambda receives the same page and retry action.
         SurfaceKt.Surface(SizeKt.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F), null, ACMAThemeKt.platformSurfaceColor(composerImpl, 0), 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(-1614510829, new ErrorPageLambda(content, retryAction, 1), composerImpl), composerImpl, 12582918, 122);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit ErrorPageContentBody(ErrorPage content, VoidAction retryAction, Composer $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int changedBit = $changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)$composer;
      if (composerImpl.shouldExecute(changedBit, shouldRun)) {
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         // The outer column fills the screen and also scrolls vertically, so content taller than
         // the screen stays reachable.
         Modifier scrollModifier = BackgroundKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F), BackgroundKt.rememberScrollState(0, composerImpl, 1), true);
         // Outer scrollable column, centered
         MeasurePolicyColumn columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composerImpl, 54);
         // Node setup has to keep this order: read the key hash, the locals and the materialized
         // modifier, start a reusable node, create it while inserting or reuse it otherwise, then
         // set the measure policy, locals, key hash and modifier before any child is emitted.
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         ComposerSlot localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(scrollModifier, composerImpl);
         ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.Constructor;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         ComposeUiNodeSetterBlock setMeasurePolicy = ComposeUiNodeConstants.SetMeasurePolicy;
         ComposerKt.set(columnPolicy, composerImpl, setMeasurePolicy);
         ComposeUiNodeSetterBlock setLocals = ComposeUiNodeConstants.SetResolvedCompositionLocals;
         ComposerKt.set(localMap, composerImpl, setLocals);
         Integer keyHashValue = keyHash;
         ComposeUiNodeSetterBlock setKeyHash = ComposeUiNodeConstants.SetCompositeKeyHash;
         ComposerKt.updateCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
         ComposeUiNodeSetter applyOnReuse = ComposeUiNodeConstants.ApplyOnDeferredReuse;
         ComposerKt.init(composerImpl, applyOnReuse);
         ComposeUiNodeSetterBlock setModifier = ComposeUiNodeConstants.SetModifier;
         ComposerKt.set(materializedModifier, composerImpl, setModifier);
         // Only the last padding value is non-zero, which puts PADDING_XXXL of space after the
         // image.
         Modifier imageModifier = ModifierExtensions.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, SpacesKt.getPADDING_XXXL(), 7);
         // The drawable comes from getImageId for the page's error type, and the page title is
         // passed as the image's second argument.
         BackgroundKt.Image(ImageResourcesKt.painterResource(getImageId(content.getType()), composerImpl, 0), content.getTitle(), imageModifier, null, null, 0.0F, null, composerImpl, 392, 120);
         // Inner column holding the texts and the action button
         MeasurePolicyColumn textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 48);
         int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         ComposerSlot textLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier textMaterializedModifier = ComposedModifierKt.materializeModifier(modifier, composerImpl);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         ComposerKt.set(textColumnPolicy, composerImpl, setMeasurePolicy);
         ComposerKt.set(textLocalMap, composerImpl, setLocals);
         // This one call takes the key-hash setter and the reuse hook that the outer node passed
         // to two separate calls.
         CommonUtils.applyCompositeKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, applyOnReuse);
         ComposerKt.set(textMaterializedModifier, composerImpl, setModifier);
         // Both texts read their styles from the same theme local, titleStyle for the title and
         // bodyStyle for the description, and each gets PADDING_L as its only non-zero padding
         // value.
         CompositionKey themeKey = ThemeColorsKt.LocalThemeColors;
         TextStyle titleStyle = ((CardTheme)composerImpl.consume(themeKey)).titleStyle;
         TextKt.Text(content.getTitle(), ModifierExtensions.paddingDefault(modifier, 0.0F, SpacesKt.getPADDING_L(), 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L, new SemanticsRole(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 130044);
         TextStyle descriptionStyle = ((CardTheme)composerImpl.consume(themeKey)).bodyStyle;
         TextKt.Text(content.getDescription(), ModifierExtensions.paddingDefault(modifier, 0.0F, SpacesKt.getPADDING_L(), 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L, new SemanticsRole(3), 0L, 0, false, 0, 0, descriptionStyle, composerImpl, 48, 0, 130044);
         String actionText = content.getActionText();
         // The two branches use group keys one apart, so switching between "no action" and
         // "action" replaces the group instead of mixing the two. The null branch still opens and
         // closes an empty group to keep the structure balanced.
         if (actionText == null) {
            composerImpl.startReplaceGroup(-840274145);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(-840274144);
            ModifierExtensions.Spacer(ModifierExtensions.paddingDefault(modifier, 0.0F, SpacesKt.getPADDING_L(), 0.0F, 0.0F, 13), composerImpl);
            // A spacer comes before the button, and the button content is built from the retry
            // action and the action text inside the filled-button theme.
            ACMAThemeKt.ACMAFilledButtonTheme(ComposableLambdaKt.rememberComposableLambda(-109440595, new CostDialogLambda(retryAction, actionText, 4), composerImpl), composerImpl, 6);
            composerImpl.end(false);
         }

         // The first end closes the inner column node and the second closes the outer one; both
         // are needed to balance the two startReusableNode calls.
         composerImpl.end(true);
         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit ActionButtonBody(VoidAction retryAction, String actionText, Composer $composer, int $changed) {
      boolean shouldRun = ($changed & 3) != 2;
      int changedBit = $changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)$composer;
      if (composerImpl.shouldExecute(changedBit, shouldRun)) {
         // retryAction is passed as the button's first argument, the corners use the
         // rounded-button size, and the content lambda carries the action text.
         ButtonLayout.Button(retryAction, null, false, CornerShapes.roundedCornerShape(SpacesKt.getROUNDED_BUTTON_CORNER_SIZE()), null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1942229603, new UiPanelLambda(3, actionText), composerImpl), composerImpl, 805306368, 502);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Draws textContent with PADDING_M padding and the theme's labelStyle; the getClass() call
    * makes a null receiver scope throw.
    */
   private static final Unit ErrorTextBody(final String textContent, ButtonContentScope $this$ErrorText, Composer $composer, int $changed) {
      $this$ErrorText.getClass();
      // Mask 17 tests bit 0 and bit 4, so the text is skipped only when bit 4 is set and bit 0 is
      // clear.
      boolean shouldRun = ($changed & 17) != 16;
      int changedBit = $changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)$composer;
      if (composerImpl.shouldExecute(changedBit, shouldRun)) {
         TextKt.Text(textContent, ModifierExtensions.padding(ModifierCompanion.INSTANCE, SpacesKt.getPADDING_M()), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((CardTheme)composerImpl.consume(ThemeColorsKt.LocalThemeColors)).labelStyle, composerImpl, 48, 0, 131068);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit ErrorPageUIUpdateBody(ErrorPage content, VoidAction retryAction, int $changed, int $default, Composer $composer, int $changed1) {
      // OR-ing in 1 sets the force bit, so this re-run emits the page even when the other flags
      // report no change.
      ErrorPageUI(content, retryAction, $composer, ComposerKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Forwards its arguments unchanged; access$ActionButton below takes the action text first and
    * swaps the two arguments into the body's order.
    */
   public static Unit access$ErrorPageSurface(ErrorPage content, VoidAction retryAction, Composer composer, int changed) {
      return ErrorPageSurfaceBody(content, retryAction, composer, changed);
   }

   public static Unit access$noOp() {
      return noOpBody();
   }

   public static Unit access$ErrorPageUIUpdate(ErrorPage content, VoidAction retryAction, int changed, int defaults, Composer composer, int changed1) {
      return ErrorPageUIUpdateBody(content, retryAction, changed, defaults, composer, changed1);
   }

   public static Unit access$ActionButton(String actionText, VoidAction retryAction, Composer composer, int changed) {
      return ActionButtonBody(retryAction, actionText, composer, changed);
   }

   public static Unit access$ErrorPageContent(ErrorPage content, VoidAction retryAction, Composer composer, int changed) {
      return ErrorPageContentBody(content, retryAction, composer, changed);
   }

   public static Unit access$ErrorText(String textContent, ButtonContentScope scope, Composer composer, int changed) {
      return ErrorTextBody(textContent, scope, composer, changed);
   }

   /**
    * Client and Server share the settings icon, while Timeout and NetworkError each get their own
    * drawable; a null errorType throws at the getClass() call.
    */
   public static final DrawableResource getImageId(ErrorType errorType) {
      errorType.getClass();
      DrawableResource imageId;
      switch (errorType) {
         case Client:
         case Server:
            imageId = Drawable0_commonMainKt.getIc_settings(Res.drawable.INSTANCE);
            break;
         case Timeout:
            imageId = Drawable0_commonMainKt.getIc_timeout(Res.drawable.INSTANCE);
            break;
         case NetworkError:
            imageId = Drawable0_commonMainKt.getIc_loss_of_network_connection(Res.drawable.INSTANCE);
            break;
         default:
            // Reached only for a value outside the four listed cases; if the call returns, the
            // result is null.
            Logger2.noWhenBranchMatched();
            imageId = null;
      }

      return imageId;
   }
}
