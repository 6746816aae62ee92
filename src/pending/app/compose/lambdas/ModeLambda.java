/*
 * Wraps a three-argument text composable as a five-argument callback taking two strings, a style,
 * the composer and a change bitmask. Two shared instances exist for modes 0 and 1, and invoke
 * dispatches on the mode. Both private paths do the same change tracking and call
 * ContentComposables.twoLineContent with the same arguments, so the mode does not change what is
 * drawn.
 */
package app.compose.lambdas;

import app.util.ContentComposables;

import functions.Function5;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerImpl;

import schema.TextStyle;

public final class ModeLambda implements Function5 {

    /**
     * Shared instances wrapped by SpecHolder, so callers reuse them rather than allocating new
     * ones.
     */
    public static final ModeLambda zero = new ModeLambda(0);
    public static final ModeLambda one  = new ModeLambda(1);

    public final int mode;

    public ModeLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        // Mode 1 and any unknown mode go to invokeInternal1. Arguments of the wrong type throw
        // ClassCastException at the casts.
        switch (this.mode) {
            case 0:
                return invokeInternal0(
                        (String) p0, (String) p1, (TextStyle) p2,
                        (Composer) p3, ((Number) p4).intValue());
            case 1:
            default:
                return invokeInternal1(
                        (String) p0, (String) p1, (TextStyle) p2,
                        (Composer) p3, ((Number) p4).intValue());
        }
    }

    private Unit invokeInternal0(String text, String label, TextStyle style, Composer composer, int $changed) {
        int $dirty = $changed;
        String contentDescription = text;
        String label2 = label;
        TextStyle spec1 = style;
        // Slots use masks 6, 48 and 384. A zero field triggers a composer comparison that records
        // 4/2, 32/16 or 256/128 for changed or unchanged.
        if (($changed & 6)==0) {
            $dirty |= (((ComposerImpl) composer).changed(contentDescription) ? 4 : 2);
        }
        if (($changed & 48)==0) {
            $dirty |= (((ComposerImpl) composer).changed(label2) ? 32 : 16);
        }
        if (($changed & 384)==0) {
            $dirty |= (((ComposerImpl) composer).changed(spec1) ? 256 : 128);
        }
        // Skipped only when $dirty & 1171 equals 1170: all three arguments unchanged, bit 0 clear,
        // and bit 1024 supplied by the caller.
        if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // Mask 1022 forwards bits 1-9, the three argument slots, and drops bit 0.
            ContentComposables.twoLineContent(contentDescription, label2, spec1, (Composer) composer, $dirty & 1022);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    private Unit invokeInternal1(String text, String label, TextStyle style, Composer composer, int $changed) {
        int $dirty = $changed;
        String contentDescription = text;
        String label2 = label;
        TextStyle spec1 = style;
        // Same tracking as invokeInternal0, over the same three arguments.
        if (($changed & 6)==0) {
            $dirty |= (((ComposerImpl) composer).changed(contentDescription) ? 4 : 2);
        }
        if (($changed & 48)==0) {
            $dirty |= (((ComposerImpl) composer).changed(label2) ? 32 : 16);
        }
        if (($changed & 384)==0) {
            $dirty |= (((ComposerImpl) composer).changed(spec1) ? 256 : 128);
        }
        if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            ContentComposables.twoLineContent(contentDescription, label2, spec1, (Composer) composer, $dirty & 1022);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
}
