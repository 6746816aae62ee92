/*
 * Builds VisibilitySignals from the inputs plus a phase-2 flag, set only when that map entry
 * equals true.
 */
package app.navigation2

internal suspend fun phase2Flags(account: Boolean, home: Boolean, s3Dashboard: Boolean, q: Boolean, flags: Map<String, Any>): VisibilitySignals {
    val kpt2 = flags["kiro-phase-2"] == true
    return VisibilitySignals(
        account, home, s3Dashboard, kpt2, q)
}
