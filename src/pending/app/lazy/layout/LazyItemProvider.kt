/*
 * Answers per-index queries by delegating to the item list, except that keys come from lazyLayout
 * first. Item content is built through the item factory inside n1.b, which receives the key, the
 * index and the source's items.
 */
package app.lazy.layout

import androidx.compose.runtime.Composable
import n1.x_2

class LazyItemProvider(
  val itemSource: ItemSource,
  val itemList: ItemList,
  val itemFactory: ItemFactory,
  val lazyLayout: androidx.compose.foundation.lazy.layout.c
): x_2 {

  override fun a(): Int = itemList.summary().count

  /**
   * Equality ignores the source, factory and layout, so providers over equal item lists compare
   * equal. hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    else -> when(other) {
      is LazyItemProvider -> itemList == other.itemList
      else -> false
    }
  }

  override fun hashCode(): Int = itemList.hashCode()

  // The layout's own key wins; the item list supplies one otherwise.
  override fun b(index: Int) = lazyLayout.b(index) ?: itemList.key(index)

  override fun c(index: Int): Any? = itemList.contentType(index)

  @Composable
  override fun d(index: Int, key: Any?) {
    n1.b(key, index, itemSource.items) {
      itemList.ItemContent(itemFactory, index)
    }
  }

  override fun e(key: Any) = lazyLayout.a(key)
}
