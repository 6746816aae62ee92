/*
 * Holds every argument of LorvoLioScreens.showErrorPage and repeats that call when invoked with a
 * composer, so the page can be drawn again with the same inputs. The incoming integer is only
 * null-checked. In its place, the stored changedFlags are passed through r2.p_2.D with bit 0
 * forced on, and defaultFlags is forwarded unchanged.
 */
package app.lorvolio;

import java.util.List;

public final class ShellPanelContent implements xs.p_2 {
    public final g3.r_2 modifier;
    public final String title;
    public final xs.p_2 topContent;
    public final String message;
    public final String details;
    public final List items;
    public final int imageRes;
    public final String actionText;
    public final xs.a_2 onPrimary;
    public final xs.a_2 onSecondary;
    /**
     * Captured once and never updated, so every repeat starts from the same value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ShellPanelContent(g3.r_2 modifier, String title, xs.p_2 topContent, String message, String details, List items, int imageRes, String actionText, xs.a_2 onPrimary, xs.a_2 onSecondary, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.topContent = topContent;
        this.message = message;
        this.details = details;
        this.items = items;
        this.imageRes = imageRes;
        this.actionText = actionText;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        ((Integer) obj2).getClass();
        // Example: a changedFlags of 6 becomes 7 before D. A value such as 7 already has bit 0
        // set, so the OR leaves it unchanged.
        int updatedFlags = r2.p_2.D(this.changedFlags | 1);
        LorvoLioScreens.showErrorPage(this.modifier, this.title, this.topContent, this.message, this.details, this.items, this.imageRes, this.actionText, this.onPrimary, this.onSecondary, composer, updatedFlags, this.defaultFlags);
        return is.z_2.a;
    }
}
