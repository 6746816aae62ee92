/*
 * Holds seven stored composable slots for the overflow menu: a more-options icon, plus an icon and
 * a text for each of the view, setting and supported-types entries. The static block wraps
 * SheetDismissLambda indexes 8 to 14 under keys equal to the field suffixes, and the getters
 * return those stored objects. The named public methods call the bodies directly. Each body checks
 * the changed-flags int against the composer and either emits its content or calls only W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.SheetDismissLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.util.id;

import gm.y5_2;

import app.composable.a4_2;
import app.composable.j9_2;

import r2.o_2;

// Lambda objects for closures inside ResourceExplorerOverflowMenu.kt
public final class ComposableSingletons$ResourceExplorerOverflowMenuKt {
    public static final ComposableSingletons$ResourceExplorerOverflowMenuKt INSTANCE = new ComposableSingletons$ResourceExplorerOverflowMenuKt();

    /**
     * The numeric suffix doubles as the key used when the field is built. Only the entry-point
     * name tells which option a body serves; for example, -835937391 is the supported-types icon.
     */
    private static xs.p_2 lambda$258840300;

    private static xs.p_2 _lambda$_1149781227;

    private static xs.p_2 _lambda$_1489019111;

    private static xs.p_2 lambda$501172428;

    private static xs.p_2 lambda$911080400;

    private static xs.p_2 _lambda$_1245845363;

    private static xs.p_2 _lambda$_835937391;

    static {
        final SheetDismissLambda sheetDismissLambda = new SheetDismissLambda(8);
        lambda$258840300 = new z2.c(sheetDismissLambda, false, 258840300);
        final SheetDismissLambda sheetDismissLambda2 = new SheetDismissLambda(9);
        _lambda$_1149781227 = new z2.c(sheetDismissLambda2, false, -1149781227);
        final SheetDismissLambda sheetDismissLambda3 = new SheetDismissLambda(10);
        _lambda$_1489019111 = new z2.c(sheetDismissLambda3, false, -1489019111);
        final SheetDismissLambda sheetDismissLambda4 = new SheetDismissLambda(11);
        lambda$501172428 = new z2.c(sheetDismissLambda4, false, 501172428);
        final SheetDismissLambda sheetDismissLambda5 = new SheetDismissLambda(12);
        lambda$911080400 = new z2.c(sheetDismissLambda5, false, 911080400);
        final SheetDismissLambda sheetDismissLambda6 = new SheetDismissLambda(13);
        _lambda$_1245845363 = new z2.c(sheetDismissLambda6, false, -1245845363);
        final SheetDismissLambda sheetDismissLambda7 = new SheetDismissLambda(14);
        _lambda$_835937391 = new z2.c(sheetDismissLambda7, false, -835937391);
    }

    // Public entry points to the lambda bodies below
    public static is.z_2 supportedTypesOptionIcon(r2.l composer, int i) {
        return lambda__835937391$lambda$0(composer, i);
    }

    public static is.z_2 supportedTypesOptionText(r2.l composer, int i) {
        return lambda__1245845363$lambda$0(composer, i);
    }

    public static is.z_2 moreOptionsIcon(r2.l composer, int i) {
        return lambda_258840300$lambda$0(composer, i);
    }

    public static is.z_2 settingOptionIcon(r2.l composer, int i) {
        return lambda_911080400$lambda$0(composer, i);
    }

    public static is.z_2 viewOptionIcon(r2.l composer, int i) {
        return lambda__1489019111$lambda$0(composer, i);
    }

    public static is.z_2 settingOptionText(r2.l composer, int i) {
        return lambda_501172428$lambda$0(composer, i);
    }

    public static is.z_2 viewOptionText(r2.l composer, int i) {
        return lambda__1149781227$lambda$0(composer, i);
    }

    private static final is.z_2 lambda__1149781227$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        // For two-argument bodies, i = 2 makes i & 3 equal 2 and passes false; any other value of
        // the low two bits passes true.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The option label is only the localized string; no style, color or modifier is
            // passed, and the last int is 262142 as in the other unstyled labels.
            j9_2.b(Strings.RESOURCE_EXPLORER_VIEW_OPTION.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__1245845363$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_SUPPORTED_TYPES_OPTION.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__1489019111$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // This icon has a null content description, unlike the more-options icon, and passes
            // 48 and 12 where the described icon passes 0 and 4.
            a4_2.b(id.b(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda__835937391$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            a4_2.b(id.b(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda_258840300$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // This is the only icon here with a localized description and a tint, color q from the
            // theme's material scheme, the same color the resources screen's back icon uses.
            a4_2.b(y5_2.c(), Strings.MORE_OPTIONS.localized(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 lambda_501172428$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            j9_2.b(Strings.RESOURCE_EXPLORER_SETTING_OPTION.localized(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Same call as the view and supported-types icons; giving one option its own image means
     * editing only that option's body.
     */
    private static final is.z_2 lambda_911080400$lambda$0(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            a4_2.b(id.b(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Nothing reassigns these fields after the static block, so each getter returns the same
     * instance on every call.
     */
    public final xs.p_2 getLambda$_1149781227$library() {
        return _lambda$_1149781227;
    }

    public final xs.p_2 getLambda$_1245845363$library() {
        return _lambda$_1245845363;
    }

    public final xs.p_2 getLambda$_1489019111$library() {
        return _lambda$_1489019111;
    }

    public final xs.p_2 getLambda$_835937391$library() {
        return _lambda$_835937391;
    }

    public final xs.p_2 getLambda$258840300$library() {
        return lambda$258840300;
    }

    public final xs.p_2 getLambda$501172428$library() {
        return lambda$501172428;
    }

    public final xs.p_2 getLambda$911080400$library() {
        return lambda$911080400;
    }
}
