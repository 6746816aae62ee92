package com.amazon.aws.console.mobile.multipass.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.multipass.model.AccessKeysNetworkingData
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Adds an access-key identity: account name, PIN, access key ID and secret key. The keys are stored
 * under the PIN and handed on like a PIN entry (LoginActivity's accessKeyPinEntered signs in with
 * them). The form starts from [AccessKeysNetworkingData] when one is given.
 */
class AccessKeyLoginFragment : Fragment() {
    private val viewModel: LoginViewModel by activityViewModel()
    private val identityRepository: IdentityRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = arguments?.getParcelable<AccessKeysNetworkingData>(ARG_DATA)
        fun field(idRes: Int, hintRes: Int, value: String?, type: Int) = EditText(context).apply {
            // An id, so that Android keeps the typed text when the form is recreated (a rotation)
            id = idRes
            hint = getString(hintRes)
            inputType = type
            setText(value ?: "")
        }
        val textType = InputType.TYPE_CLASS_TEXT
        val accountName = field(R.id.access_key_account_name_input, R.string.access_key_account_name, data?.accountName, textType)
        val pin = field(R.id.access_key_pin_input, R.string.access_key_pin, data?.accountPin,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        val accessKey = field(R.id.access_key_id_input, R.string.access_key_id, data?.accessKey, textType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        val secretKey = field(R.id.access_key_secret_input, R.string.access_key_secret, data?.secretKey, textType or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // A scroll view: on a phone turned sideways the form is taller than the window below the toolbar
        return ScrollView(context).apply { addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = getString(R.string.add_access_key_type) })
            listOf(accountName, pin, accessKey, secretKey).forEach { addView(it) }
            addView(Button(context).apply {
                setText(R.string.sign_in_title)
                setOnClickListener {
                    submit(
                        AccessKeysNetworkingData(
                            accountName.text.toString().trim(),
                            pin.text.toString(),
                            accessKey.text.toString().trim(),
                            secretKey.text.toString().trim()
                        )
                    )
                }
            })
        }) }
    }

    private fun submit(data: AccessKeysNetworkingData) {
        if (data.accountName.isEmpty() || data.accountPin.isEmpty() || data.accessKey.isEmpty() || data.secretKey.isEmpty()) {
            viewModel.authError()
            return
        }
        // No ARN is known for keys until a request is signed with them: the access key ID names the
        // identity.
        val identity = Identity(
            data.accessKey, data.accessKey, data.accountName, data.accountName, IdentityType.AccessKey,
            DEFAULT_REGION, data.accessKey, System.currentTimeMillis()
        )
        viewModel.setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            identityRepository.saveIdentity(identity, data)
            viewModel.accessKeyPinEntered(data, identity)
        }
    }

    companion object {
        private const val ARG_DATA = "access_keys"
        private const val DEFAULT_REGION = "us-east-1"

        fun newInstance(data: AccessKeysNetworkingData?) = AccessKeyLoginFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DATA, data) }
        }
    }
}
