package app.push;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

// Push provider backed by Google Play services; its state follows the Play services availability check.
public final class PushProvider {
    public final Context context;
    public ProviderState state;

    public PushProvider(Context context) {
        super();
        this.context = context;
        // Stays UNSUPPORTED until refreshState runs.
        this.state = ProviderState.UNSUPPORTED;
    }

    public final void refreshState() {
        Context context2 = this.context;
        int google = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context2, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        ProviderState state = ProviderState.ENABLED;
        if (google == 0) {
            this.state = state;
        } else {
            int errorCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // Result codes 1, 2 and 3 leave the provider disabled, anything else makes it unsupported
            state = ProviderState.DISABLED;
            // Codes 1, 2 and 3 keep DISABLED; 9 and any other non-zero code become UNSUPPORTED.
            if (google != 1 && google != 2 && google != 3 && google != 9) {
                state = ProviderState.UNSUPPORTED;
            }
            if (google == 9) {
                state = ProviderState.UNSUPPORTED;
            }
            this.state = state;
        }
    }
}
