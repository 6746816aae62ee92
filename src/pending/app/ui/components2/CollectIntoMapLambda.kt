/*
 * Casts the argument to d4.k1_2 and passes it, with the items list and results map fixed at
 * construction, to collector.e. Every caseIndex takes this same path.
 */
package app.ui.components2

import java.util.LinkedHashMap

class CollectIntoMapLambda public constructor(
  @JvmField public val collector: i5.l,
  @JvmField public val items: List<*>,
  @JvmField public val results: LinkedHashMap<Any?, Any?>,
  @JvmField public val caseIndex: Int
) : (kotlin.Any?) -> kotlin.Unit {
    public override fun invoke(p1: kotlin.Any?) {
      when (caseIndex) {
        0, 1, 2, 3, 4 -> collector.e(p1 as d4.k1_2, items, results)
        else -> collector.e(p1 as d4.k1_2, items, results)
      }
    }
  }
