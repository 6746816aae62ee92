package identities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.identity.store.IdentityRepository
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.fennoria.biometrics.BiometricsState

/** The identity list of the identities screen: the stored identities and the biometrics state shown beside them. */
class IdentityListViewModel(repository: IdentityRepository) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val identities: LiveData<List<Identity>> = repository.identityTracker as LiveData<List<Identity>>

    private val biometricsState = MutableLiveData(BiometricsState.Uninitialized)

    /** Whether biometrics guard the sign-in of the listed identities. */
    val biometricsEnabled: LiveData<BiometricsState> = biometricsState

    fun onBiometricsStateChanged(state: BiometricsState) {
        biometricsState.value = state
    }
}
