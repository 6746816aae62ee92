/*
 * Shows the notifications tab's opt-in content and leads to the opt-in dialog. Both the Compose
 * view and the classic button call openOptInDialog, which guards against opening a second dialog.
 * Each resume re-applies the console state and notifies the page router.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import alerts.NotificationsViewModel
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.ScreenNotificationsOptinTabNotificationsBinding
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates
import app.bootstrap.ConsoleActionViewModel
import app.bootstrap.ServicePageRouter
import app.ui2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.FragmentViewBindingDelegate

class NotificationsOptInScreen : BaseFragment(R.layout.screen_notifications_optin_tab_notifications) {

    private val viewModel: NotificationsViewModel by viewModel()
    /**
     * Holds the Lazy itself; the view model is resolved on the first read of value in onResume.
     */
    private val consoleStateLazy = viewModel<ConsoleActionViewModel>()
    private val bind by FragmentViewBindingDelegate(this, ScreenNotificationsOptinTabNotificationsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same openOptInDialog action is handed to the Compose content and wired to
        // the classic button, the screen's one call to action.
        bind.content.setContent {
            OptInTabView(
                viewModel = viewModel,
                onEnableCtaPressed = ::openOptInDialog,
            )
        }
        bind.optInCtaButton.setOnClickListener {
            openOptInDialog()
        }
    }

    // The opt-in dialog, unless it already shows or the navigator refuses the move.
    private fun openOptInDialog() {
        val holder = NotificationsNavigatorHolder(this)
        // The isCurrent check stops a fast double tap, or taps on both controls, from pushing the
        // dialog twice.
        if (!holder.getPresenter().isCurrent(R.id.notificationsOptInDialog) && NotificationsTabNavigator.canNavigate(this)) {
            holder.navigate(ActionOnlyNavDirections(R.id.action_notificationsOptInScreen_to_notificationsOptInDialog))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the console state is set again each time the screen comes back.
        consoleStateLazy.value.applyPredefinedStates(PredefinedConsoleStates.NOTIFICATIONS_LIST)
        ServicePageRouter.launchNotification(
            requireContext(),
            NotificationsOptInScreen.TAG,
            false
        )
    }

    companion object {
        /**
         * Passed to the router in onResume to name this screen.
         */
        val TAG = "NotificationsOptInScreen"
    }
}
