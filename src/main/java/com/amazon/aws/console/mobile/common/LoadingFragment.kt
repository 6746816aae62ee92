package com.amazon.aws.console.mobile.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amazon.aws.console.mobile.R

/** The placeholder LoginActivity shows while it decides which sign-in screen comes first. */
class LoadingFragment : Fragment() {

    companion object {
        const val TAG = "LoadingFragment"

        fun newInstance() = LoadingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loading, container, false)
}
