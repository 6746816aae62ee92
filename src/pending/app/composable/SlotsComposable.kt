/*
 * Composes a padded column that holds an optional leading slot, an optional trailing slot and then
 * a box wrapping the main content. Each slot that is present goes through o2.g_2.d with its own
 * size value and a text style from TextStyles.fromToken. The present and absent cases pass
 * different numbers to c0, so the group structure varies with which slots exist. The box always
 * draws content with containerColor and a body style. When the check on changed fails, only
 * composerImpl.W() runs.
 */
package app.composable

class SlotsComposable(
    val leadingContent: ((r2.l, Int) -> Unit)?,
    val trailingContent: ((r2.l, Int) -> Unit)?,
    backgroundColor: Long,
    val leadingSlotSize: Long,
    val trailingSlotSize: Long,
    val containerColor: Long,
    val content: z2.c
) : (r2.l, Int) -> Unit {
    override operator fun invoke(composer: r2.l, changed: Int) {
        val composerImpl = composer as r2.o_2
        // The check receives bit 0 of changed and whether (changed and 3) != 2. For changed = 2
        // both are false; for 0 or 1 at least one is true.
        if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
            // Column node holding the optional slots and the body
            val columnModifier = j1.e_2.E(g3.o_2.b, SlotDefaults.contentPadding)
            val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
            val currentCompositeKeyHash = composerImpl.T.hashCode()
            val currentLocalMap = composerImpl.m()
            val modifierComposed = g3.a_2.c(columnModifier, composerImpl)
            val setContent = f4.g_2.b
            composerImpl.g0()
            // The same pattern opens the box below: create from setContent when S holds, otherwise
            // call q0, then apply the policy, locals, key hash and modifier.
            if (composerImpl.S) {
                composerImpl.l(setContent)
            } else {
                composerImpl.q0()
            }
            val setBlock = f4.g_2.f
            r2.p_2.B(columnPolicy, composerImpl, setBlock)
            val setBlock2 = f4.g_2.e
            r2.p_2.B(currentLocalMap, composerImpl, setBlock2)
            val setBlock3 = f4.g_2.g
            if (composerImpl.S || composerImpl.Q() != currentCompositeKeyHash) {
                d1.w_2.w(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setBlock3)
            }
            val setBlock4 = f4.g_2.d
            r2.p_2.B(modifierComposed, composerImpl, setBlock4)
            composerImpl.c0(346092326)
            composerImpl.q(false)
            val leadingContent2 = leadingContent
            // Each branch opens with its own number in c0 and is closed by a single q(false) after
            // the if, whichever branch ran.
            if (leadingContent2 == null) {
                composerImpl.c0(346396529)
            } else {
                composerImpl.c0(346396530)
                // The leading slot uses token q2.k_2.f with leadingSlotSize; the trailing slot
                // mirrors this with q2.k_2.h and trailingSlotSize.
                val leadingStyle = TextStyles.fromToken(q2.k_2.f, composerImpl)
                val leadingLambda = z2.d_2.d(71284337, d3.a_2(6, leadingContent2), composerImpl)
                o2.g_2.d(leadingSlotSize, leadingStyle, leadingLambda, composerImpl, 384)
            }
            composerImpl.q(false)
            val trailingContent2 = trailingContent
            if (trailingContent2 == null) {
                composerImpl.c0(347174009)
            } else {
                composerImpl.c0(347174010)
                val trailingStyle = TextStyles.fromToken(q2.k_2.h, composerImpl)
                val trailingLambda = z2.d_2.d(705583346, d3.a_2(7, trailingContent2), composerImpl)
                o2.g_2.d(trailingSlotSize, trailingStyle, trailingLambda, composerImpl, 384)
            }
            composerImpl.q(false)

            // Box node holding the body
            val horizontalAlignment = g3.c.g0
            // The box is aligned with g3.c.g0 and uses the box policy built from g3.c.a, in the
            // same column as the slots.
            val boxModifier = j1.v0(horizontalAlignment)
            val boxPolicy = j1.q_2.d(g3.c.a, false)
            val currentCompositeKeyHash2 = composerImpl.T.hashCode()
            val currentLocalMap2 = composerImpl.m()
            val modifierComposed2 = g3.a_2.c(boxModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(setContent)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(boxPolicy, composerImpl, setBlock)
            r2.p_2.B(currentLocalMap2, composerImpl, setBlock2)
            if (composerImpl.S || composerImpl.Q() != currentCompositeKeyHash2) {
                d1.w_2.w(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setBlock3)
            }
            r2.p_2.B(modifierComposed2, composerImpl, setBlock4)
            val bodyStyle = TextStyles.fromToken(q2.k_2.b, composerImpl)
            // content is the only slot composed every time this body runs; it pairs with
            // containerColor and token q2.k_2.b.
            o2.g_2.d(containerColor, bodyStyle, content, composerImpl, 0)
            // Two q(true) calls follow the two g0 calls: the inner box closes first, then the
            // outer column.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
    }
}
