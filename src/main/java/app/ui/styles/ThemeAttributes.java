/*
 * Holds two static int arrays, styleIds with two entries and layoutAttrs with seven, both shared
 * by reference.
 */
package app.ui.styles;

public abstract class ThemeAttributes {
    public static final int[] styleIds = new int[]{
            2130969317,
            2130969836
    };

    public static final int[] layoutAttrs = new int[]{
            16842931,
            2130969333,
            2130969334,
            2130969335,
            2130969384,
            2130969394,
            2130969395,
    };
}
