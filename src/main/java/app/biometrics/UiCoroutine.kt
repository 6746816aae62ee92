package app.biometrics

import app.navigation.NavigationViewModel
import app.signin3.SignInViewModel
import org.koin.core.component.get

/**
 * The sign-in screens' navigation step (RoleSwitchCollector): [actionId] carried out by the app's
 * navigator, which the sign-in view model's Koin holds.
 */
class UiCoroutine(
    private val viewModel: SignInViewModel,
    private val actionId: Int,
) {
    suspend operator fun invoke() {
        viewModel.get<NavigationViewModel>().navigateTo(actionId)
    }
}
