/*
 * Provides a themed text field and the small composables it uses. acmaTextField null-checks its
 * three required arguments, tracks which of fourteen arguments changed across the dirty and dirty1
 * masks, fills omitted defaults, reads a keyboard controller and focus requester from the
 * composer, and passes everything in a TextFieldLambda to AcmaTheme_KTwxG1Y. acmaTextFieldContent,
 * reached through textFieldContent, wraps the optional label, supporting text and placeholder in
 * ControlContentLambda content, remembers a keyboard-action handler, picks error-dependent colors
 * and calls f6_2.a. The other private functions draw one string in label-large or body-large
 * typography or run the keyboard action.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import g4.h2;

import focus.m_2;

import app.composable.f6_2;
import app.composable.j9_2;
import app.composable.v5_2;
import app.composable.z8_2;

import s1.s0_2;

/**
 * Common text field entry points, styled with ACMA colors and typography.
 */
public final class ACMATextFieldKt {

   /**
    * Public entry that draws text in body-large typography through bodyLargeLabel.
    */
   public static is.z_2 labelContent(String text, r2.l composer, int changed) {
      return bodyLargeLabel(text, composer, changed);
   }

   private static final is.z_2 acmaTextFieldContent(
           String supportingText, String label, h2 keyboardController, m_2 focusRequester,
           g3.r_2 modifier, boolean isError, String text, xs.l onValueChange, boolean enabled,
           q4.r0_2 textStyle, xs.p_2 trailingIcon, s1.t0_2 keyboardOptions, s0_2 callerActions, int maxLines, int minLines,
           String placeholder, r2.l composer, int changed) {
      r2.o_2 impl = (r2.o_2) composer;
      // The second argument to impl.T is false only when the low two bits of changed are exactly
      // 2, e.g. changed 2 gives false while 0 or 3 give true; the skip path only calls impl.W().
      if (impl.T(changed & 1, (changed & 3) != 2)) {
         z2.c labelLambda = null;
         z2.c supportingLambda;
         // Each branch passes its own key to impl.c0 before impl.q(false); a null supportingText
         // leaves supportingLambda null, so f6_2.a gets no supporting content.
         if (supportingText == null) {
            impl.c0(-696335729);
            impl.q(false);
            supportingLambda = null;
         } else {
            impl.c0(-696335728);
            // The same ControlContentLambda class is built with index 1 here, 2 for the label and
            // 3 for the placeholder.
            supportingLambda = z2.d_2.d(1373222093, new ControlContentLambda(supportingText, 1), impl);
            impl.q(false);
         }
         if (label == null) {
            impl.c0(-696112560);
            impl.q(false);
         } else {
            impl.c0(-696112559);
            labelLambda = z2.d_2.d(-1845137512, new ControlContentLambda(label, 2), impl);
            impl.q(false);
         }
         // The keyboard action handler is remembered and recreated only when the controllers change.
         boolean controllersChanged = impl.g(keyboardController) | impl.i(focusRequester);
         Object remembered = impl.Q();
         // A stored value equal to r2.k_2.a, or a change in either controller, creates a new
         // LabelActionPointerHandler and stores it through impl.n0; otherwise the earlier handler
         // is reused.
         if (controllersChanged || remembered == r2.k_2.a) {
            remembered = new LabelActionPointerHandler(1, keyboardController, focusRequester);
            impl.n0(remembered);
         }
         xs.l onActionHandler = (xs.l) remembered;
         // The caller's keyboard actions are used when given. Otherwise only the first action slot
         // gets the handler; the other slots are null and take their defaults through mask 62.
         s0_2 keyboardActions = callerActions != s0_2.e ? callerActions : new s0_2(onActionHandler, null, null, null, 62);
         g3.r_2 fillModifier = j1.k2.f(modifier, 1.0F);
         v5_2 defaults = v5_2.a;
         // Each isError ternary reads field w when isError is true and another field (q, A or s)
         // otherwise, passes its own key and is followed by impl.q(false); with isError true all
         // twelve colors read a field named w, since the four fixed lines read the material
         // scheme's w as well.
         long textColor = isError ? a1.a_2.q(impl, 947401203, impl, 0).w : a1.a_2.q(impl, 947402295, impl, 0).q;
         impl.q(false);
         long disabledTextColor = isError ? a1.a_2.q(impl, 947404979, impl, 0).w : a1.a_2.q(impl, 947406071, impl, 0).q;
         impl.q(false);
         long disabledTextColor2 = ACMAThemeKt.colorScheme(impl, 0).getMaterial().w;
         long accentColor2 = isError ? a1.a_2.q(impl, 947410771, impl, 0).w : a1.a_2.q(impl, 947411861, impl, 0).A;
         impl.q(false);
         long accentColor3 = isError ? a1.a_2.q(impl, 947414547, impl, 0).w : a1.a_2.q(impl, 947415637, impl, 0).A;
         impl.q(false);
         long focusedAccentColor = ACMAThemeKt.colorScheme(impl, 0).getMaterial().w;
         long focusedIconColor = isError ? a1.a_2.q(impl, 947420307, impl, 0).w : a1.a_2.q(impl, 947421399, impl, 0).q;
         impl.q(false);
         long focusedIconColor2 = isError ? a1.a_2.q(impl, 947424115, impl, 0).w : a1.a_2.q(impl, 947425207, impl, 0).q;
         impl.q(false);
         long focusedIconColor3 = ACMAThemeKt.colorScheme(impl, 0).getMaterial().w;
         long errorIndicatorColor = isError ? a1.a_2.q(impl, 947430195, impl, 0).w : a1.a_2.q(impl, 947431294, impl, 0).s;
         impl.q(false);
         long errorTextIcon = isError ? a1.a_2.q(impl, 947434515, impl, 0).w : a1.a_2.q(impl, 947435614, impl, 0).s;
         impl.q(false);
         long errorCursor = ACMAThemeKt.colorScheme(impl, 0).getMaterial().w;
         z8_2 textFieldDefaultColors =
                 v5_2.d(textColor, disabledTextColor, 0L, disabledTextColor2,
                         0L, 0L, 0L, 0L, 0L,
                         null,
                         accentColor2, accentColor3, 0L, focusedAccentColor, focusedIconColor, focusedIconColor2, 0L,
                         focusedIconColor3, 0L, 0L, 0L, 0L, errorIndicatorColor, errorTextIcon, errorCursor,
                         impl, 2055186420, 4084);
         // The placeholder content is always built, as acmaTextField rejects a null placeholder,
         // while labelLambda and supportingLambda stay null when their text is null.
         f6_2.a(text, onValueChange, fillModifier, enabled, false, textStyle,
                 labelLambda,
                 z2.d_2.d(
                         1395398101,
                         new ControlContentLambda(placeholder, 3),
                         impl
                 ),
                 null,
                 trailingIcon,
                 supportingLambda,
                 isError, null, keyboardOptions, keyboardActions, false, maxLines, minLines, null,
                 textFieldDefaultColors,
                 impl, 12582912, 0, 3296528);
      } else {
         impl.W();
      }
      return is.z_2.a;
   }

   /**
    * Draws text in label-large typography; the other style arguments to j9_2.b are zero, null or
    * false, and the skip rule matches acmaTextFieldContent.
    */
   private static final is.z_2 labelLargeSupporting(String text, r2.l composer, int changed) {
      r2.o_2 impl = (r2.o_2) composer;
      if (impl.T(changed & 1, (changed & 3) != 2)) {
         j9_2.b(
                 text, null, 0L, 0L, null, null, null, 0L, null, 0L,
                 0, false, 0, 0,
                 ACMATheme_androidKt.getACMATypography(impl, 0).getLabelLarge(),
                 impl, 0, 0, 131070);
      } else {
         impl.W();
      }
      return is.z_2.a;
   }

   /**
    * Same call as labelLargeSupporting but with body-large typography.
    */
   private static final is.z_2 bodyLargeLabel(String text, r2.l composer, int changed) {
      r2.o_2 impl = (r2.o_2) composer;
      if (impl.T(changed & 1, (changed & 3) != 2)) {
         j9_2.b(
                 text, null, 0L, 0L, null, null, null, 0L, null, 0L,
                 0, false, 0, 0,
                 ACMATheme_androidKt.getACMATypography(impl, 0).getBodyLarge(),
                 impl, 0, 0, 131070);
      } else {
         impl.W();
      }
      return is.z_2.a;
   }

   /**
    * getClass() throws NullPointerException for a null scope; a null controller is skipped,
    * otherwise it is cast to g4.j1_2 and its a() called, and focusRequester goes to m_2.a in
    * either case.
    */
   private static final is.z_2 onActionScope(h2 controller, m_2 focusRequester, s1.r0_2 keyboardActionScope) {
      keyboardActionScope.getClass();
      if (controller != null) {
         ((g4.j1_2) controller).a();
      }

      m_2.a(focusRequester);
      return is.z_2.a;
   }

   /**
    * Draws the placeholder with the same label-large call as labelLargeSupporting.
    */
   private static final is.z_2 labelLargePlaceholder(String text, r2.l composer, int changed) {
      r2.o_2 impl = (r2.o_2) composer;
      if (impl.T(changed & 1, (changed & 3) != 2)) {
         j9_2.b(
                 text, null, 0L, 0L, null, null, null, 0L, null, 0L,
                 0, false, 0, 0,
                 ACMATheme_androidKt.getACMATypography(impl, 0).getLabelLarge(),
                 impl, 0, 0, 131070);
      } else {
         impl.W();
      }
      return is.z_2.a;
   }

   public static final void acmaTextField(
           String text,
           xs.l onValueChange,
           g3.r_2 modifier,
           boolean enabled,
           boolean isError,
           String placeholder,
           String label,
           String supportingText,
           s1.t0_2 keyboardOptions,
           s0_2 keyboardActions,
           q4.r0_2 textStyle,
           xs.p_2 trailingIcon,
           int maxLines,
           int minLines,
           r2.l composer,
           int changed,
           int changed1,
           int defaults
   ) {
      int dirty = changed;
      int dirty1 = changed1;
      // getClass() acts as a null check, so a null text, onValueChange or placeholder throws
      // NullPointerException.
      text.getClass();
      onValueChange.getClass();
      placeholder.getClass();

      r2.o_2 impl;
      impl = (r2.o_2) (composer);
      impl.e0(-576584792);
      // dirty holds ten slots for text through keyboardActions and dirty1 four for textStyle
      // through minLines; a zero caller slot is filled from the composer, e.g. 4 or 2 for text.
      if ((changed & 6) == 0) {
         dirty = (impl.g(text) ? 4 : 2) | changed;
      }
      if ((changed & 48) == 0) {
         dirty |= (impl.i(onValueChange) ? 32 : 16);
      }
      // Each defaults bit stands for one argument position (4 modifier, 8 enabled, 16 isError, 64
      // label, up to 8192 minLines); placeholder has no bit, so it must always be given.
      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= (impl.g(modifier) ? 256 : 128);
      }
      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= (impl.h(enabled) ? 2048 : 1024);
      }
      if ((defaults & 16) != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= (impl.h(isError) ? 16384 : 8192);
      }
      if ((changed & 196608) == 0) {
         dirty |= (impl.g(placeholder) ? 131072 : 65536);
      }
      if ((defaults & 64) != 0) {
         dirty |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirty |= (impl.g(label) ? 1048576 : 524288);
      }
      if ((defaults & 128) != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= (impl.g(supportingText) ? 8388608 : 4194304);
      }
      if ((defaults & 256) != 0) {
         dirty |= 100663296;
      } else if ((changed & 100663296) == 0) {
         dirty |= (impl.g(keyboardOptions) ? 67108864 : 33554432);
      }
      if ((defaults & 512) != 0) {
         dirty |= 805306368;
      } else if ((changed & 805306368) == 0) {
         dirty |= (impl.g(keyboardActions) ? 536870912 : 268435456);
      }
      if ((changed1 & 6) == 0) {
         // With the textStyle default bit set, && stops before impl.g and the slot gets 2, unlike
         // the other defaulted slots, which get both bits.
         dirty1 = changed1 | ((defaults & 1024) == 0 && impl.g(textStyle) ? 4 : 2);
      }
      if ((defaults & 2048) != 0) {
         dirty1 |= 48;
      } else if ((changed1 & 48) == 0) {
         dirty1 |= (impl.i(trailingIcon) ? 32 : 16);
      }
      if ((defaults & 4096) != 0) {
         dirty1 |= 384;
      } else if ((changed1 & 384) == 0) {
         dirty1 |= (impl.e(maxLines) ? 256 : 128);
      }
      if ((defaults & 8192) != 0) {
         dirty1 |= 3072;
      } else if ((changed1 & 3072) == 0) {
         dirty1 |= (impl.e(minLines) ? 2048 : 1024);
      }
      // 306783378 sums the lower bit of every dirty slot (2+16+128+...+268435456) and 1170 does
      // the same for dirty1; the test is false only when all fourteen slots hold their lower bit
      // and bit 0 of dirty is clear.
      if (impl.T(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 1171) != 1170)) {
         impl.Y();
         // Defaults are applied when bit 0 of changed is clear or impl.C() returns true; the
         // restart callback below builds its changed from changed | 1.
         if ((changed & 1) == 0 || impl.C()) {
            if ((defaults & 4) != 0) {
               modifier = g3.o_2.b;
            }
            if ((defaults & 8) != 0) {
               enabled = true;
            }
            if ((defaults & 16) != 0) {
               isError = false;
            }
            if ((defaults & 64) != 0) {
               label = null;
            }
            if ((defaults & 128) != 0) {
               supportingText = null;
            }
            if ((defaults & 256) != 0) {
               keyboardOptions = s1.t0_2.e;
            }
            if ((defaults & 512) != 0) {
               keyboardActions = s0_2.e;
            }
            if ((defaults & 1024) != 0) {
               textStyle = ACMATheme_androidKt.getACMATypography(impl, 0).getBodyLarge();
            }
            if ((defaults & 2048) != 0) {
               trailingIcon = null;
            }
            if ((defaults & 4096) != 0) {
               // Integer.MAX_VALUE leaves the field with no practical line limit, and minLines
               // defaults to one.
               maxLines = Integer.MAX_VALUE;
            }
            if ((defaults & 8192) != 0) {
               minLines = 1;
            }
         } else {
            impl.W();
         }
         impl.r();
         // The keyboard controller and focus requester come from impl.k with g4.h1_2.p and
         // g4.h1_2.i after impl.r(), and reach TextFieldLambda with the defaulted arguments.
         h2 keyboardController = (h2) impl.k(g4.h1_2.p);
         m_2 focusRequester = (m_2) impl.k(g4.h1_2.i);
         ACMATheme_androidKt.AcmaTheme_KTwxG1Y(
                 0L,
                 false,
                 z2.d_2.d(
                         -790074770,
                         new TextFieldLambda(supportingText, label, keyboardController, focusRequester, modifier, isError, text, onValueChange, enabled, textStyle, trailingIcon, keyboardOptions, keyboardActions, maxLines, minLines, placeholder),
                         impl
                 ),
                 impl, 384, 3
         );
      } else {
         impl.W();
      }
      r2.j1_2 endRestartGroup = impl.u();
      if (endRestartGroup != null) {
         // These copies exist because a lambda may capture only effectively final locals, and
         // parameters reassigned during defaulting are not; text, onValueChange, placeholder,
         // changed, changed1 and defaults are never reassigned and are captured directly.
         g3.r_2 finalModifier = modifier;
         boolean finalEnabled = enabled;
         boolean finalIsError = isError;
         String finalLabel = label;
         String finalSupportingText = supportingText;
         s1.t0_2 finalKeyboardOptions = keyboardOptions;
         s0_2 finalKeyboardActions = keyboardActions;
         q4.r0_2 finalTextStyle = textStyle;
         xs.p_2 finalTrailingIcon = trailingIcon;
         int finalMaxLines = maxLines;
         int finalMinLines = minLines;
         // Replays acmaTextField with the captured values and the original defaults mask, passing
         // changed | 1 and changed1 through r2.p_2.D.
         endRestartGroup.d = (composer2, changedArg) -> {
            acmaTextField(
                    text, onValueChange, finalModifier, finalEnabled, finalIsError, placeholder, finalLabel,
                    finalSupportingText, finalKeyboardOptions, finalKeyboardActions, finalTextStyle,
                    finalTrailingIcon, finalMaxLines, finalMinLines,
                    (r2.l) composer2,
                    r2.p_2.D(changed | 1),
                    r2.p_2.D(changed1),
                    defaults
            );
            return is.z_2.a;
         };
      }
   }

   /**
    * Public entry for supporting text, drawn in label-large typography by labelLargeSupporting.
    */
   public static is.z_2 supportingTextContent(String text, r2.l composer, int changed) {
      return labelLargeSupporting(text, composer, changed);
   }

   public static is.z_2 placeholderContent(String text, r2.l composer, int changed) {
      return labelLargePlaceholder(text, composer, changed);
   }

   /**
    * Public pass-through to acmaTextFieldContent with the same argument order.
    */
   public static is.z_2 textFieldContent(
           String supportingText,
           String label,
           h2 controller,
           m_2 focusRequester,
           g3.r_2 modifier,
           boolean isError,
           String text,
           xs.l onValueChange,
           boolean enabled,
           q4.r0_2 textStyle,
           xs.p_2 trailingIcon,
           s1.t0_2 keyboardOptions,
           s0_2 keyboardActions,
           int maxLines,
           int minLines,
           String placeholder,
           r2.l composer,
           int changed
   ) {
      return acmaTextFieldContent(supportingText, label, controller, focusRequester, modifier, isError, text, onValueChange, enabled, textStyle, trailingIcon, keyboardOptions, keyboardActions, maxLines, minLines, placeholder, composer, changed);
   }

   /**
    * Public pass-through to onActionScope for the given controller and focus requester.
    */
   public static is.z_2 onTextFieldAction(h2 controller, m_2 focusRequester, s1.r0_2 keyboardActionScope) {
      return onActionScope(controller, focusRequester, keyboardActionScope);
   }
}
