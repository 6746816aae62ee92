/*
 * Provides eight search bar previews built the same way as the row previews. Each casts the
 * Composer to ComposerImpl, then lets ComposerImpl.T decide between calling W and calling
 * ACMATheme_androidKt.AcmaTheme_KTwxG1Y with a lambda from
 * ComposableSingletons$SearchBarUIPreviewKt. If the composer then yields a RecomposeScopeImpl, the
 * preview stores a SearchBarSectionPreviewDispatcher built from $changed and a number from 5 to
 * 12. Private lambda methods re-run a preview with $changed's low bit set and return
 * Unit.INSTANCE, and public invoke methods forward to them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import kotlin.Unit;
import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

/**
 * No fields, only static methods; every call works from its composer and flags alone.
 */
public final class SearchBarUIPreviewKt {
    /**
     * The console-usage preview, which registers SearchBarSectionPreviewDispatcher with 8.
     */
    public static final void SearchBarUIAWSConsoleUsagePreview(Composer $composer, final int $changed) {
        // Throws ClassCastException if the composer is not a ComposerImpl.
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(300390769);
        // Given $changed of 0, T receives (0, false); given 5, it receives (1, true).
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            // The search bar content is the lambda from getLambda$864539831$library; edit that
            // lambda to change this preview.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$864539831$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        // Reached after either branch, so registration does not depend on which one ran.
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // This file uses 5 to 12 and the row previews use 0 to 4, so no number is given to
            // SearchBarSectionPreviewDispatcher twice across both files.
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 8);
        }
    }

    private static final Unit searchBarUIAWSConsoleUsagePreviewLambda(int $changed, Composer $composer, int $default) {
        // Sets bit 0 before D: 8 becomes 9.
        SearchBarUIAWSConsoleUsagePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The default search bar preview, registering dispatcher number 5.
     */
    public static final void SearchBarUIDefaultPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-2138619113);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$_337501091$library(), composerImpl, 384, 3);
        } else {
            // Taken only when T returns false; no theme call happens here.
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 5);
        }
    }

    private static final Unit searchBarUIDefaultPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUIDefaultPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The disabled-state preview, registering dispatcher number 12, the highest in this file.
     */
    public static final void SearchBarUIDisabledPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-642729606);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$_642645772$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // A null scope leaves nothing registered.
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 12);
        }
    }

    private static final Unit searchBarUIDisabledPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUIDisabledPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The long-placeholder preview, registering dispatcher number 7.
     */
    public static final void SearchBarUILongPlaceholderPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(1428680769);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$1992829831$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 7);
        }
    }

    private static final Unit searchBarUILongPlaceholderPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUILongPlaceholderPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The long-text preview, registering dispatcher number 10.
     */
    public static final void SearchBarUILongTextPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-1879717235);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$_1879633401$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 10);
        }
    }

    private static final Unit searchBarUILongTextPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUILongTextPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Several search bar configurations are shown through a single content lambda,
     * getLambda$1826267939$library, registering dispatcher number 6.
     */
    public static final void SearchBarUIMultipleConfigurationsPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(1435564329);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$1826267939$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 6);
        }
    }

    private static final Unit searchBarUIMultipleConfigurationsPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUIMultipleConfigurationsPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The placeholder preview, registering dispatcher number 9.
     */
    public static final void SearchBarUIWithPlaceholderPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(162413067);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$726562129$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 9);
        }
    }

    private static final Unit searchBarUIWithPlaceholderPreviewLambda(int $changed, Composer $composer, int $default) {
        SearchBarUIWithPlaceholderPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The with-text preview, registering dispatcher number 11.
     */
    public static final void SearchBarUIWithTextPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(2000850947);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$SearchBarUIPreviewKt.INSTANCE.getLambda$2000934781$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 11);
        }
    }

    private static final Unit searchBarUIWithTextPreviewLambda(int $changed, Composer $composer, int $default) {
        // Returns Unit.INSTANCE once the preview call completes.
        SearchBarUIWithTextPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder so other classes can reach the private lambda method; all arguments pass
     * through unchanged.
     */
    public static Unit invokeSearchBarUIAWSConsoleUsagePreview(int $changed, Composer $composer, int $default) {
        return searchBarUIAWSConsoleUsagePreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUIDefaultPreview(int $changed, Composer $composer, int $default) {
        return searchBarUIDefaultPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUIDisabledPreview(int $changed, Composer $composer, int $default) {
        return searchBarUIDisabledPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUILongPlaceholderPreview(int $changed, Composer $composer, int $default) {
        return searchBarUILongPlaceholderPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUILongTextPreview(int $changed, Composer $composer, int $default) {
        return searchBarUILongTextPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUIMultipleConfigurationsPreview(int $changed, Composer $composer, int $default) {
        return searchBarUIMultipleConfigurationsPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeSearchBarUIWithPlaceholderPreview(int $changed, Composer $composer, int $default) {
        return searchBarUIWithPlaceholderPreviewLambda($changed, $composer, $default);
    }

    /**
     * The last of eight forwarders, one per preview.
     */
    public static Unit invokeSearchBarUIWithTextPreview(int $changed, Composer $composer, int $default) {
        return searchBarUIWithTextPreviewLambda($changed, $composer, $default);
    }
}
