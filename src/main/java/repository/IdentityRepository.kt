package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/**
 * The identity the identities screen starts from: the session's current identity, fetched when the
 * screen opens; picking is off while the fetch runs.
 */
class IdentityRepository(private val identityManager: IdentityManager) {

    private val enabled = MutableLiveData(true)

    private val current = MutableLiveData<Identity?>()

    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }

    fun identity(): LiveData<Identity?> = current

    fun fetch() {
        current.value = identityManager.currentIdentity
        setEnabled(true)
    }
}
