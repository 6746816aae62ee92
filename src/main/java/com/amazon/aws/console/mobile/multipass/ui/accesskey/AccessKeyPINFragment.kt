package com.amazon.aws.console.mobile.multipass.ui.accesskey

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Unlocks an access-key identity with its PIN: the identity's stored keys go to the view model with
 * the PIN the user entered, and LoginActivity (accessKeyPinEntered) signs in when the PIN is the one
 * the keys were stored with.
 */
class AccessKeyPINFragment : Fragment() {
    private val viewModel: LoginViewModel by activityViewModel()
    private val identityRepository: IdentityRepository by inject()

    private lateinit var identity: Identity
    private var pinInput: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        identity = requireNotNull(arguments?.getParcelable(ARG_IDENTITY)) { "AccessKeyPINFragment needs an identity" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pin = EditText(context).apply {
            // An id, so that Android keeps the typed PIN when the form is recreated (a rotation)
            id = R.id.access_key_pin_input
            hint = getString(R.string.access_key_pin)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        pinInput = pin
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = getString(R.string.access_key_pin_prompt, identity.namesToDisplay.first)
            })
            addView(pin)
            addView(Button(context).apply {
                text = getString(R.string.sign_in_title)
                setOnClickListener { submit(pin.text.toString()) }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pinInput = null
    }

    private fun submit(pin: String) {
        if (pin.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val stored = identityRepository.getAccessKeys(identity)
            if (stored == null) {
                // No keys are stored for this identity, so no PIN can unlock it.
                viewModel.authError()
            } else {
                viewModel.accessKeyPinEntered(stored.copy(accountPin = pin), identity)
            }
        }
    }

    companion object {
        private const val ARG_IDENTITY = "identity"

        fun newInstance(identity: Identity) = AccessKeyPINFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_IDENTITY, identity) }
        }
    }
}
