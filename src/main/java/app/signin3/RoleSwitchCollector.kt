/*
 * Chooses where to navigate after a role switch, based on whether a current identity exists. It
 * then refreshes the view model's session and runs the navigation on the main dispatcher.
 */
package app.signin3

import app.biometrics.UiCoroutine
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleSwitchCollector(
    val viewModel: SignInViewModel,
    val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                /* viewModel.sessionFlow.emit(Unit) pending: another version's sessionFlow of Unit (this one carries stored sessions); nothing builds variant 0 */
                return
            }
        }
        val newList: Int
        val identityType = (viewModel.sessionManager as IdentityManager).currentIdentity?.type
        // No current identity, or one with no type, sends the user home; any other type goes to
        // the role list.
        newList = if (identityType == null) {
            R.id.action_home
        } else {
            R.id.action_role_list
        }
        // The refresh finishes on the caller's dispatcher before the switch to Main starts the
        // navigation.
        viewModel.refreshSession(false)
        withContext(Dispatchers.Main) {
            (UiCoroutine(viewModel, newList))()
        }
    }
}
