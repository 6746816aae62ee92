/*
 * Exposes toolbarIds, a static one-entry int array shared by reference.
 */
package app.ui.attrs2;

public abstract class ViewAttributes {
    public static final int[] toolbarIds = new int[]{
            2130969864
    };
}
