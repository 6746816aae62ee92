/*
 * Wraps a MobileSDKRequestParameters value so that two requests are equal, hash alike and print
 * alike exactly when their parameters do. It also exposes a static Companion, and a static cache
 * built once from vd_2.a when the class initializes.
 */
package app.network.request;

import com.amazon.aws.console.mobile.network.model.MobileSDKRequestParameters;

import app.util.vd_2;

import app.navigation2.ComponentLambda;

import ru.q_2;

public final class MobileSdkRequest {
    public static final com.amazon.aws.console.mobile.network.model.MobileSDKRequestCompanion Companion = new com.amazon.aws.console.mobile.network.model.MobileSDKRequestCompanion();
    public static final q_2 cache = vd_2.a(new ComponentLambda(20));
    public final MobileSDKRequestParameters parameters;

    public MobileSdkRequest(MobileSDKRequestParameters mobileSDKRequestParameters) {
        this.parameters = mobileSDKRequestParameters;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires non-null parameters, because equals and hashCode call methods on it directly.
        if (this != obj) {
            if (obj instanceof MobileSdkRequest) {
                MobileSdkRequest other = (MobileSdkRequest) obj;
                if (this.parameters.equals(other.parameters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.parameters.hashCode();
    }

    @Override
    public final String toString() {
        return "MobileSDKRequest(parameters=" + this.parameters + ")";
    }
}
