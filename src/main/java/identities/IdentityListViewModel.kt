package identities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazon.aws.fennoria.biometrics.BiometricsState

/** The identity list's Compose part (IdentityListContent): the biometrics state; the rows are the fragment's swipe list. */
class IdentityListViewModel : ViewModel() {

    private val biometricsState = MutableLiveData(BiometricsState.Uninitialized)

    /** Whether biometrics guard the sign-in of the listed identities. */
    val biometricsEnabled: LiveData<BiometricsState> = biometricsState

    fun onBiometricsStateChanged(state: BiometricsState) {
        biometricsState.value = state
    }
}
