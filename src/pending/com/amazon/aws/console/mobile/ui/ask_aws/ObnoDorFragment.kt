/*
 * Hosts a Compose screen inside a fragment: onCreateView returns a ComposeView whose content draws
 * the screen with the activity-scoped view model and four drawable painters, while the injected
 * service is released during teardown.
 */
package com.amazon.aws.console.mobile.ui.ask_aws

import screens.AmazonQScreen

import viewmodels.AmazonQViewModel

import services.AmazonQService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource

import com.amazon.aws.console.mobile.base_ui.BaseFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ObnoDorFragment : BaseFragment() {
    companion object {
        private val TAG: String = ObnoDorFragment::class.java.simpleName
    }

    /**
     * Koin resolves this lazily on first access, which in this class is the first teardown
     * callback.
     */
    private val koinService: AmazonQService by inject()

    // Shared with the hosting activity
    private val sharedViewModel: AmazonQViewModel by activityViewModel()

    /**
     * release() runs before the super call in onDestroyView, onDestroy and onDetach, so it can be
     * called up to three times on one instance.
     */
    override fun onDestroyView() {
        koinService.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        koinService.release()
        super.onDestroy()
    }

    override fun onDetach() {
        koinService.release()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // setContent is set once when the view is created; each painter is resolved from a numeric
        // resource ID during composition.
        setContent {
            AmazonQScreen(
                sharedViewModel,
                modifier = Modifier,
                modifyAsk = painterResource(
                    id = 2131230914
                ),
                cancel = painterResource(
                    id = 2131230965
                ),
                chatBubble = painterResource(
                    id = 2131755008
                ),
                clear = painterResource(
                    id = 2131230939
                )
            )
        }
    }
}
