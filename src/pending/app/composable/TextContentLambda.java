/*
 * Captures every argument of one text call so it can be replayed later as a two-argument lambda
 * taking a composer and an int. Two constructors fill the same fields: the first stores a q4.g_2
 * text, an inline content map and an on-text-layout function and sets index 0, which leads invoke
 * to j9_2.c; the second stores a String, a font style and a font family and sets index 1, which
 * leads to j9_2.b.
 */
package app.composable;

import app.composable.j9_2;

import java.util.Map;

public final class TextContentLambda implements xs.p_2 {
    /**
     * Set only by the constructors, so the casts in invoke always match the types the chosen
     * constructor stored.
     */
    public final int index;
    /**
     * Declared as CharSequence so it can hold either the String of index 1 or the q4.g_2 of index
     * 0.
     */
    public final CharSequence text;
    public final g3.r_2 modifier;
    public final long color;
    public final long fontSize;
    /**
     * Holds the inline content Map for index 0 and the u4.u_2 font style for index 1.
     */
    public final Object fontStyleOrInlineContent;
    public final u4.a0_2 fontWeight;
    /**
     * Holds the xs.l on-text-layout function for index 0 and the u4.o_2 font family for index 1.
     */
    public final Object fontFamilyOrOnTextLayout;
    public final long letterSpacing;
    public final b5.k_2 decoration;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final q4.r0_2 style;
    /**
     * changed and changed1 hold the bits captured at construction; invoke passes them through
     * r2.p_2.D instead of forwarding them raw.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters follow the order of the j9_2.c call in invoke, without the composer;
     * inlineContent and onTextLayout go into the two shared slots.
     */
    public TextContentLambda(q4.g_2 text, g3.r_2 modifier, long color, long fontSize, u4.a0_2 fontWeight, long letterSpacing, b5.k_2 decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, xs.l onTextLayout, q4.r0_2 style, int changed, int changed1, int defaults) {
        this.index = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontStyleOrInlineContent = inlineContent;
        this.fontFamilyOrOnTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public TextContentLambda(String text, g3.r_2 modifier, long color, long fontSize, u4.u_2 fontStyle, u4.a0_2 fontWeight, u4.o_2 fontFamily, long letterSpacing, b5.k_2 decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, q4.r0_2 style, int changed, int changed1, int defaults) {
        this.index = 1;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyleOrInlineContent = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamilyOrOnTextLayout = fontFamily;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                {
                    q4.g_2 text = (q4.g_2) this.text;
                    Map inlineContent = (Map) this.fontStyleOrInlineContent;
                    xs.l onTextLayout = (xs.l) this.fontFamilyOrOnTextLayout;
                    r2.l composer = (r2.l) first;
                    ((Integer) second).getClass();
                    // Bit 0 of changed is set before r2.p_2.D while changed1 goes in as is;
                    // changed 4 makes D receive 5, and changed 5 also gives 5.
                    int updatedChanged = r2.p_2.D(this.changed | 1);
                    int updatedChanged1 = r2.p_2.D(this.changed1);
                    j9_2.c(text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, inlineContent, onTextLayout, this.style, composer, updatedChanged, updatedChanged1, this.defaults);
                    break;
                }
            default:
                {
                    String text = (String) this.text;
                    u4.u_2 fontStyle = (u4.u_2) this.fontStyleOrInlineContent;
                    u4.o_2 fontFamily = (u4.o_2) this.fontFamilyOrOnTextLayout;
                    r2.l composer = (r2.l) first;
                    ((Integer) second).getClass();
                    int updatedChanged = r2.p_2.D(this.changed | 1);
                    int updatedChanged1 = r2.p_2.D(this.changed1);
                    // Same steps as index 0, with font style and font family in place of inline
                    // content and on-text-layout, and j9_2.b as the target.
                    j9_2.b(text, this.modifier, this.color, this.fontSize, fontStyle, this.fontWeight, fontFamily, this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, updatedChanged, updatedChanged1, this.defaults);
                    break;
                }
        }
        return is.z_2.a;
    }
}
