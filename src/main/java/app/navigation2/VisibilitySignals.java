/*
 * Immutable value holding five boolean flags; equals, hashCode and toString all cover the same
 * five fields in constructor order. Two instances are equal exactly when every flag matches.
 */
package app.navigation2;

public final class VisibilitySignals {

    public final boolean onHome;

    public final boolean lorvoLioRegionSupported;

    public final boolean bottomNavVisible;

    public final boolean kiroVoiceEnabled;

    public final boolean featureFlagsReady;

    public VisibilitySignals(boolean onHome, boolean lorvoLioRegionSupported, boolean bottomNavVisible, boolean kiroVoiceEnabled, boolean featureFlagsReady) {
        this.onHome = onHome;
        this.lorvoLioRegionSupported = lorvoLioRegionSupported;
        this.bottomNavVisible = bottomNavVisible;
        this.kiroVoiceEnabled = kiroVoiceEnabled;
        this.featureFlagsReady = featureFlagsReady;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibilitySignals)) {
            return false;
        }
        VisibilitySignals visibilitySignals = (VisibilitySignals) obj;
        return onHome == visibilitySignals.onHome && lorvoLioRegionSupported == visibilitySignals.lorvoLioRegionSupported && bottomNavVisible == visibilitySignals.bottomNavVisible && kiroVoiceEnabled == visibilitySignals.kiroVoiceEnabled && featureFlagsReady == visibilitySignals.featureFlagsReady;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order with multiplier 31, adding featureFlagsReady last.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so all-false yields 1180475285,
        // the largest possible result; no combination overflows int.
        return Boolean.hashCode(featureFlagsReady) + ((((Boolean.hashCode(onHome) * 31 + Boolean.hashCode(lorvoLioRegionSupported)) * 31 + Boolean.hashCode(bottomNavVisible)) * 31 + Boolean.hashCode(kiroVoiceEnabled)) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as VisibilitySignals(onHome=true, lorvoLioRegionSupported=false,
        // bottomNavVisible=true, kiroVoiceEnabled=false, featureFlagsReady=true).
        StringBuilder sb2 = new StringBuilder("VisibilitySignals(onHome=");
        sb2.append(onHome);
        sb2.append(", lorvoLioRegionSupported=");
        sb2.append(lorvoLioRegionSupported);
        sb2.append(", bottomNavVisible=");
        sb2.append(bottomNavVisible);
        sb2.append(", kiroVoiceEnabled=");
        sb2.append(kiroVoiceEnabled);
        sb2.append(", featureFlagsReady=");
        return sb2.append(featureFlagsReady).append(")").toString();
    }
}
