package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

/**
 * Action that drills into the given key.
 */
internal class TwoLevelKeyDrillAction(
    private val onKeyDrilled: (String) -> Unit,
    private val key: String
) : () -> Unit {
    /**
     * The key is fixed when the action is built, so each row drills into its own key.
     */
    override fun invoke() { onKeyDrilled(key) }
}
