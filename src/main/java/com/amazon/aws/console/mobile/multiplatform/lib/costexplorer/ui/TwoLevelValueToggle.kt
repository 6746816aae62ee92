/*
 * Binds one value to a toggle callback, so invoking it calls onToggle with that value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

internal class TwoLevelValueToggle(
  private val onToggle: (String) -> Unit,
  private val value: String,
) : () -> Unit {
  public override operator fun invoke(): Unit {
    onToggle(value)
  }
}
