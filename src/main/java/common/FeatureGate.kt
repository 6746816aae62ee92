package common

/** One switch for the identities screen's feature in testing; off unless a build or a test turns it on. */
object FeatureGate {
    @Volatile
    var enabled: Boolean = false

    inline fun whenEnabled(block: () -> Unit) {
        if (enabled) block()
    }

    inline fun whenDisabled(block: () -> Unit) {
        if (!enabled) block()
    }
}
