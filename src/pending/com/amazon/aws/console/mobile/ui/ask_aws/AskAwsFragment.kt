/*
 * Hosts the Ask AWS Compose screen inside a fragment and drives it from a view model shared across
 * the activity. The view is built in code as a ComposeView, and once it exists, error messages
 * from the view model are collected with the lifecycle and shown as snackbars. Resume records a
 * screen view, while pause, stop and destroy dismiss the loading indicator; stop and destroy also
 * reset the view model.
 */
package com.amazon.aws.console.mobile.ui.ask_aws

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.base_ui.BaseFragment
import core.Navigator
import core.Tracker
import extensions.collectWithLifecycle
import loading.LoadingController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import preferences.Preferences
import screens.AskAwsScreen
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import theme.AppTheme
import tracking.ScreenTracker
import viewmodel.AskAwsViewModel

/**
 * Fragment for the Ask AWS screen.
 */
class AskAwsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this model outlives the fragment and is not cleared when the
     * fragment goes away, which is why stop and destroy call reset.
     */
    private val askAwsViewModel: AskAwsViewModel by activityViewModel()

    private val snackbarHost by inject<SnackbarHost>()
    private val preferences by inject<Preferences>()
    private val tracker by inject<Tracker>()
    private val navigator by inject<Navigator>()
    private val loadingController by inject<LoadingController>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                AskAwsScreen(askAwsViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each message emitted by the view model is shown in a snackbar
        collectWithLifecycle(askAwsViewModel.errorMessages) { message ->
            snackbarHost.show(
                SnackbarMessage(
                    true,
                    getString(R.string.ask_aws_question_answer_error_snackbar_title),
                    message,
                    true,
                    false
                )
            )
        }
    }

    override fun onResume() {
        ScreenTracker.trackScreen(preferences, tracker, navigator)
        super.onResume()
    }

    override fun onPause() {
        // Dismissed on pause, stop and destroy so a loading indicator is not left up once this
        // screen loses the foreground.
        loadingController.dismiss()
        super.onPause()
    }

    override fun onStop() {
        loadingController.dismiss()
        askAwsViewModel.reset()
        super.onStop()
    }

    override fun onDestroy() {
        loadingController.dismiss()
        askAwsViewModel.reset()
        super.onDestroy()
    }

    companion object
}
