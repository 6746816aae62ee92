package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

class ItemTypeFunction(
  private val items: List<String>,
) : (Int) -> Any? {
  // All items share the same content type.
  public override operator fun invoke(index: Int): Any? {
    // The lookup still throws on an out-of-range index before returning the shared null type.
    items.get(index)
    return null
  }
}
