/*
 * Defines eight preview composables for dialogs and message banners, and all eight are built the
 * same way. Each one either wraps a content lambda from
 * ComposableSingletons$ServicePagePreviewsKt.INSTANCE in AcmaTheme_KTwxG1Y, or calls composer2.W()
 * when the composer2.T check fails. After either branch, each preview fetches a scope with
 * composer2.u() and, if it is non-null, stores a PreviewDispatch in its d field. The private
 * *Update methods call a preview again with bit 0 of the incoming flags set, and the public
 * invoke* methods forward to them in one line.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import previews.PreviewDispatch;

import is.Unit;

import r2.j1_2;
import r2.Composer;
import r2.ComposerImpl;
import r2.p_2;

public final class ServicePagePreviewsKt {
    /**
     * The constant passed to composer2.e0 differs in each of the eight previews. Only that key,
     * the getter for the ComposableSingletons lambda and the PreviewDispatch integer tell this
     * preview apart from ConfirmationDialogPreview.
     */
    public static final void ConfirmationDialogDarkModePreview(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(-1818198214);
        // T receives the low bit of changed and whether changed is non-zero. With changed == 0 it
        // gets 0 and false, and with changed == 1 it gets 1 and true.
        if (composer2.T(changed & 1, changed != 0)) {
            // The 0L, false, 384 and 3 arguments are identical in all eight previews; only the
            // ComposableSingletons getter differs between them.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$_14183756$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        // u() may return null, and the dispatch is stored only when it does not. The integer
        // paired with changed is 24 here, and across the eight previews each value from 17 to 24
        // is used exactly once.
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 24);
        }
    }

    /**
     * Forces bit 0 of i on before passing it through p_2.D, so i = 0 becomes 1 and i = 6 becomes
     * 7.
     */
    private static final Unit ConfirmationDialogDarkModePreviewUpdate(int i, Composer composer, int i2) {
        ConfirmationDialogDarkModePreview(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same shape as ConfirmationDialogDarkModePreview, with its own e0 key, the
     * getLambda$_499140517$library content and PreviewDispatch integer 18.
     */
    public static final void ConfirmationDialogPreview(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(-807892255);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$_499140517$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 18);
        }
    }

    private static final Unit ConfirmationDialogPreviewUpdate(int i, Composer composer, int i2) {
        ConfirmationDialogPreview(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses PreviewDispatch integer 17, the lowest value in the file's range.
     */
    public static final void MessageBannerPreviewError(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(-1411589575);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$_1102837837$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 17);
        }
    }

    private static final Unit MessageBannerPreviewErrorUpdate(int i, Composer composer, int i2) {
        MessageBannerPreviewError(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    public static final void MessageBannerPreviewInfo(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(1322008685);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$1886157747$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 23);
        }
    }

    private static final Unit MessageBannerPreviewInfoUpdate(int i, Composer composer, int i2) {
        MessageBannerPreviewInfo(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    public static final void MessageBannerPreviewSuccess(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(-1167466274);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$_809789480$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 19);
        }
    }

    private static final Unit MessageBannerPreviewSuccessUpdate(int i, Composer composer, int i2) {
        MessageBannerPreviewSuccess(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses PreviewDispatch integer 20; its content comes from getLambda$1250400607$library.
     */
    public static final void MessageBannerPreviewWarning(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(892723813);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$1250400607$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 20);
        }
    }

    private static final Unit MessageBannerPreviewWarningUpdate(int i, Composer composer, int i2) {
        MessageBannerPreviewWarning(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses PreviewDispatch integer 21, paired with the getLambda$_232676520$library content.
     */
    public static final void ModalActionAlertDialogDarkModePreview(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(-1885020962);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$_232676520$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 21);
        }
    }

    private static final Unit ModalActionAlertDialogDarkModePreviewUpdate(int i, Composer composer, int i2) {
        ModalActionAlertDialogDarkModePreview(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    public static final void ModalActionAlertDialogPreview(Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.e0(1305922693);
        if (composer2.T(changed & 1, changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$ServicePagePreviewsKt.INSTANCE.getLambda$1435938047$library(), composer2, 384, 3);
        } else {
            composer2.W();
        }
        j1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new PreviewDispatch(changed, 22);
        }
    }

    private static final Unit ModalActionAlertDialogPreviewUpdate(int i, Composer composer, int i2) {
        ModalActionAlertDialogPreview(composer, p_2.D(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The eight invoke* methods are the only public route in this class to the private *Update
     * methods. Each one returns the Unit.INSTANCE produced by the method it forwards to.
     */
    public static Unit invokeModalActionAlertDialogDarkModePreview(int i, Composer composer, int i2) {
        return ModalActionAlertDialogDarkModePreviewUpdate(i, composer, i2);
    }

    public static Unit invokeMessageBannerPreviewError(int i, Composer composer, int i2) {
        return MessageBannerPreviewErrorUpdate(i, composer, i2);
    }

    public static Unit invokeMessageBannerPreviewSuccess(int i, Composer composer, int i2) {
        return MessageBannerPreviewSuccessUpdate(i, composer, i2);
    }

    public static Unit invokeConfirmationDialogPreview(int i, Composer composer, int i2) {
        return ConfirmationDialogPreviewUpdate(i, composer, i2);
    }

    public static Unit invokeModalActionAlertDialogPreview(int i, Composer composer, int i2) {
        return ModalActionAlertDialogPreviewUpdate(i, composer, i2);
    }

    public static Unit invokeMessageBannerPreviewWarning(int i, Composer composer, int i2) {
        return MessageBannerPreviewWarningUpdate(i, composer, i2);
    }

    public static Unit invokeConfirmationDialogDarkModePreview(int i, Composer composer, int i2) {
        return ConfirmationDialogDarkModePreviewUpdate(i, composer, i2);
    }

    public static Unit invokeMessageBannerPreviewInfo(int i, Composer composer, int i2) {
        return MessageBannerPreviewInfoUpdate(i, composer, i2);
    }
}
