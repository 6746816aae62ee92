package app.ui.attrs;

/**
 * Attribute ids of a styleable, in the order the styleable indexes them.
 */
public abstract class ThemeAttributes {
    /**
     * Entries follow the styleable's index order, so moving one shifts every index read against
     * this array.
     */
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969332, 2130969706, 2130969793, 2130969815};
}
