/*
 * Draws fourteen row previews that all share one shape. Each public preview casts the Composer to
 * ComposerImpl. Depending on what ComposerImpl.T returns for $changed, it then either calls
 * ACMATheme_androidKt.AcmaTheme_KTwxG1Y with a content lambda taken from
 * ComposableSingletons$RowUIPreviewKt, or calls W instead. It then asks the composer for a
 * RecomposeScopeImpl and, if one comes back, stores in it a dispatcher built from $changed and a
 * per-preview integer. Each preview has a private lambda method that calls it again with the low
 * bit of $changed set, and a public invoke method that forwards to that private method so code
 * outside the class can reach it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import kotlin.Unit;
import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

/**
 * The class has no fields and only static methods, so each preview depends on nothing but the
 * composer and the flags it is given.
 */
public final class RowUIPreviewKt {
    /**
     * Takes the composer plus $changed. The flag value is used twice: once to pick the branch, and
     * once, unchanged, as the dispatcher's first argument.
     */
    public static final void RowUIDescriptiveInactiveAccessoryPreview(Composer $composer, final int $changed) {
        // The cast assumes the caller passes a ComposerImpl. Any other Composer implementation
        // fails here with ClassCastException before anything is drawn.
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // Every preview in this file passes its own distinct constant to e0, so a copied preview
        // needs a new value rather than its neighbour's.
        composerImpl.e0(1072971771);
        // Both arguments come straight from $changed: 0 gives (0, false), 1 gives (1, true), and 6
        // gives (0, true).
        if (composerImpl.T($changed & 1, $changed != 0)) {
            // The first theme argument is a zero long, the same value that every preview in both
            // files passes.
            long color = 0;
            // The row content itself is the lambda returned by getLambda$1381723509$library. To
            // change what this preview shows, edit that lambda in
            // ComposableSingletons$RowUIPreviewKt, not this call.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$1381723509$library(), composerImpl, 384, 3);
        } else {
            // Reached only when T returns false, so this path issues no theme call and no content.
            composerImpl.W();
        }
        // Runs after either branch, so the scope lookup and dispatcher registration happen whether
        // or not content was emitted.
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        // A null scope skips the assignment, and the method returns with nothing stored.
        if (scopeUpdateScope != null) {
            // Within this file, SearchBarSectionPreviewDispatcher receives 0 to 4 and
            // RowPreviewDispatcher receives 21 to 29, each number exactly once. A new preview
            // should take an unused class-and-number pair.
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 3);
        }
    }

    /**
     * Calls the preview again with the same composer and returns Unit.INSTANCE, so it fits a call
     * site that expects a Unit result.
     */
    private static final Unit rowUIDescriptiveInactiveAccessoryPreviewLambda(int $changed, Composer $composer, int $default) {
        // OR-ing with 1 forces the low bit on before D sees the value: 0 becomes 1, 4 becomes 5,
        // and 1 stays 1.
        RowUIDescriptiveInactiveAccessoryPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Follows the same flow as the inactive-accessory preview. Only the e0 constant, the content
     * getter and the dispatcher pair (RowPreviewDispatcher, 21) differ.
     */
    public static final void RowUIDescriptiveNegativeAccessoryPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(344938821);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            // The content comes from getLambda$653690559$library in the singleton holder; every
            // other argument matches the other previews.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$653690559$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Stored only when u returned a scope. The dispatcher gets $changed as received, not
            // the low-bit-set value that the lambda method builds.
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 21);
        }
    }

    /**
     * Re-entry point for the negative-accessory preview. Because it passes $changed | 1, the value
     * given to D always has bit 0 set; for example, 2 becomes 3.
     */
    private static final Unit rowUIDescriptiveNegativeAccessoryPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIDescriptiveNegativeAccessoryPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Differs from the negative-accessory preview only in its e0 constant, its content getter and
     * its dispatcher number, 26.
     */
    public static final void RowUIDescriptivePositiveAccessoryPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(1935166985);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_2051048573$library(), composerImpl, 384, 3);
        } else {
            // As in the other previews, this branch replaces the theme call rather than adding to
            // it.
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // The number 26 is shared with no other preview in either file.
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 26);
        }
    }

    private static final Unit rowUIDescriptivePositiveAccessoryPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIDescriptivePositiveAccessoryPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The plain descriptive row preview. Its content is supplied by getLambda$226377040$library,
     * and the scope, if any, gets RowPreviewDispatcher with 27.
     */
    public static final void RowUIDescriptivePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-127748598);
        // With $changed equal to 3 the arguments are (1, true); with 2 they are (0, true), so a
        // nonzero value can still give a low bit of 0.
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$226377040$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 27);
        }
    }

    /**
     * Returns Unit.INSTANCE only after the preview call finishes; an exception thrown by the
     * preview propagates instead.
     */
    private static final Unit rowUIDescriptivePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIDescriptivePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The descriptive row with subtitle. It registers SearchBarSectionPreviewDispatcher with 1,
     * one of the five numbers this file passes to that class.
     */
    public static final void RowUIDescriptiveWithSubtitlePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(907317932);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_890150670$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 1);
        }
    }

    private static final Unit rowUIDescriptiveWithSubtitlePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIDescriptiveWithSubtitlePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The baseline row preview. Its content lambda comes from getLambda$1332937136$library, and
     * the scope gets SearchBarSectionPreviewDispatcher with 2.
     */
    public static final void RowUIPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-1386038986);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$1332937136$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 2);
        }
    }

    private static final Unit rowUIPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The slate variant. Its dispatcher pair is RowPreviewDispatcher with 22, and its content
     * comes from getLambda$2032834467$library.
     */
    public static final void RowUISlatePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-1541495843);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$2032834467$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 22);
        }
    }

    private static final Unit rowUISlatePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUISlatePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * In this default-colour accessory variant, the theme call still receives the same zero color
     * as every other preview. The only theme argument that differs between previews is the content
     * lambda.
     */
    public static final void RowUIWithAccessoryDefaultColorPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-1485299608);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$2019194158$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // RowPreviewDispatcher with 23 here.
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 23);
        }
    }

    private static final Unit rowUIWithAccessoryDefaultColorPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithAccessoryDefaultColorPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The accessory variant, registering RowPreviewDispatcher with 28.
     */
    public static final void RowUIWithAccessoryPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(1639061994);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_1643583568$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 28);
        }
    }

    private static final Unit rowUIWithAccessoryPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithAccessoryPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The image variant, registering RowPreviewDispatcher with 29, the highest number this file
     * passes to that class.
     */
    public static final void RowUIWithImagePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-771055423);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_1798618745$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 29);
        }
    }

    private static final Unit rowUIWithImagePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithImagePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A separate preview from RowUIWithImagePreview, with its own e0 constant, its own content
     * getter (getLambda$_1338668939$library) and dispatcher number 25.
     */
    public static final void RowUIWithImagePreviewNew(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(568338171);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_1338668939$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 25);
        }
    }

    private static final Unit rowUIWithImagePreviewNewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithImagePreviewNew($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The long-subtitle variant, registering SearchBarSectionPreviewDispatcher with 0, the lowest
     * number any shown preview passes to that class.
     */
    public static final void RowUIWithLongSubtitlePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-136521796);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_1320096714$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 0);
        }
    }

    private static final Unit rowUIWithLongSubtitlePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithLongSubtitlePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The subtitle-and-accessory variant, registering SearchBarSectionPreviewDispatcher with 4,
     * the top of the 0 to 4 range this file uses for that class.
     */
    public static final void RowUIWithSubtitleAndAccessoryPreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-422234083);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_309185897$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SearchBarSectionPreviewDispatcher($changed, 4);
        }
    }

    private static final Unit rowUIWithSubtitleAndAccessoryPreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithSubtitleAndAccessoryPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The subtitle variant, registering RowPreviewDispatcher with 24.
     */
    public static final void RowUIWithSubtitlePreview(Composer $composer, final int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.e0(-223530024);
        if (composerImpl.T($changed & 1, $changed != 0)) {
            long color = 0;
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(color, false, ComposableSingletons$RowUIPreviewKt.INSTANCE.getLambda$_2130537134$library(), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RowPreviewDispatcher($changed, 24);
        }
    }

    /**
     * Like every lambda method here, it passes the composer through untouched and changes only the
     * flags.
     */
    private static final Unit rowUIWithSubtitlePreviewLambda(int $changed, Composer $composer, int $default) {
        RowUIWithSubtitlePreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder. The lambda methods are private, so other classes can reach them only
     * through these invoke methods, which pass all three arguments through unchanged.
     */
    public static Unit invokeRowUIDescriptiveInactiveAccessoryPreview(int $changed, Composer $composer, int $default) {
        return rowUIDescriptiveInactiveAccessoryPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIDescriptiveNegativeAccessoryPreview(int $changed, Composer $composer, int $default) {
        return rowUIDescriptiveNegativeAccessoryPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIDescriptivePositiveAccessoryPreview(int $changed, Composer $composer, int $default) {
        return rowUIDescriptivePositiveAccessoryPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIDescriptivePreview(int $changed, Composer $composer, int $default) {
        return rowUIDescriptivePreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIDescriptiveWithSubtitlePreview(int $changed, Composer $composer, int $default) {
        return rowUIDescriptiveWithSubtitlePreviewLambda($changed, $composer, $default);
    }

    /**
     * Forwards to the baseline row preview's lambda method.
     */
    public static Unit invokeRowUIPreview(int $changed, Composer $composer, int $default) {
        return rowUIPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUISlatePreview(int $changed, Composer $composer, int $default) {
        return rowUISlatePreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIWithAccessoryDefaultColorPreview(int $changed, Composer $composer, int $default) {
        return rowUIWithAccessoryDefaultColorPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIWithAccessoryPreview(int $changed, Composer $composer, int $default) {
        return rowUIWithAccessoryPreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIWithImagePreview(int $changed, Composer $composer, int $default) {
        return rowUIWithImagePreviewLambda($changed, $composer, $default);
    }

    /**
     * Forwards to the lambda method for the newer image preview, not for RowUIWithImagePreview.
     */
    public static Unit invokeRowUIWithImagePreviewNew(int $changed, Composer $composer, int $default) {
        return rowUIWithImagePreviewNewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIWithLongSubtitlePreview(int $changed, Composer $composer, int $default) {
        return rowUIWithLongSubtitlePreviewLambda($changed, $composer, $default);
    }

    public static Unit invokeRowUIWithSubtitleAndAccessoryPreview(int $changed, Composer $composer, int $default) {
        return rowUIWithSubtitleAndAccessoryPreviewLambda($changed, $composer, $default);
    }

    /**
     * The last forwarder. Each of the fourteen previews has exactly one invoke method, named after
     * it with an invoke prefix.
     */
    public static Unit invokeRowUIWithSubtitlePreview(int $changed, Composer $composer, int $default) {
        return rowUIWithSubtitlePreviewLambda($changed, $composer, $default);
    }
}
