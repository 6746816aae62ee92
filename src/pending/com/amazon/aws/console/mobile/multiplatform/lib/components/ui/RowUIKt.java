/*
 * Renders one list row inside the ACMA theme and builds the text that is spoken for it. RowUI
 * resolves omitted parameters and passes rowData, onAction and modifier to a content lambda inside
 * AcmaTheme. rowSurfaceBody caches a click callback and hands it to a surface call along with the
 * content lambda. onRowClickBody holds the click dispatch logic. rowContentBody lays out an
 * optional slate colour bar, title, accessory text and icon, then optional subtitle and
 * description lines. The row subtype (RowComponent, RowDescriptiveComponent, RowSlateComponent,
 * StatusComponent) decides the image, title truncation and accessory colour.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.notifications.ui.ScreenContentLambda2;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsIconUtil;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusComponent;
import com.amazon.aws.miroza.ActionDispatchKt;

import app.actions2.c1_2;

import j1.h2;
import j1.s0_2;

import java.util.List;

import app.composable.a4_2;
import app.composable.j9_2;
import app.composable.n8_2;

import app.action.ChainedAction;

import app.list.ComponentTarget;
import app.list.ListItem;

public final class RowUIKt {
   /**
    * $changed carries per-parameter bits from the caller, and $default marks omitted parameters:
    * bit 2 for onAction and bit 4 for modifier. Both are folded into $dirty, which then decides
    * whether the body runs. When u() returns a scope, a restart lambda is stored on it with the
    * original $changed and $default, not with $dirty.
    */
   public static final void RowUI(ListItem rowData, ActionDispatchKt onAction, g3.r_2 modifier, r2.l composer, int $changed, int $default) {
      r2.o_2 composerImpl = (r2.o_2) composer;
      composerImpl.e0(718248306);
      int $dirty;
      // Bits 6 of $changed belong to rowData. When both are clear, the result of
      // composerImpl.g(rowData) sets 4 in $dirty if true and 2 if false.
      if (($changed & 6) == 0) {
         $dirty = (composerImpl.g(rowData) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // An omitted onAction sets both of its bits (48), so no check is made. Otherwise bit 64 of
      // $changed picks i instead of g for the check, and the result sets 32 if true or 16 if
      // false.
      int onActionDefault = $default & 2;
      if (onActionDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= (($changed & 64) == 0 ? composerImpl.g(onAction) : composerImpl.i(onAction)) ? 32 : 16;
      }

      // Modifier follows the same scheme with mask 384: an omitted modifier sets both bits, else
      // g(modifier) sets 256 if true or 128 if false.
      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composerImpl.g(modifier) ? 256 : 128;
      }

      // 147 masks bit 1 plus the lower bit of each parameter slot (2, 16, 128). Example: $dirty
      // 146 means every slot took its lower bit and bit 1 is clear, so the second argument is
      // false. With 148 (4|16|128), the mask gives 144, so the argument is true.
      if (composerImpl.T($dirty & 1, ($dirty & 147) != 146)) {
         // Defaults are applied only on this path. An omitted onAction becomes null, which turns
         // every click into a no-op in onRowClickBody, and an omitted modifier becomes g3.o_2.b.
         if (onActionDefault != 0) {
            onAction = null;
         }

         if (modifierDefault != 0) {
            modifier = g3.o_2.b;
         }

         // The lambda captures the resolved onAction and modifier, so the themed content never
         // sees the raw omitted arguments.
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, z2.d_2.d(718332140, new ScreenContentLambda2(rowData, onAction, modifier, 9), composerImpl), composerImpl, 384, 3);
      } else {
         composerImpl.W();
      }

      // These locals hold the possibly defaulted values for the restart lambda, while $changed and
      // $default are passed on in their original form.
      ActionDispatchKt finalOnAction = onAction;
      g3.r_2 finalModifier = modifier;
      // u() may return null, and in that case no restart lambda is stored.
      r2.j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new ComposableRestartLambda(rowData, finalOnAction, finalModifier, $changed, $default, 0);
      }

   }

   /**
    * Unless the check on $changed (bit 1, and the low two bits not equal to 2) leads to W(), this
    * builds a full-width modifier from g3.o_2.b and rowData.getId() and gets a cached click
    * callback. It then passes the material colour p and the content lambda to n8_2.a.
    */
   private static final is.z_2 rowSurfaceBody(ListItem rowData, ActionDispatchKt onAction, g3.r_2 modifier, r2.l composer, int $changed) {
      r2.o_2 composerImpl = (r2.o_2) composer;
      if (composerImpl.T($changed & 1, ($changed & 3) != 2)) {
         g3.r_2 baseModifier = g4.h0_2.z(j1.k2.f(g3.o_2.b, 1.0F), rowData.getId());
         boolean enabled = rowData.isEnabled();
         // A non-short-circuit OR makes both checks run on every pass. The callback is rebuilt
         // when either check is true or when Q() returns r2.k_2.a, and the new instance goes to
         // n0.
         boolean invalid = composerImpl.g(rowData) | composerImpl.i(onAction);
         Object onClick = composerImpl.Q();
         if (invalid || onClick == r2.k_2.a) {
            onClick = new ComponentThunk(11, rowData, onAction);
            composerImpl.n0(onClick);
         }

         // rowData.isEnabled() and the callback go into the same call on baseModifier. The
         // caller's modifier is passed only to the UiComponentLambda content, not to the surface.
         n8_2.a(d1.p_2.m(baseModifier, enabled, null, null, (xs.a_2) onClick, 14), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, 0L, 0.0F, 0.0F, null, z2.d_2.d(1181184263, new UiComponentLambda(4, modifier, rowData), composerImpl), composerImpl, 12582912, 122);
      } else {
         composerImpl.W();
      }

      return is.z_2.a;
   }

   /**
    * Both dispatches can fire on one click, always target first. A row with both a target and an
    * action calls onTargetSelected, then onActionTriggered with the action, the row id and the row
    * itself. A null onAction makes the click do nothing at all.
    */
   private static final is.z_2 onRowClickBody(ListItem rowData, ActionDispatchKt onAction) {
      ComponentTarget target = rowData.getTarget();
      if (target != null && onAction != null) {
         onAction.onTargetSelected(target);
      }

      ChainedAction action = rowData.getAction();
      if (action != null && onAction != null) {
         onAction.onActionTriggered(action, rowData.getId(), rowData);
      }

      return is.z_2.a;
   }

   /**
    * The outer node uses PADDING_S spacing and holds a first line (slate bar, title, accessory,
    * icon), followed by optional subtitle and description lines. Each node follows the same steps:
    * compute policy, key hash, local map and modifier, call g0, call l(mainColumnFactory) when S
    * is true or q0() otherwise, then apply the four setters. Each optional part calls c0 with its
    * own key and then q(false) whether the part is present or absent, so both cases make matching
    * calls.
    */
   private static final is.z_2 rowContentBody(g3.r_2 modifier, ListItem rowData, r2.l composer, int $changed) {
      g3.h_2 endAlignment = g3.c.g0;
      r2.o_2 composerImpl = (r2.o_2) composer;
      if (composerImpl.T($changed & 1, ($changed & 3) != 2)) {
         g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(modifier, 1.0F), SpacesKt.getPADDING_L());
         // The semantics block depends only on rowData. It is rebuilt when g(rowData) is true or
         // Q() returns r2.k_2.a, then stored with n0.
         boolean invalid = composerImpl.g(rowData);
         Object semanticsBlock = composerImpl.Q();
         if (invalid || semanticsBlock == r2.k_2.a) {
            semanticsBlock = new SelectionCallbackLambda(3, rowData);
            composerImpl.n0(semanticsBlock);
         }

         g3.r_2 clickableModifier = n4.q_2.b(paddedModifier, false, (xs.l) semanticsBlock);
         s0_2 arrangement = j1.k_2.a;
         j1.y_2 mainColumnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_S()), g3.c.Y, composerImpl, 6);
         int mainColumnCompositeKeyHash = Long.hashCode(composerImpl.T);
         z2.h_2 mainColumnCurrent = composerImpl.m();
         g3.r_2 mainColumnModifier = g3.a_2.c(clickableModifier, composerImpl);
         f4.h_2.c.getClass();
         f4.f_2 mainColumnFactory = f4.g_2.b;
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.l(mainColumnFactory);
         } else {
            composerImpl.q0();
         }

         // The same four setters, nodeUpdater and mainColumnFactory are reused for every nested
         // node below, always in the order policy, local map, key hash, modifier.
         f4.e_2 measurePolicySetter = f4.g_2.f;
         r2.p_2.B(mainColumnPolicy, composerImpl, measurePolicySetter);
         f4.e_2 localMapSetter = f4.g_2.e;
         r2.p_2.B(mainColumnCurrent, composerImpl, localMapSetter);
         Integer compositeKeyHash = mainColumnCompositeKeyHash;
         f4.e_2 keyHashSetter = f4.g_2.g;
         r2.p_2.v(composerImpl, compositeKeyHash, keyHashSetter);
         f4.d_2 nodeUpdater = f4.g_2.h;
         r2.p_2.y(composerImpl, nodeUpdater);
         f4.e_2 modifierSetter = f4.g_2.d;
         r2.p_2.B(mainColumnModifier, composerImpl, modifierSetter);
         // The accessory colour is resolved once, before any text is emitted, and may be null; the
         // accessory text below falls back to theme field w in that case.
         n3.s_2 rowColor = getAccessoryColor(rowData, composerImpl, 0);
         j1.g1_2 intrinsicMin = j1.g1_2.Min;
         g3.o_2 emptyModifier = g3.o_2.b;
         g3.r_2 rowModifier = j1.e_2.v(emptyModifier, intrinsicMin);
         j1.i_2 rowArrangement = j1.k_2.h(SpacesKt.getPADDING_S());
         g3.i_2 verticalAlignment = g3.c.V;
         j1.f2 rowPolicy = j1.d2_2.a(rowArrangement, verticalAlignment, composerImpl, 6);
         int rowCompositeKeyHash = Long.hashCode(composerImpl.T);
         z2.h_2 rowCurrent = composerImpl.m();
         g3.r_2 rowModifierWithComposed = g3.a_2.c(rowModifier, composerImpl);
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.l(mainColumnFactory);
         } else {
            composerImpl.q0();
         }

         r2.p_2.B(rowPolicy, composerImpl, measurePolicySetter);
         r2.p_2.B(rowCurrent, composerImpl, localMapSetter);
         d1.w_2.x(rowCompositeKeyHash, composerImpl, keyHashSetter, composerImpl, nodeUpdater);
         r2.p_2.B(rowModifierWithComposed, composerImpl, modifierSetter);
         // Only RowSlateComponent rows get the leading colour bar. Its colour is built from the
         // three parts a, b and x of getColor(), each read as a Number and converted with
         // intValue().
         boolean isSlate = rowData instanceof RowSlateComponent;
         h2 rowScope = h2.a;
         if (isSlate) {
            composerImpl.c0(1082725263);
            g3.r_2 colorModifier = rowScope.d(j1.k2.u(j1.k2.c(emptyModifier, 1.0F), SpacesKt.getPADDING_S()));
            RowSlateComponent slateData = (RowSlateComponent) rowData;
            j1.q_2.a(d1.p_2.f(colorModifier,
               n3.y_2.e(((Number) slateData.getColor().a).intValue(), ((Number) slateData.getColor().b).intValue(), ((Number) slateData.getColor().x).intValue()),
               n3.y_2.b), composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.c0(1083315317);
            composerImpl.q(false);
         }

         // A null title emits nothing. Otherwise the title uses bodyLarge, with theme field q when
         // the row is enabled and field s when it is not.
         String titleText = rowData.getTitle();
         if (titleText == null) {
            composerImpl.c0(1083374898);
            composerImpl.q(false);
         } else {
            composerImpl.c0(1083374899);
            q4.r0_2 bodyLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyLarge();
            long titleColor;
            if (rowData.isEnabled()) {
               titleColor = a1.a_2.q(composerImpl, -869126185, composerImpl, 0).q;
               composerImpl.q(false);
            } else {
               titleColor = a1.a_2.q(composerImpl, -869024784, composerImpl, 0).s;
               composerImpl.q(false);
            }

            int maxLines;
            // A truncated row gets 1 title line, otherwise Integer.MAX_VALUE. Because isTruncated
            // is always true for RowDescriptiveComponent, such titles are always single-line.
            if (isTruncated(rowData)) {
               maxLines = 1;
            } else {
               maxLines = Integer.MAX_VALUE;
            }

            j9_2.b(titleText, rowScope.c(emptyModifier, 1.0F, true), titleColor, 0L, null, null, null, 0L, null, 0L, 2, false, maxLines, 0, bodyLarge, composerImpl, 0, 384, 110584);
            composerImpl.q(false);
         }

         // Accessory text passes 1 where the title call passes maxLines, so it is always one line,
         // and it is placed with endAlignment. Its colour is rowColor.a when getAccessoryColor
         // returned a value, else theme field w.
         String accessoryText = rowData.getAccessoryTitle();
         if (accessoryText == null) {
            composerImpl.c0(1084084891);
            composerImpl.q(false);
         } else {
            composerImpl.c0(1084084892);
            q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
            long accessoryColor;
            if (rowColor == null) {
               accessoryColor = a1.a_2.q(composerImpl, -1857389639, composerImpl, 0).w;
               composerImpl.q(false);
            } else {
               composerImpl.c0(-1857390910);
               composerImpl.q(false);
               accessoryColor = rowColor.a;
            }

            j9_2.b(accessoryText, j1.k2.z(emptyModifier, endAlignment, 2), accessoryColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, bodyMedium, composerImpl, 48, 24960, 110584);
            composerImpl.q(false);
         }

         // The image name is looked up in AwsIconUtil's icon map. A missing name, or a name with
         // no icon in the map, draws nothing. A found icon is passed with its a field and material
         // colour a.
         String rowImage = getRowComponentImage(rowData);
         if (rowImage == null) {
            composerImpl.c0(1084608171);
            composerImpl.q(false);
         } else {
            composerImpl.c0(1084608172);
            t3.f_2 icon = (t3.f_2) AwsIconUtil.INSTANCE.getIconMap().get(rowImage);
            if (icon == null) {
               composerImpl.c0(-281018742);
               composerImpl.q(false);
            } else {
               composerImpl.c0(-281018741);
               a4_2.b(icon, icon.a, j1.k2.z(emptyModifier, endAlignment, 2), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, composerImpl, 384, 0);
               composerImpl.q(false);
            }

            composerImpl.q(false);
         }

         composerImpl.q(true);
         // A null subtitle emits no line. A non-null subtitle for which gt.q_2.M returns true is
         // shown as "-" rather than hidden.
         String subtitleText = rowData.getSubtitle();
         if (subtitleText == null) {
            composerImpl.c0(929473466);
            composerImpl.q(false);
         } else {
            composerImpl.c0(929473467);
            j1.f2 subtitleRowPolicy = j1.d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 0);
            int subtitleRowCompositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 subtitleRowCurrent = composerImpl.m();
            g3.r_2 subtitleRowModifierWithComposed = g3.a_2.c(emptyModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
               composerImpl.l(mainColumnFactory);
            } else {
               composerImpl.q0();
            }

            r2.p_2.B(subtitleRowPolicy, composerImpl, measurePolicySetter);
            r2.p_2.B(subtitleRowCurrent, composerImpl, localMapSetter);
            d1.w_2.x(subtitleRowCompositeKeyHash, composerImpl, keyHashSetter, composerImpl, nodeUpdater);
            r2.p_2.B(subtitleRowModifierWithComposed, composerImpl, modifierSetter);
            String displayText = gt.q_2.M(subtitleText) ? "-" : subtitleText;
            q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
            long subtitleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
            j9_2.b(displayText, rowScope.c(emptyModifier, SpacesKt.getFLOAT_XXS(), true), subtitleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, 0, 0, 131064);
            composerImpl.q(true);
            composerImpl.q(false);
         }

         // Only RowDescriptiveComponent rows get a description line, and it is added whatever the
         // description text holds.
         if (rowData instanceof RowDescriptiveComponent) {
            composerImpl.c0(930092134);
            j1.f2 descriptionRowPolicy = j1.d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 0);
            int descriptionRowCompositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 descriptionRowCurrent = composerImpl.m();
            g3.r_2 descriptionRowModifierWithComposed = g3.a_2.c(emptyModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
               composerImpl.l(mainColumnFactory);
            } else {
               composerImpl.q0();
            }

            r2.p_2.B(descriptionRowPolicy, composerImpl, measurePolicySetter);
            r2.p_2.B(descriptionRowCurrent, composerImpl, localMapSetter);
            d1.w_2.x(descriptionRowCompositeKeyHash, composerImpl, keyHashSetter, composerImpl, nodeUpdater);
            r2.p_2.B(descriptionRowModifierWithComposed, composerImpl, modifierSetter);
            c1_2.c(rowScope.c(emptyModifier, 1.0F, true), z2.d_2.d(687931951, new CardsRowLambda(rowData, 2), composerImpl), composerImpl, 48, 0);
            composerImpl.q(true);
            composerImpl.q(false);
         } else {
            composerImpl.c0(930686993);
            composerImpl.q(false);
         }

         composerImpl.q(true);
      } else {
         composerImpl.W();
      }

      return is.z_2.a;
   }

   // Builds the spoken description of the row from its texts and icon name.
   private static final is.z_2 appendRowSemanticsBody(ListItem rowData, n4.a0_2 $this$appendRowSemantics) {
      // Parts are joined in the fixed order title, subtitle, description, accessory, icon, and
      // each part after the title is prefixed with ", ". Example: a RowComponent with title
      // "db-1", no subtitle, accessory "available" and no image gives "db-1, available". With a
      // null title and subtitle "x", the text starts with ", x".
      StringBuilder rowTextToSpeak = new StringBuilder();
      if (rowData.getTitle() != null) {
         rowTextToSpeak.append(rowData.getTitle());
      }

      String subtitleText = rowData.getSubtitle();
      if (subtitleText != null) {
         rowTextToSpeak.append(", " + subtitleText);
      }

      if (rowData instanceof RowDescriptiveComponent) {
         rowTextToSpeak.append(", " + ((RowDescriptiveComponent) rowData).getDescriptionText());
      }

      String accessoryText = rowData.getAccessoryTitle();
      if (accessoryText != null) {
         rowTextToSpeak.append(", " + accessoryText);
      }

      // The icon's a field is added only when the name resolves in the icon map; an unknown name
      // adds nothing.
      String rowImageName = getRowComponentImage(rowData);
      if (rowImageName != null) {
         t3.f_2 rowImage = (t3.f_2) AwsIconUtil.INSTANCE.getIconMap().get(rowImageName);
         if (rowImage != null) {
            rowTextToSpeak.append(", " + rowImage.a);
         }
      }

      // The string is rebuilt from rowData on every call and passed with the semantics receiver to
      // n4.y_2.g.
      n4.y_2.g(rowTextToSpeak.toString(), $this$appendRowSemantics);
      return is.z_2.a;
   }

   /**
    * The cast throws ClassCastException for any ListItem that is not a RowDescriptiveComponent, so
    * callers must pass only that type. A description for which gt.q_2.M is true shows as "-".
    * getTruncated() selects 1 line or Integer.MAX_VALUE, as the title does. The skip path calls
    * W().
    */
   private static final is.z_2 descriptionTextBody(ListItem rowData, r2.l composer, int $changed) {
      r2.o_2 composerImpl = (r2.o_2) composer;
      if (composerImpl.T($changed & 1, ($changed & 3) != 2)) {
         RowDescriptiveComponent descriptiveRowData = (RowDescriptiveComponent) rowData;
         String descriptionText = descriptiveRowData.getDescriptionText();
         String displayText = gt.q_2.M(descriptionText) ? "-" : descriptionText;
         q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
         j9_2.b(displayText, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null, null, 0L, null, 0L, 2, false, !descriptiveRowData.getTruncated() ? Integer.MAX_VALUE : 1, 0, bodyMedium, composerImpl, 0, 384, 110586);
      } else {
         composerImpl.W();
      }

      return is.z_2.a;
   }

   /**
    * Runs RowUI again with the captured rowData, onAction and modifier, passing $changed with bit
    * 1 set through r2.p_2.D and $default unchanged.
    */
   private static final is.z_2 rowUIContentBody(ListItem $rowData, ActionDispatchKt $onAction, g3.r_2 $modifier, int $changed, int $default, r2.l composer, int $changedIgnored) {
      RowUI($rowData, $onAction, $modifier, composer, r2.p_2.D($changed | 1), $default);
      return is.z_2.a;
   }

   /**
    * Each public method here forwards its arguments unchanged to the matching private body above,
    * which makes that body reachable from other classes.
    */
   public static is.z_2 rowUIContent(ListItem rowData, ActionDispatchKt onAction, g3.r_2 modifier, int changed, int defaults, r2.l composer, int changedIgnored) {
      return rowUIContentBody(rowData, onAction, modifier, changed, defaults, composer, changedIgnored);
   }

   public static is.z_2 onRowClick(ListItem rowData, ActionDispatchKt onAction) {
      return onRowClickBody(rowData, onAction);
   }

   public static is.z_2 appendRowSemantics(ListItem rowData, n4.a0_2 semantics) {
      return appendRowSemanticsBody(rowData, semantics);
   }

   public static is.z_2 rowContent(g3.r_2 modifier, ListItem rowData, r2.l composer, int changed) {
      return rowContentBody(modifier, rowData, composer, changed);
   }

   public static is.z_2 rowSurface(ListItem rowData, ActionDispatchKt onAction, g3.r_2 modifier, r2.l composer, int changed) {
      return rowSurfaceBody(rowData, onAction, modifier, composer, changed);
   }

   public static is.z_2 descriptionText(ListItem rowData, r2.l composer, int changed) {
      return descriptionTextBody(rowData, composer, changed);
   }

   /**
    * Returns the accessory text colour, or null for the caller's default. For a StatusComponent,
    * the accessory title is tested against the positive, negative and inactive lists in that
    * order, and the first match wins with the success colour, theme w or theme s. A status row
    * that is also descriptive, with a usable title and description, gets theme s. Last, any row
    * whose style is "rowPrimary" gets theme q. Example: a title found in both the positive and
    * negative lists gets the success colour.
    */
   public static final n3.s_2 getAccessoryColor(ListItem rowData, r2.l composer, int $changed) {
      r2.o_2 composerImpl = (r2.o_2) composer;
      composerImpl.c0(1695849309);
      if (rowData instanceof StatusComponent) {
         composerImpl.c0(-653411761);
         // A null categories object, or a null list, skips that test without failing. Each test
         // passes the list and getAccessoryTitle(), which may itself be null, to js.n_2.u.
         StatusCategories dataStatusCategories = ((StatusComponent) rowData).getDataStatusCategories();
         if (dataStatusCategories == null) {
            composerImpl.c0(-653378809);
            composerImpl.q(false);
         } else {
            composerImpl.c0(-653378808);
            List<String> successCategories = dataStatusCategories.getPositive();
            if (successCategories == null) {
               composerImpl.c0(-234105324);
               composerImpl.q(false);
            } else {
               composerImpl.c0(-234105323);
               if (js.n_2.u(successCategories, rowData.getAccessoryTitle())) {
                  composerImpl.c0(1302727916);
                  long successColor = ACMAThemeKt.colorScheme(composerImpl, 0).getSuccess_0d7_KjU();
                  // When adding or removing a c0 call on any path, adjust the run of q(false)
                  // calls before that path's return to match.
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  return new n3.s_2(successColor);
               }

               composerImpl.c0(1302793264);
               composerImpl.q(false);
               composerImpl.q(false);
            }

            List<String> failedCategories = dataStatusCategories.getNegative();
            if (failedCategories == null) {
               composerImpl.c0(-233939443);
               composerImpl.q(false);
            } else {
               composerImpl.c0(-233939442);
               if (js.n_2.u(failedCategories, rowData.getAccessoryTitle())) {
                  long failedColor = a1.a_2.q(composerImpl, 1002489902, composerImpl, 0).w;
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  return new n3.s_2(failedColor);
               }

               composerImpl.c0(1002561977);
               composerImpl.q(false);
               composerImpl.q(false);
            }

            List<String> stoppedStates = dataStatusCategories.getInactive();
            if (stoppedStates == null) {
               composerImpl.c0(-233766494);
               composerImpl.q(false);
            } else {
               composerImpl.c0(-233766493);
               if (js.n_2.u(stoppedStates, rowData.getAccessoryTitle())) {
                  long stoppedColor = a1.a_2.q(composerImpl, -2142644766, composerImpl, 0).s;
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  composerImpl.q(false);
                  return new n3.s_2(stoppedColor);
               }

               composerImpl.c0(-2142562120);
               composerImpl.q(false);
               composerImpl.q(false);
            }

            composerImpl.q(false);
         }

         // This test is nested in the StatusComponent branch, so a RowDescriptiveComponent that is
         // not a StatusComponent never reaches it. The title must be non-null, and gt.q_2.M must
         // be false for both the title and the description text.
         if (rowData instanceof RowDescriptiveComponent) {
            composerImpl.c0(-652802673);
            RowDescriptiveComponent rowDescrData = (RowDescriptiveComponent) rowData;
            String descrTitle = rowDescrData.getTitle();
            if (descrTitle != null && !gt.q_2.M(descrTitle) && !gt.q_2.M(rowDescrData.getDescriptionText())) {
               long descriptiveColor = a1.a_2.q(composerImpl, -652712649, composerImpl, 0).s;
               composerImpl.q(false);
               composerImpl.q(false);
               composerImpl.q(false);
               composerImpl.q(false);
               return new n3.s_2(descriptiveColor);
            }

            composerImpl.c0(-652637691);
            composerImpl.q(false);
            composerImpl.q(false);
         } else {
            composerImpl.c0(-652627771);
            composerImpl.q(false);
         }

         composerImpl.q(false);
      } else {
         composerImpl.c0(-652621819);
         composerImpl.q(false);
      }

      // Reached only when no status or descriptive rule returned. The comparison uses equals, so
      // it is exact and case-sensitive.
      String rowStyle = rowData.getStyle();
      if (rowStyle == null) {
         composerImpl.c0(-652593238);
         composerImpl.q(false);
      } else {
         composerImpl.c0(-652593237);
         if (rowStyle.equals("rowPrimary")) {
            long primaryColor = a1.a_2.q(composerImpl, -642860277, composerImpl, 0).q;
            composerImpl.q(false);
            composerImpl.q(false);
            composerImpl.q(false);
            return new n3.s_2(primaryColor);
         }

         composerImpl.c0(-642768889);
         composerImpl.q(false);
         composerImpl.q(false);
      }

      // No rule matched. The null result makes the accessory text use theme field w.
      composerImpl.q(false);
      return null;
   }

   /**
    * RowComponent, RowDescriptiveComponent and RowSlateComponent each supply getImage(), and any
    * other ListItem gets null. The RowComponent test runs first, so a row matching several types
    * takes its image from the earliest matching branch.
    */
   private static final String getRowComponentImage(ListItem rowData) {
      if (rowData instanceof RowComponent) {
         return ((RowComponent) rowData).getImage();
      } else {
         if (rowData instanceof RowDescriptiveComponent) {
            return ((RowDescriptiveComponent) rowData).getImage();
         } else {
            return rowData instanceof RowSlateComponent ? ((RowSlateComponent) rowData).getImage() : null;
         }
      }
   }

   /**
    * RowComponent and RowSlateComponent report their own getTruncated(), RowDescriptiveComponent
    * is always true, and any other ListItem is false. This only sets the title's line count; the
    * description line reads getTruncated() directly.
    */
   private static final boolean isTruncated(ListItem rowData) {
      if (rowData instanceof RowComponent) {
         return ((RowComponent) rowData).getTruncated();
      } else if (rowData instanceof RowDescriptiveComponent) {
         return true;
      } else {
         return rowData instanceof RowSlateComponent ? ((RowSlateComponent) rowData).getTruncated() : false;
      }
   }
}
