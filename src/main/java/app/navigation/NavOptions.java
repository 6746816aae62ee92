/*
 * Immutable pair of a pop-up-to destination id and an inclusive flag, carried by
 * NavigationRequest.
 */
package app.navigation;

public final class NavOptions {
    public final int popUpToId;
    public final boolean inclusive;

    public NavOptions(int popUpToId, boolean inclusive) {
        this.popUpToId = popUpToId;
        this.inclusive = inclusive;
    }
}
