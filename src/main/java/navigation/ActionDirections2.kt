package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A navigation action: the id of the action in the navigation graph and the arguments it passes.
 */
interface ActionDirections2 {
    fun getActionId(): Int

    fun toBundle(): Bundle
}

/**
 * The androidx NavDirections of this action (its id and bundle), for navigators that hand every
 * action to NavController.navigate.
 */
fun ActionDirections2.toNavDirections(): NavDirections = object : NavDirections {
    override val actionId: Int = getActionId()
    override val arguments: Bundle = toBundle()
}
