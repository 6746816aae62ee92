/*
 * Carries the single required ServicePageRequest argument for a fragment, rebuilt from a Bundle by
 * fromBundle and compared only by that request. fromBundle sets the bundle's class loader before
 * reading, then checks in turn that the key is present, that the type can live in a Bundle, and
 * that the value is non-null.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import com.amazon.aws.console.mobile.ServicePageRequest;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import checks.ArgumentChecker;

public final class ServicesContainerFragmentArgs implements NavArgs {

    public static final ServicesContainerFragmentArgsCompanion Companion = new ServicesContainerFragmentArgsCompanion();

    public final ServicePageRequest servicePageRequest;

    public ServicesContainerFragmentArgs(ServicePageRequest servicePageRequest) {
        this.servicePageRequest = servicePageRequest;
    }

    public static final ServicesContainerFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        // Using this class's own loader lets the Bundle instantiate ServicePageRequest when it is
        // read; without it a parcelled value may fail to load.
        bundle.setClassLoader(ServicesContainerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("servicePageRequest")) {
            ArgumentChecker.fail("Required argument \"servicePageRequest\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ServicePageRequest.class) || Serializable.class.isAssignableFrom(ServicePageRequest.class)) {
            ServicePageRequest servicePageRequest = (ServicePageRequest) bundle.get("servicePageRequest");
            if (servicePageRequest != null) {
                return new ServicesContainerFragmentArgs(servicePageRequest);
            }
            // A key present but holding null reaches here; the method returns null only if
            // ArgumentChecker.fail returns.
            ArgumentChecker.fail("Argument \"servicePageRequest\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ServicePageRequest.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode rest only on servicePageRequest, so two args wrapping equal
        // requests are interchangeable as map keys.
        return (obj instanceof ServicesContainerFragmentArgs) && servicePageRequest.equals(((ServicesContainerFragmentArgs) obj).servicePageRequest);
    }

    @Override
    public final int hashCode() {
        return servicePageRequest.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ServicesContainerFragmentArgs(servicePageRequest=");
        sb2.append(this.servicePageRequest);
        sb2.append(')');
        return sb2.toString();
    }
}
