/*
 * Carries two optional values and a weight fixed at 1. It copies all three onto an ElementNode, in
 * d when creating one and in h when updating one.
 */
package app.lazy.layout

import f4.y0_2
import r2.o2_2

internal class WeightedPairElement(val first: o2_2<Any>?, val second: o2_2<Any>?) : y0_2<ElementNode>() {
  val weight = 1f
  override fun d(): ElementNode {
    return ElementNode().also {
      it.weight = weight
      it.first = first
      it.second = second
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    (other as? WeightedPairElement)?.also {
      return this.weight == it.weight && this.first == it.first && this.second == it.second
    }
    return false
  }

  override fun h(node: ElementNode) {
    node.weight = weight
    node.first = first
    node.second = second
  }

  /**
   * A null value hashes as 0. The three fields compared in equals all feed the hash, so equal
   * elements hash alike.
   */
  override fun hashCode(): Int = 31 * (31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)) + weight.hashCode()
}
