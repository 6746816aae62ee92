/*
 * Turns a list index into a key by passing the index and the item stored there to the key
 * function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

class ItemKeyFunction(
  private val key: (Int, String) -> Any,
  private val items: List<String>,
) : (Int) -> Any {
  public override operator fun invoke(index: Int): Any =
    key(index, items.get(index))
}
