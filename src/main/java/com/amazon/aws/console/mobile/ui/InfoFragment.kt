package com.amazon.aws.console.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.AppConfiguration
import com.amazon.aws.console.mobile.R
import org.koin.android.ext.android.inject

/** The app's information on the sign-in screens (Settings' "About"): its name and version. */
class InfoFragment : Fragment() {
    private val appConfig: AppConfiguration by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = context.applicationInfo.loadLabel(context.packageManager) })
            addView(TextView(context).apply { text = getString(R.string.info_version, appConfig.VERSION_NAME) })
        }
    }

    companion object {
        fun newInstance() = InfoFragment()
    }
}
