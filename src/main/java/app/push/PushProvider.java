/*
 * Holds a context and a provider state that changes only when refreshState runs the Google Play
 * services availability check, starting as UNSUPPORTED. A SUCCESS result makes it ENABLED. The
 * missing, update-required and disabled results make it DISABLED, and every other result makes it
 * UNSUPPORTED.
 */
package app.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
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
        this.state = ProviderState.UNSUPPORTED;
    }

    public final void refreshState() {
        // The int result is a ConnectionResult code, checked against the version code of the
        // client library in use.
        int google = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        ProviderState state = ProviderState.ENABLED;
        if (google == ConnectionResult.SUCCESS) {
            this.state = state;
        } else {
            int errorCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // Result codes 1, 2 and 3 leave the provider disabled, anything else makes it unsupported
            state = ProviderState.DISABLED;
            if (google != ConnectionResult.SERVICE_MISSING && google != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED && google != ConnectionResult.SERVICE_DISABLED && google != ConnectionResult.SERVICE_INVALID) {
                state = ProviderState.UNSUPPORTED;
            }
            // SERVICE_INVALID passes the test above as if it were a disabled code, so this second
            // check moves it back to UNSUPPORTED.
            if (google == ConnectionResult.SERVICE_INVALID) {
                state = ProviderState.UNSUPPORTED;
            }
            this.state = state;
        }
    }
}
