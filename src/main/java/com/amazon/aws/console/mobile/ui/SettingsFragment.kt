package com.amazon.aws.console.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The sign-in screen's options (LoginActivity's options menu): the legal notices, an app update
 * check and the app's information, each handed to the view model whose event LoginActivity
 * observes (legalClicked, updateCheckRequested, infoRequested).
 */
class SettingsFragment : Fragment() {
    private val viewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun item(textRes: Int, onClick: () -> Unit) = Button(context).apply {
            setText(textRes)
            setOnClickListener { onClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(item(R.string.legal) { viewModel.legalClicked() })
            addView(item(R.string.settings_check_for_update) { viewModel.requestUpdateCheck() })
            addView(item(R.string.settings_about) { viewModel.infoClicked() })
        }
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
