/*
 * Chooses a list marker: kind 0 yields "• ", and any other kind passes i2 + i and ". " to
 * ParameterChecks.concat; item is only null-checked.
 */
package ui.composable;

import com.google.android.gms.common.internal.z_2;

import helpers.ParameterChecks;

public final class ListMarkerFormatter {

    public final int kind;

    public ListMarkerFormatter(int i) {
        this.kind = i;
    }

    public final String listMarker(z_2 item, int i, int i2) {
        int i3 = kind;
        item.getClass();
        if (i3 != 0) {
            return ParameterChecks.concat(i2 + i, ". ");
        }
        return "• ";
    }
}
