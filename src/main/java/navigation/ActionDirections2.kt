package navigation

import android.os.Bundle

/**
 * A navigation action: the id of the action in the navigation graph and the arguments it passes.
 */
interface ActionDirections2 {
    fun getActionId(): Int

    fun toBundle(): Bundle
}
