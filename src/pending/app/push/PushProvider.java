package app.push;

import android.content.Context;

import com.google.android.gms.common.b_2;
import com.google.android.gms.common.c;
import com.google.android.gms.common.d_2;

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
        int google = b_2.e.c(context2, c.a);
        ProviderState state = ProviderState.ENABLED;
        if (google == 0) {
            this.state = state;
        } else {
            int errorCode = d_2.c;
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
