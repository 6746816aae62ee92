package rendering

import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import miroza.ext.ChartEventListener

/** The listener for components rendered with no interactions to handle (every callback a no-op). */
object DefaultRenderContext : ChartEventListener {
    override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}

    override fun onTargetSelected(target: Target) {}
}
