/*
 * Builds two dialog components: a confirmation dialog with a title, a message and optional confirm
 * and cancel buttons (one overload takes a String message, the other a q4.g_2 one), and a modal
 * list dialog whose rows report the tapped index and item. Each public entry point folds its
 * arguments into a dirty bit set taken from changed and defaults. It then either builds its slots
 * through lambdas wrapped by z2.d_2.d or calls composerImpl.W(), and finally stores in scope.d a
 * lambda holding the current arguments. The private bodies each draw one slot, and the public
 * methods at the end only forward to them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import actions.ClickActionLambda;

import app.notifications.ui.ScreenContentLambda2;
import app.notifications.ui.ScreenLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.StaticProviderLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ModalItemSelectLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostDialogLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import d1.w_2;

import app.ui.lambdas.t0_2;

import g0.s1_2;

import g3.r_2;

import g5.y_2;

import is.z_2;

import j1.g2;
import j1.k2;
import j1.q_2;
import j1.x_2;
import j1.y1_2;

import java.util.Iterator;
import java.util.List;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.h0_2;
import app.composable.i0_2;
import app.composable.j9_2;
import app.composable.l7_2;
import app.composable.m7_2;
import app.composable.n8_2;
import app.composable.t_2;

import schema.r0_2;

import r2.j1_2;
import r2.o_2;
import r2.p_2;

import keyed.collection.a0_2;

/**
 * Has no fields. Callbacks that must survive between calls are kept in values read with
 * composerImpl.Q() and written with n0, not in this class.
 */
public final class AlertDialogKt {
    public static final void ConfirmationDialog(String title, String message, String confirmText, xs.a_2 onCancel,
            xs.a_2 onConfirm, r2.l composer, int changed, int defaults) {
        // Both getClass() calls throw NullPointerException for a null title or message before
        // anything is built, so only confirmText, onCancel and onConfirm may be null.
        title.getClass();
        message.getClass();
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1729463997);
        int dirty;
        // changed is read in three-bit groups, one per parameter starting at bit 1: mask 6 for
        // title, 0x30 for message, 0x180 for confirmText, 0xc00 for onCancel and 0x6000 for
        // onConfirm. A zero group is filled with the group's 4-pattern when g (i for the
        // callbacks) returns true, otherwise with its 2-pattern. A nonzero group is kept as the
        // caller set it.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(message) ? 32 : 16;
        }
        // defaults bit 4 marks confirmText as defaulted, 8 marks onCancel and 0x10 marks
        // onConfirm. A defaulted parameter gets its whole dirty group set without calling g or i,
        // and its value is replaced by null only on the building path below.
        int confirmTextDefault = defaults & 4;
        String currentConfirmText;
        if (confirmTextDefault != 0) {
            dirty |= 0x180;
            currentConfirmText = confirmText;
        } else if ((changed & 0x180) == 0) {
            currentConfirmText = confirmText;
            dirty |= composerImpl.g(confirmText) ? 256 : 128;
        } else {
            currentConfirmText = confirmText;
        }
        int onCancelDefault = defaults & 8;
        xs.a_2 currentOnCancel;
        if (onCancelDefault != 0) {
            dirty |= 0xc00;
            currentOnCancel = onCancel;
        } else if ((changed & 0xc00) == 0) {
            currentOnCancel = onCancel;
            dirty |= composerImpl.i(onCancel) ? 2048 : 1024;
        } else {
            currentOnCancel = onCancel;
        }
        int onConfirmDefault = defaults & 0x10;
        xs.a_2 passedOnConfirm;
        if (onConfirmDefault != 0) {
            dirty |= 0x6000;
            passedOnConfirm = onConfirm;
        } else if ((changed & 0x6000) == 0) {
            passedOnConfirm = onConfirm;
            dirty |= composerImpl.i(onConfirm) ? 16384 : 8192;
        } else {
            passedOnConfirm = onConfirm;
        }
        xs.a_2 currentOnConfirm;
        // Mask 0x2493 keeps bit 0 and the low bit of each group. Example: if every group holds its
        // 2-pattern and bit 0 is clear, the masked value is 0x2492 = 9362 and the second argument
        // is false. If title's group holds 4 instead, bit 1 is clear, the value becomes 0x2490 and
        // the argument is true.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // currentOnConfirm starts as null and takes the passed value only when bit 0x10 of
            // defaults is clear. A defaulted onConfirm therefore ends up null, just as the two
            // blocks above null a defaulted confirmText or onCancel.
            currentOnConfirm = null;
            if (confirmTextDefault != 0) {
                currentConfirmText = null;
            }
            if (onCancelDefault != 0) {
                currentOnCancel = null;
            }
            if (onConfirmDefault == 0) {
                currentOnConfirm = passedOnConfirm;
            }
            // The container color and the shape, rounded by PADDING_M, are read fresh from the
            // theme and spacing on every building pass.
            long containerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_M());
            // The dismiss callback is created only when the slot holds r2.k_2.a, and it is then
            // stored with n0. There is no change check here because StaticProviderLambda(29)
            // captures no arguments, so every later pass reuses the same object.
            Object onDismissRequest = composerImpl.Q();
            if (onDismissRequest == r2.k_2.a) {
                onDismissRequest = new StaticProviderLambda(29);
                composerImpl.n0(onDismissRequest);
            }
            // The slots are passed in this order: confirm button from currentConfirmText and
            // currentOnConfirm, a null argument, cancel button from currentOnCancel, then title
            // and message. The post-default values are used, so a defaulted confirm text or
            // callback reaches the button body as null and hides that button.
            t_2.a((xs.a_2) onDismissRequest,
                    z2.d_2.d(1791461749, new CostDialogLambda(currentConfirmText, currentOnConfirm, 2), composerImpl),
                    null, z2.d_2.d(288363443, new AlertDialogActionLambda(0, currentOnCancel), composerImpl),
                    z2.d_2.d(-1214734863, new AlertDialogStringLambda(title, 1), composerImpl),
                    z2.d_2.d(-1966284016, new AlertDialogStringLambda(message, 2), composerImpl), shape,
                    containerColor, 0L, 0L, 0L, 0.0F, null, composerImpl, 1772598, 15892);
        } else {
            // Defaults are not applied on this path. currentOnConfirm and the other current values
            // keep exactly what the caller passed.
            composerImpl.W();
            currentOnConfirm = passedOnConfirm;
        }
        // When u() returns a scope, the stored lambda captures the values after defaulting
        // together with the original changed and defaults. A later call therefore applies the same
        // defaults again. This overload passes 10 as the last argument, and the q4.g_2 overload
        // passes 9.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda(title, message, currentConfirmText, currentOnCancel, currentOnConfirm,
                    changed, defaults, 10);
        }
    }

    /**
     * Returns z_2.a without side effects.
     */
    private static final z_2 ConfirmationDialog$lambda$0$0() {
        return z_2.a;
    }

    private static final z_2 ConfirmationDialog$lambda$1(String text, xs.a_2 onClick, r2.l composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits equal 2. For example, changed = 2
        // gives false, while 0, 1 or 3 give true. The other slot bodies use the same test.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The button is drawn only when both text and onClick are non-null. If either one is
            // missing, the else branch only calls c0 and q(false) and draws nothing, so passing a
            // text without a callback still hides the button.
            if (text != null && onClick != null) {
                composerImpl.c0(173445270);
                y1_2 buttonDefaults = i0_2.a;
                // Colors are taken from the theme's primary-fixed and on-primary-fixed values plus
                // material fields v and A.
                h0_2 buttonColors = i0_2.a(ACMAThemeKt.colorScheme(composerImpl, 0).getPrimaryFixed_0d7_KjU(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getOnPrimaryFixed_0d7_KjU(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().v,
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().A, composerImpl, 0);
                r1.e_2 shape = r1.f_2.a(SpacesKt.getROUNDED_BUTTON_CORNER_SIZE());
                float padding_M = SpacesKt.getPADDING_M();
                // The label is UiPanelLambda with tag 2 around text. J puts padding_M in the third
                // of its four float arguments and leaves the other three at zero.
                t_2.d(onClick, j1.e_2.J(g3.o_2.b, 0.0F, 0.0F, padding_M, 0.0F, 11), false, shape, buttonColors, null,
                        null, null, null, z2.d_2.d(230960586, new UiPanelLambda(2, text), composerImpl), composerImpl,
                        805306416, 484);
                composerImpl.q(false);
            } else {
                composerImpl.c0(174188557);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * This is the row-scoped label of the confirm button, and rowScope is only null-checked. The
     * test here is against mask 0x11 and value 16, so it is false only when bit 4 is set and bit 0
     * is clear: changed = 16 gives false and 17 gives true.
     */
    private static final z_2 ConfirmationDialog$lambda$1$0(String text, g2 rowScope, r2.l composer, int changed) {
        rowScope.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // Draws text with font weight a0_2.V. The style argument is null and the color is 0L,
            // unlike the title and message bodies, which pass theme values.
            j9_2.b(text, null, 0L, 0L, null, a0_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864,
                    0, 262078);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * This is the message body for the q4.g_2 overload. It draws through j9_2.c instead of j9_2.b
     * but uses the same text style (field k) and color (material field s) as the String message
     * body.
     */
    private static final z_2 ConfirmationDialog$lambda$10(q4.g_2 text, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).k;
            j9_2.c(text, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, textStyle, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * recomposeChanged is ignored. The q4.g_2 overload is called again with changed | 1 given to
     * p_2.D and defaults unchanged, so defaulted parameters are nulled again on that call.
     */
    private static final z_2 ConfirmationDialog$lambda$11(String title, q4.g_2 message, String confirmText,
            xs.a_2 onCancel, xs.a_2 onConfirm, int changed, int defaults, r2.l composer, int recomposeChanged) {
        ConfirmationDialog(title, message, confirmText, onCancel, onConfirm, composer, p_2.D(changed | 1), defaults);
        return z_2.a;
    }

    /**
     * The cancel button is drawn only when onClick is non-null. Its label is a shared lambda from
     * ComposableSingletons$AlertDialogKt, so no caller argument sets the cancel text.
     */
    private static final z_2 ConfirmationDialog$lambda$2(xs.a_2 onClick, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            if (onClick != null) {
                composerImpl.c0(700786465);
                float padding_M = SpacesKt.getPADDING_M();
                // The padding layout matches the confirm button: padding_M goes in J's third float
                // argument.
                t_2.u(onClick, j1.e_2.J(g3.o_2.b, 0.0F, 0.0F, padding_M, 0.0F, 11), false, null, null, null, null,
                        null, ComposableSingletons$AlertDialogKt.INSTANCE.getLambda$_357865637$library(), composerImpl,
                        805306416, 508);
                composerImpl.q(false);
            } else {
                composerImpl.c0(701138191);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * The title uses text style field f, material color q and font weight a0_2.V. The message body
     * below uses field k and color s instead.
     */
    private static final z_2 ConfirmationDialog$lambda$3(String title, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r0_2 titleStyle = ((ab_2) composerImpl.k(bb_2.a)).f;
            a0_2 fontWeight = a0_2.V;
            j9_2.b(title, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, fontWeight, null,
                    0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * The message text is drawn with style field k and material color s. Weight and the remaining
     * arguments stay null or zero.
     */
    private static final z_2 ConfirmationDialog$lambda$4(String text, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).k;
            j9_2.b(text, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Like the q4.g_2 variant, this ignores recomposeChanged and calls the String overload again
     * with changed | 1 given to p_2.D and defaults unchanged.
     */
    private static final z_2 ConfirmationDialog$lambda$5(String title, String message, String confirmText,
            xs.a_2 onCancel, xs.a_2 onConfirm, int changed, int defaults, r2.l composer, int recomposeChanged) {
        ConfirmationDialog(title, message, confirmText, onCancel, onConfirm, composer, p_2.D(changed | 1), defaults);
        return z_2.a;
    }

    /**
     * Returns z_2.a without side effects.
     */
    private static final z_2 ConfirmationDialog$lambda$6$0() {
        return z_2.a;
    }

    /**
     * This is the confirm button for the q4.g_2 overload. It follows the same rule that both text
     * and onClick must be non-null, but its container is getAmazonOrange, its content color is
     * material field b, and the last two colors are left at 0L.
     */
    private static final z_2 ConfirmationDialog$lambda$7(String text, xs.a_2 onClick, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            if (text != null && onClick != null) {
                composerImpl.c0(412661575);
                y1_2 buttonDefaults = i0_2.a;
                h0_2 buttonColors = i0_2.a(ACMAThemeKt.colorScheme(composerImpl, 0).getAmazonOrange_0d7_KjU(),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().b, 0L, 0L, composerImpl, 12);
                r1.e_2 shape = r1.f_2.a(SpacesKt.getROUNDED_BUTTON_CORNER_SIZE());
                float padding_M = SpacesKt.getPADDING_M();
                t_2.d(onClick, j1.e_2.J(g3.o_2.b, 0.0F, 0.0F, padding_M, 0.0F, 11), false, shape, buttonColors, null,
                        null, null, null, z2.d_2.d(-1863214700, new UiPanelLambda(1, text), composerImpl),
                        composerImpl, 805306416, 484);
                composerImpl.q(false);
            } else {
                composerImpl.c0(413246297);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Same body as the String overload's confirm label: text drawn with weight a0_2.V under the
     * 0x11 and 16 test.
     */
    private static final z_2 ConfirmationDialog$lambda$7$0(String text, g2 rowScope, r2.l composer, int changed) {
        rowScope.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            j9_2.b(text, null, 0L, 0L, null, a0_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864,
                    0, 262078);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * This is the cancel button for the q4.g_2 overload. It is drawn only for a non-null onClick
     * and labelled by a different shared lambda from ComposableSingletons$AlertDialogKt.
     */
    private static final z_2 ConfirmationDialog$lambda$8(xs.a_2 onClick, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            if (onClick != null) {
                composerImpl.c0(-935519735);
                float padding_M = SpacesKt.getPADDING_M();
                t_2.u(onClick, j1.e_2.J(g3.o_2.b, 0.0F, 0.0F, padding_M, 0.0F, 11), false, null, null, null, null,
                        null, ComposableSingletons$AlertDialogKt.INSTANCE.getLambda$_5008605$library(), composerImpl,
                        805306416, 508);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-935168009);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Draws the title exactly as the String overload does, with style f, color q and weight
     * a0_2.V.
     */
    private static final z_2 ConfirmationDialog$lambda$9(String title, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r0_2 titleStyle = ((ab_2) composerImpl.k(bb_2.a)).f;
            a0_2 fontWeight = a0_2.V;
            j9_2.b(title, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, fontWeight, null,
                    0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    public static final void ModalActionAlertDialog(List<String> items, xs.p_2 onItemSelected, xs.a_2 onDismiss,
            y_2 properties, r2.l composer, int changed, int defaults) {
        // items, onItemSelected and onDismiss throw NullPointerException if null. Only properties
        // can be defaulted, through bit 8 of defaults.
        items.getClass();
        onItemSelected.getClass();
        onDismiss.getClass();
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1233851603);
        int dirty;
        // Four groups are used: items (mask 6), onItemSelected (0x30), onDismiss (0x180) and
        // properties (0xc00). The first three are checked with i and properties with g.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onItemSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        int propertiesDefault = defaults & 8;
        y_2 currentProperties;
        if (propertiesDefault != 0) {
            dirty |= 0xc00;
            currentProperties = properties;
        } else if ((changed & 0xc00) == 0) {
            currentProperties = properties;
            dirty |= composerImpl.g(properties) ? 2048 : 1024;
        } else {
            currentProperties = properties;
        }
        // Mask 0x493 keeps bit 0 and the low bit of each of the four groups. If all groups hold
        // their 2-pattern and bit 0 is clear, the masked value is 0x492 = 1170 and the second
        // argument is false.
        if (composerImpl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            if (propertiesDefault != 0) {
                // properties is replaced by new y_2(4) only on this path. On the W() path
                // currentProperties stays as passed and may be null. The scope lambda still
                // carries defaults, so the next call replaces it again.
                currentProperties = new y_2(4);
            }
            // The dialog gets a new y_2 that copies fields a and b of currentProperties with false
            // as its third argument, while the content lambda sees currentProperties itself. dirty
            // >> 6 & 0xe moves onDismiss's group into the low slot because onDismiss is the first
            // argument: a group of 256 becomes 4, giving flags 0xC04.
            n2.i_2.d(onDismiss, null, new y_2(currentProperties.a, currentProperties.b, false),
                    z2.d_2.d(-1878958873, new ScreenLambda(currentProperties, onDismiss, items, onItemSelected, 18),
                            composerImpl),
                    composerImpl, dirty >> 6 & 0xe | 0xc00, 2);
        } else {
            composerImpl.W();
        }
        // The stored lambda keeps the original changed and defaults, so the properties default
        // rule is repeated on the next call.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new BillingScreenContentLambda(items, onItemSelected, onDismiss, currentProperties, changed,
                    defaults, 20);
        }
    }

    /**
     * Fills the space with a clickable layer that runs the outside-click callback, and places a
     * surface inside it using q_2.d with g3.c.C. The surface holds the item list.
     */
    private static final z_2 ModalActionAlertDialog$lambda$0(y_2 properties, xs.a_2 onDismiss, List items,
            xs.p_2 onItemSelected, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            r_2 fillModifier = k2.d(modifierCompanion, 1.0F);
            // An existing interaction source in the slot is reused. Only an empty slot (r2.k_2.a)
            // makes w_2.i supply one.
            Object interactionSourceSlot = composerImpl.Q();
            r2.e_2 emptySlot = r2.k_2.a;
            h1.k_2 interactionSource = (h1.k_2) (interactionSourceSlot == emptySlot ? w_2.i(composerImpl)
                    : interactionSourceSlot);
            // The non-short-circuit | makes both g checks run every time. The callback is rebuilt
            // when either check is true or the slot is empty, so it never keeps an old properties
            // or onDismiss.
            boolean invalid = composerImpl.g(properties) | composerImpl.g(onDismiss);
            Object onOutsideClick = composerImpl.Q();
            if (invalid || onOutsideClick == emptySlot) {
                onOutsideClick = new ClickActionLambda(24, properties, onDismiss);
                composerImpl.n0(onOutsideClick);
            }
            r_2 clickableModifier = d1.p_2.k(fillModifier, interactionSource, null, false, null, null,
                    (xs.a_2) onOutsideClick, 28);
            t0_2 measurePolicy = q_2.d(g3.c.C, false);
            // The hash code and local map are read before the node is emitted, then written into
            // it with the measure policy and the materialized modifier under their f4.g_2 keys.
            int hashCode = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            r_2 materializedModifier = g3.a_2.c(clickableModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            p_2.B(localMap, composerImpl, f4.g_2.e);
            p_2.v(composerImpl, hashCode, f4.g_2.g);
            p_2.y(composerImpl, f4.g_2.h);
            p_2.B(materializedModifier, composerImpl, f4.g_2.d);
            r_2 surfaceModifier = k2.f(modifierCompanion, 0.85F);
            Object surfaceInteractionSlot = composerImpl.Q();
            h1.k_2 surfaceInteractionSource = (h1.k_2) (surfaceInteractionSlot == emptySlot
                    ? w_2.i(composerImpl)
                    : surfaceInteractionSlot);
            // The surface's click callback is created once from ComponentDefaultsProvider(0) and
            // never rebuilt, because it captures nothing.
            Object onSurfaceClick = composerImpl.Q();
            if (onSurfaceClick == emptySlot) {
                onSurfaceClick = new ComponentDefaultsProvider(0);
                composerImpl.n0(onSurfaceClick);
            }
            // The surface consumes clicks so they do not reach the outer dismiss handler.
            n8_2.a(d1.p_2.k(surfaceModifier, surfaceInteractionSource, null, false, null, null,
                    (xs.a_2) onSurfaceClick, 28), ((l7_2) composerImpl.k(m7_2.a)).d,
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p, 0L, SpacesKt.getELEVATION(), 0.0F, null,
                    z2.d_2.d(-37068634, new ScreenContentLambda2(items, onItemSelected, onDismiss, 19), composerImpl),
                    composerImpl, 12607488, 104);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Dismisses only when properties.b is true. With b false, an outside click leaves the dialog
     * open and has no other effect.
     */
    private static final z_2 ModalActionAlertDialog$lambda$0$1$0(y_2 properties, xs.a_2 onDismiss) {
        if (properties.b) {
            onDismiss.invoke();
        }
        return z_2.a;
    }

    private static final z_2 ModalActionAlertDialog$lambda$0$2$1$0() {
        return z_2.a;
    }

    private static final z_2 ModalActionAlertDialog$lambda$0$2$2(List items, xs.p_2 onItemSelected,
            xs.a_2 onDismiss, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            // The column modifier chains full width, d1.p_2.v with a value from d1.p_2.u, and
            // PADDING_M in H's second float argument.
            r_2 columnModifier = j1.e_2.H(d1.p_2.v(k2.f(modifierCompanion, 1.0F), d1.p_2.u(0, composerImpl, 1), true),
                    0.0F, SpacesKt.getPADDING_M(), 1);
            j1.y_2 measurePolicy = x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            r_2 materializedModifier = g3.a_2.c(columnModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, f4.g_2.f);
            p_2.B(localMap, composerImpl, f4.g_2.e);
            p_2.v(composerImpl, hashCode, f4.g_2.g);
            p_2.y(composerImpl, f4.g_2.h);
            // s1_2.n takes the materialized modifier and its key and returns the iterator over
            // items. The modifier write is therefore folded into this call, with no separate p_2.B
            // as in the surface body.
            Iterator iterator = s1_2.n(composerImpl, materializedModifier, f4.g_2.d, -987133197, items);
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index becomes negative only after going past Integer.MAX_VALUE items. In that
                // case js.o_2.o() is called, and throw null raises NullPointerException if that
                // call returns.
                if (index < 0) {
                    js.o_2.o();
                    throw null;
                }
                String item = (String) next;
                // The row callback is rebuilt when any of the four checks on onItemSelected,
                // index, item or onDismiss is true. This keeps each row's captured index and item
                // in step with the current list.
                boolean invalid = composerImpl.g(onItemSelected) | composerImpl.e(index) | composerImpl.g(item)
                        | composerImpl.g(onDismiss);
                Object onClickSlot = composerImpl.Q();
                if (invalid || onClickSlot == r2.k_2.a) {
                    onClickSlot = new ModalItemSelectLambda(onItemSelected, index, item, onDismiss);
                    composerImpl.n0(onClickSlot);
                }
                xs.a_2 onClick = (xs.a_2) onClickSlot;
                r_2 buttonModifier = j1.e_2.H(k2.f(modifierCompanion, 1.0F), SpacesKt.getPADDING_M(), 0.0F, 2);
                y1_2 buttonDefaults = i0_2.a;
                // Each row is a full-width button with PADDING_M in H's first float argument. Its
                // text color is material q, set through i0_2.g.
                t_2.u(onClick, buttonModifier, false, null,
                        i0_2.g(0L, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, composerImpl, 13), null,
                        null, null, z2.d_2.d(1937863423, new UiPanelLambda(0, item), composerImpl), composerImpl,
                        805306416, 492);
                index = nextIndex;
            }
            // The column's group is closed first with q(false), then the layout node with q(true).
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * onItemSelected receives the index and item before onDismiss runs. If onItemSelected throws,
     * onDismiss is skipped.
     */
    private static final z_2 ModalActionAlertDialog$lambda$0$2$2$0$0$0$0(xs.p_2 onItemSelected, int index,
            String item, xs.a_2 onDismiss) {
        onItemSelected.invoke(index, item);
        onDismiss.invoke();
        return z_2.a;
    }

    private static final z_2 ModalActionAlertDialog$lambda$0$2$2$0$0$1(String item, g2 rowScope, r2.l composer,
            int changed) {
        rowScope.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).j;
            // The row text spans the full width, with PADDING_M_L in H's second float argument and
            // text style field j.
            j9_2.b(item, j1.e_2.H(k2.f(g3.o_2.b, 1.0F), 0.0F, SpacesKt.getPADDING_M_L(), 1), 0L, 0L, null, null,
                    null, 0L, new b5.k_2(5), 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 130044);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * recomposeChanged is ignored. ModalActionAlertDialog is called again with changed | 1 given
     * to p_2.D and the original defaults.
     */
    private static final z_2 ModalActionAlertDialog$lambda$1(List items, xs.p_2 onItemSelected, xs.a_2 onDismiss,
            y_2 properties, int changed, int defaults, r2.l composer, int recomposeChanged) {
        ModalActionAlertDialog(items, onItemSelected, onDismiss, properties, composer, p_2.D(changed | 1), defaults);
        return z_2.a;
    }

    // Accessors used by the generated lambda classes.

    public static z_2 selectModalItem(xs.p_2 onItemSelected, int index, String item, xs.a_2 onDismiss) {
        // Runs the row-click body: onItemSelected(index, item) first, then onDismiss.
        return ModalActionAlertDialog$lambda$0$2$2$0$0$0$0(onItemSelected, index, item, onDismiss);
    }

    public static z_2 noOpAnnotatedDismissRequest() {
        // Returns z_2.a without side effects.
        return ConfirmationDialog$lambda$6$0();
    }

    public static z_2 confirmButtonText(String text, g2 rowScope, r2.l composer, int changed) {
        // Draws the String overload's confirm label.
        return ConfirmationDialog$lambda$1$0(text, rowScope, composer, changed);
    }

    public static z_2 dialogText(String text, r2.l composer, int changed) {
        // Draws the String message with style field k and color s.
        return ConfirmationDialog$lambda$4(text, composer, changed);
    }

    public static z_2 annotatedDialogTitle(String title, r2.l composer, int changed) {
        // Draws the title for the q4.g_2 overload, identical to the String overload's title.
        return ConfirmationDialog$lambda$9(title, composer, changed);
    }

    public static z_2 annotatedConfirmButton(String text, xs.a_2 onClick, r2.l composer, int changed) {
        // Draws the orange confirm button of the q4.g_2 overload, or nothing when text or onClick
        // is null.
        return ConfirmationDialog$lambda$7(text, onClick, composer, changed);
    }

    public static z_2 recomposeModalActionAlertDialog(List items, xs.p_2 onItemSelected, xs.a_2 onDismiss,
            y_2 properties, int changed, int defaults, r2.l composer, int recomposeChanged) {
        // Calls ModalActionAlertDialog again with changed | 1.
        return ModalActionAlertDialog$lambda$1(items, onItemSelected, onDismiss, properties, changed, defaults,
                composer, recomposeChanged);
    }

    public static z_2 noOpDismissRequest() {
        // Returns z_2.a without side effects.
        return ConfirmationDialog$lambda$0$0();
    }

    public static z_2 annotatedConfirmButtonText(String text, g2 rowScope, r2.l composer, int changed) {
        // Draws the q4.g_2 overload's confirm label.
        return ConfirmationDialog$lambda$7$0(text, rowScope, composer, changed);
    }

    public static z_2 annotatedDismissButton(xs.a_2 onClick, r2.l composer, int changed) {
        // Draws the q4.g_2 overload's cancel button, or nothing for a null onClick.
        return ConfirmationDialog$lambda$8(onClick, composer, changed);
    }

    public static z_2 recomposeConfirmationDialog(String title, String message, String confirmText, xs.a_2 onCancel,
            xs.a_2 onConfirm, int changed, int defaults, r2.l composer, int recomposeChanged) {
        // Calls the String overload again with changed | 1.
        return ConfirmationDialog$lambda$5(title, message, confirmText, onCancel, onConfirm, changed, defaults,
                composer, recomposeChanged);
    }

    public static z_2 noOpSurfaceClick() {
        // Returns z_2.a without side effects.
        return ModalActionAlertDialog$lambda$0$2$1$0();
    }

    public static z_2 modalItemList(List items, xs.p_2 onItemSelected, xs.a_2 onDismiss, r2.l composer,
            int changed) {
        // Builds the column with one button per item.
        return ModalActionAlertDialog$lambda$0$2$2(items, onItemSelected, onDismiss, composer, changed);
    }

    public static z_2 dismissOnClickOutside(y_2 properties, xs.a_2 onDismiss) {
        // Calls onDismiss only when properties.b is true.
        return ModalActionAlertDialog$lambda$0$1$0(properties, onDismiss);
    }

    public static z_2 annotatedDialogText(q4.g_2 text, r2.l composer, int changed) {
        // Draws the q4.g_2 message through j9_2.c.
        return ConfirmationDialog$lambda$10(text, composer, changed);
    }

    public static z_2 dismissButton(xs.a_2 onClick, r2.l composer, int changed) {
        // Draws the String overload's cancel button, or nothing for a null onClick.
        return ConfirmationDialog$lambda$2(onClick, composer, changed);
    }

    public static z_2 confirmButton(String text, xs.a_2 onClick, r2.l composer, int changed) {
        // Draws the String overload's confirm button, or nothing when text or onClick is null.
        return ConfirmationDialog$lambda$1(text, onClick, composer, changed);
    }

    public static z_2 modalContent(y_2 properties, xs.a_2 onDismiss, List items, xs.p_2 onItemSelected,
            r2.l composer, int changed) {
        // Builds the clickable outer layer and the surface that holds the list.
        return ModalActionAlertDialog$lambda$0(properties, onDismiss, items, onItemSelected, composer, changed);
    }

    public static z_2 modalItemText(String item, g2 rowScope, r2.l composer, int changed) {
        // Draws one row's item text.
        return ModalActionAlertDialog$lambda$0$2$2$0$0$1(item, rowScope, composer, changed);
    }

    public static z_2 dialogTitle(String title, r2.l composer, int changed) {
        // Draws the String overload's title.
        return ConfirmationDialog$lambda$3(title, composer, changed);
    }

    public static z_2 recomposeAnnotatedConfirmationDialog(String title, q4.g_2 message, String confirmText,
            xs.a_2 onCancel, xs.a_2 onConfirm, int changed, int defaults, r2.l composer, int recomposeChanged) {
        // Calls the q4.g_2 overload again with changed | 1.
        return ConfirmationDialog$lambda$11(title, message, confirmText, onCancel, onConfirm, changed, defaults,
                composer, recomposeChanged);
    }

    public static final void ConfirmationDialog(String title, q4.g_2 message, String confirmText, xs.a_2 onCancel,
            xs.a_2 onConfirm, r2.l composer, int changed, int defaults) {
        // Same null rule as the String overload: a null title or message throws before anything
        // else runs.
        title.getClass();
        message.getClass();
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1129947649);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(message) ? 32 : 16;
        }
        // Defaults and changed groups are read exactly as in the String overload, with message's
        // group at mask 0x30 checked through g.
        int confirmTextDefault = defaults & 4;
        String currentConfirmText;
        if (confirmTextDefault != 0) {
            dirty |= 0x180;
            currentConfirmText = confirmText;
        } else if ((changed & 0x180) == 0) {
            currentConfirmText = confirmText;
            dirty |= composerImpl.g(confirmText) ? 256 : 128;
        } else {
            currentConfirmText = confirmText;
        }
        int onCancelDefault = defaults & 8;
        xs.a_2 currentOnCancel;
        if (onCancelDefault != 0) {
            dirty |= 0xc00;
            currentOnCancel = onCancel;
        } else if ((changed & 0xc00) == 0) {
            currentOnCancel = onCancel;
            dirty |= composerImpl.i(onCancel) ? 2048 : 1024;
        } else {
            currentOnCancel = onCancel;
        }
        int onConfirmDefault = defaults & 0x10;
        xs.a_2 passedOnConfirm;
        if (onConfirmDefault != 0) {
            dirty |= 0x6000;
            passedOnConfirm = onConfirm;
        } else if ((changed & 0x6000) == 0) {
            passedOnConfirm = onConfirm;
            dirty |= composerImpl.i(onConfirm) ? 16384 : 8192;
        } else {
            passedOnConfirm = onConfirm;
        }
        xs.a_2 currentOnConfirm;
        // Same example as the String overload: all groups at their 2-pattern with bit 0 clear give
        // 9362 and a false argument.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            currentOnConfirm = null;
            if (confirmTextDefault != 0) {
                currentConfirmText = null;
            }
            if (onCancelDefault != 0) {
                currentOnCancel = null;
            }
            if (onConfirmDefault == 0) {
                currentOnConfirm = passedOnConfirm;
            }
            long containerColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_M());
            Object onDismissRequest = composerImpl.Q();
            if (onDismissRequest == r2.k_2.a) {
                // The dismiss callback comes from ComponentDefaultsProvider(1) and is created once
                // when the slot is empty, because it captures nothing.
                onDismissRequest = new ComponentDefaultsProvider(1);
                composerImpl.n0(onDismissRequest);
            }
            // The message slot wraps the q4.g_2 value in AlertDialogAnnotatedTextLambda. Confirm
            // and cancel use tags 3 and 1, and title uses AlertDialogStringLambda tag 0.
            t_2.a((xs.a_2) onDismissRequest,
                    z2.d_2.d(1871916617, new CostDialogLambda(currentConfirmText, currentOnConfirm, 3), composerImpl),
                    null, z2.d_2.d(1055869387, new AlertDialogActionLambda(1, currentOnCancel), composerImpl),
                    z2.d_2.d(239822157, new AlertDialogStringLambda(title, 0), composerImpl),
                    z2.d_2.d(-168201458, new AlertDialogAnnotatedTextLambda(1, message), composerImpl), shape,
                    containerColor, 0L, 0L, 0L, 0.0F, null, composerImpl, 1772598, 15892);
        } else {
            composerImpl.W();
            currentOnConfirm = passedOnConfirm;
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored lambda carries the post-default values plus the original changed and
            // defaults, with 9 as its final argument.
            scope.d = new ScreenContentLambda(title, message, currentConfirmText, currentOnCancel, currentOnConfirm,
                    changed, defaults, 9);
        }
    }
}
