/*
 * Holds a static composition local with a TextStyles set and resolves a TypographyToken to one
 * style in it by ordinal. The local is created once in a static initializer with a default
 * factory, so reading it with no provider yields whatever that factory supplies. fromToken needs
 * the composer of the current composition, because it consumes the local from there.
 */
package app.composable;

import q2.TypographyToken;
import schema.TextStyle;
import r2.Composer;
import r2.ComposerImpl;
import r2.StaticCompositionLocal;
import app.signin4.Errors;

/**
 * Composition local for the text styles and lookup of a style by its token.
 */
public abstract class ThemeColorsKt {
    /**
     * Provides the text styles to composition.
     */
    public static final StaticCompositionLocal LocalTextStyles;

    static {
        // When a static composition local's provided value changes, everything under the provider
        // recomposes, not only its readers, which suits values that rarely change.
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(4);
        LocalTextStyles = new StaticCompositionLocal(defaultValueFactory);
    }

    public static final TextStyle fromToken(TypographyToken token, Composer composer) {
        StaticCompositionLocal local = ThemeColorsKt.LocalTextStyles;
        // The cast assumes the value provided for LocalTextStyles is a TextStyles instance.
        TextStyles styles = (TextStyles) ((ComposerImpl) composer).consume(local);
        // The mapping depends on TypographyToken's declaration order. Ordinals 0 to 14 give the
        // plain styles, and 15 to 29 give the emphasized twin in the same order, so ordinal 15
        // yields bodyLargeEmphasized, the pair of ordinal 0. Reordering the enum silently changes
        // the result.
        switch (token.ordinal()) {
            case 0:
                return styles.bodyLarge;
            case 1:
                return styles.bodyMedium;
            case 2:
                return styles.bodySmall;
            case 3:
                return styles.displayLarge;
            case 4:
                return styles.displayMedium;
            case 5:
                return styles.displaySmall;
            case 6:
                return styles.headlineLarge;
            case 7:
                return styles.headlineMedium;
            case 8:
                return styles.headlineSmall;
            case 9:
                return styles.labelLarge;
            case 10:
                return styles.labelMedium;
            case 11:
                return styles.labelSmall;
            case 12:
                return styles.titleLarge;
            case 13:
                return styles.titleMedium;
            case 14:
                return styles.titleSmall;
            case 15:
                return styles.bodyLargeEmphasized;
            case 16:
                return styles.bodyMediumEmphasized;
            case 17:
                return styles.bodySmallEmphasized;
            case 18:
                return styles.displayLargeEmphasized;
            case 19:
                return styles.displayMediumEmphasized;
            case 20:
                return styles.displaySmallEmphasized;
            case 21:
                return styles.headlineLargeEmphasized;
            case 22:
                return styles.headlineMediumEmphasized;
            case 23:
                return styles.headlineSmallEmphasized;
            case 24:
                return styles.labelLargeEmphasized;
            case 25:
                return styles.labelMediumEmphasized;
            case 26:
                return styles.labelSmallEmphasized;
            case 27:
                return styles.titleLargeEmphasized;
            case 28:
                return styles.titleMediumEmphasized;
            case 29:
                return styles.titleSmallEmphasized;
            // Any other ordinal reaches noWhenBranchMatched; null is returned only if that call
            // returns normally.
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
    }
}
