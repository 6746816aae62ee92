package com.amazon.aws.console.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The first start's welcome: signing in from here ends the first-time use. */
class FirstTimeUseFragment : Fragment() {

    companion object {
        fun newInstance() = FirstTimeUseFragment()
    }

    private val viewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_first_time_use, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.first_time_use_sign_in)!!.setOnClickListener {
            AwsPersistentPreferences(requireContext()).setFirstTimeUse(false)
            viewModel.signInClicked()
        }
        view.findViewById<View>(R.id.first_time_use_legal)!!.setOnClickListener { viewModel.legalClicked() }
    }
}
