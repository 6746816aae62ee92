package com.amazon.aws.miroza

import app.action.ChainedAction
import app.list.ListItem
import app.list.Target

/**
 * Receives what a rendered page's components report: an action a component triggered and a target
 * it selected. Screens with page data override [findNextAction] to follow an action's chain; a
 * listener with none has no next action.
 */
interface ActionDispatchKt {
    fun onActionTriggered(action: ChainedAction?, id: String? = null, item: ListItem? = null)

    fun onTargetSelected(target: Target)

    fun findNextAction(action: ChainedAction?): ChainedAction? = null
}
