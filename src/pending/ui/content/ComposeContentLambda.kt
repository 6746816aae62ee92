/*
 * Shows a PositionedLayout's current content in a layout node whose opacity depends on
 * holder.canCalculatePosition. An instance with switchId 0 builds that node. Any other instance
 * creates a switchId-0 instance over the same holder and contentState and runs it with
 * ContentLocals.localFlag set to true. The semantics block, layout callback and measure policy are
 * read with Q() and stored through n0 when they must be set.
 */
package ui.content

import app.ui.lambdas.t0_2

// Composable content for a positioned layout.
// Variant 0 lays out the current content and keeps it invisible until its position can be
// calculated; any other variant provides a local flag around variant 0.
class ComposeContentLambda(
  private val holder: PositionedLayout,
  private val contentState: r2.v0,
  private val switchId: Int,
) : (r2.l, Int) -> Unit {
  /**
   * The casts to function types cannot check their parameter types at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    composer: r2.l,
    changed: Int,
  ) {
    val composerImpl = composer as r2.o_2
    when (switchId) {
      // The check is false only when the low two bits of changed are 2: changed = 6 gives false,
      // changed = 0 gives true.
      0 ->
        if (composerImpl.T(changed and 1, changed and 3 != 2)) {
          var semanticsBlock = composerImpl.Q()
          if (semanticsBlock === r2.k_2.a) {
            semanticsBlock = ContentLambdas.SEMANTICS_BLOCK
            composerImpl.n0(semanticsBlock)
          }
          val semanticsModifier = n4.q_2.b(g3.o_2.b, false, semanticsBlock as (Any?) -> Unit)
          val holderChanged = composerImpl.i(holder)
          var layoutCallback = composerImpl.Q()
          // Unlike the semantics block and measure policy, the callback is also rebuilt when
          // i(holder) is true, so a new holder gets a new PositionedLayoutLambda.
          if (holderChanged || layoutCallback === r2.k_2.a) {
            layoutCallback = PositionedLayoutLambda(holder, 1)
            composerImpl.n0(layoutCallback)
          }
          // Fully transparent until the position is known
          val contentModifier =
            k3.g_2.a(
              d4.z_2.q(semanticsModifier, layoutCallback as (Any?) -> Unit),
              if (holder.canCalculatePosition) 1.0f else 0.0f,
            )
          // Read on every run, so the latest contentState value is drawn.
          val content = contentState.value as (r2.l, Int) -> Unit
          var measurePolicyValue = composerImpl.Q()
          if (measurePolicyValue === r2.k_2.a) {
            measurePolicyValue = ContentMeasurePolicy.DEFAULT
            composerImpl.n0(measurePolicyValue)
          }
          val measurePolicy = measurePolicyValue as t0_2
          val compositeKeyHash = composerImpl.T.hashCode()
          val localMap = composerImpl.m()
          val materializedModifier = g3.a_2.c(contentModifier, composerImpl)
          val nodeFactory = f4.g_2.b
          composerImpl.g0()
          if (composerImpl.S) {
            composerImpl.l(nodeFactory)
          } else {
            composerImpl.q0()
          }
          r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
          r2.p_2.B(localMap, composerImpl, f4.g_2.e)
          r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g)
          r2.p_2.y(composerImpl, f4.g_2.h)
          r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d)
          d1.w_2.y(0, content, composerImpl, true)
        } else {
          composerImpl.W()
        }
      else ->
        if (composerImpl.T(changed and 1, changed and 3 != 2)) {
          // The inner lambda shares holder and contentState with this one and is wrapped by
          // z2.d_2.d under a fixed key.
          r2.p_2.a(
            ContentLocals.localFlag.a(true),
            z2.d_2.d(1022273628, ComposeContentLambda(holder, contentState, 0), composerImpl),
            composerImpl,
            56,
          )
        } else {
          composerImpl.W()
        }
    }
  }
}
