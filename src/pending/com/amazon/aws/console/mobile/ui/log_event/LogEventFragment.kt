/*
 * Shows the log events of one log stream. A caller builds the fragment through newInstance, which
 * puts the group and stream names into the arguments bundle. onCreate copies them into the two
 * lateinit fields, and onCreateView reads those fields to build a LogEventsRequest for a Compose
 * screen under a title header. Both arguments must be present before the view is composed, since
 * reading an unset lateinit field throws UninitializedPropertyAccessException.
 */
package com.amazon.aws.console.mobile.ui.log_event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.base_ui.BaseFragment
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEventsRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import logevents.LogEventsContent
import theme.AppTheme
import theme.Dimens
import viewmodel.LogEventsViewModel

class LogEventFragment : BaseFragment(){

    /**
     * Set only in onCreate from the "logGroupName" argument, and read when the content is first
     * composed.
     */
    lateinit var logGroupName : String
    lateinit var logStreamName : String

    companion object {
        private val TAG: String = LogEventFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * The keys written here must match those read in onCreate. Keeping the names in the
         * arguments bundle lets them be restored when the system recreates the fragment.
         */
        fun newInstance(logGroupName : String , logStreamName : String) = LogEventFragment().apply {
            arguments = Bundle().apply {
                // Pass data as arguments here
                putString("logGroupName", logGroupName)
                putString("logStreamName", logStreamName)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments neither field is set, and composing the content will then fail.
        arguments?.let {

            it.getString("logGroupName")?.let {
                logGroupName =it
            }

            it.getString("logStreamName")?.let {
                logStreamName =it
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // requireContext does not throw here because the fragment is attached during onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Padding is applied on the start, end and top edges only, so the title
                        // sits directly above the list with no gap below.
                        Box(modifier = Modifier.fillMaxWidth()
                            .background(MaterialTheme.colorScheme.onPrimary)
                            .padding(
                                start = Dimens.LARGE,
                                end = Dimens.LARGE,
                                top = Dimens.LARGE)
                            ,
                            contentAlignment = Alignment.TopStart

                        ) {
                            Text(stringResource(R.string.worfklow_title),
                                modifier = Modifier.align(alignment = Alignment.CenterStart),
                                color = MaterialTheme.colorScheme.primary,
                                style =  MaterialTheme.typography.bodyLarge)
                        }

                        // The LogEventsViewModel is remembered, so the state it holds survives
                        // recomposition of this block; it is not scoped to the fragment.
                        val logEventsViewModel = remember { LogEventsViewModel() }

                        // Asks for at most 30 events. weight(1F) gives the list all of the
                        // Column's height left after the header.
                        LogEventsContent(
                            logEventsViewModel,
                            request = LogEventsRequest(
                                logGroupName = logGroupName,
                                logStreamName = logStreamName,
                                limit = 30),
                            modifier = Modifier
                                .weight(1F)
                                .background(MaterialTheme.colorScheme.onPrimary))

                    }

                }
            }
        }
    }
}
