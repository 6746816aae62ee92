/*
 * Navigation arguments for a service screen: a required ServicePageRequest and a flag telling
 * whether that request should be resolved. fromBundle rebuilds the pair from a Bundle by reading
 * the request, then the optional flag. equals, hashCode and toString treat both fields as a value.
 */
package service.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import checks.ArgumentChecker;

import com.amazon.aws.console.mobile.ServicePageRequest;


import java.io.Serializable;

public final class ServiceScreenArgs implements NavArgs {
    public final ServicePageRequest servicePageRequest;
    public final boolean shouldResolveServicePageRequest;
    public static final ServiceScreenArgsCompanion Companion = new ServiceScreenArgsCompanion();

    public ServiceScreenArgs(ServicePageRequest servicePageRequest, boolean shouldResolveServicePageRequest) {
        this.servicePageRequest = servicePageRequest;
        this.shouldResolveServicePageRequest = shouldResolveServicePageRequest;
    }

    public static final ServiceScreenArgs fromBundle(Bundle bundle) {
        boolean shouldResolve;
        Companion.getClass();
        // A null bundle throws NullPointerException here.
        bundle.getClass();
        // Uses this class's loader so the bundle can unmarshal the app's own ServicePageRequest
        // class when the value is read.
        bundle.setClassLoader(ServiceScreenArgs.class.getClassLoader());
        if (bundle.containsKey("servicePageRequest")) {
            // Runtime check that the argument type can be stored in a Bundle; any other type is
            // rejected with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ServicePageRequest.class) || Serializable.class.isAssignableFrom(ServicePageRequest.class)) {
                ServicePageRequest servicePageRequest = (ServicePageRequest) bundle.get("servicePageRequest");
                if (servicePageRequest != null) {
                    // The flag is optional and defaults to false when its key is absent.
                    if (bundle.containsKey("shouldResolveServicePageRequest")) {
                        shouldResolve = bundle.getBoolean("shouldResolveServicePageRequest");
                    } else {
                        shouldResolve = false;
                    }
                    return new ServiceScreenArgs(servicePageRequest, shouldResolve);
                }
                ArgumentChecker.fail("Argument \"servicePageRequest\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(ServicePageRequest.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            ArgumentChecker.fail("Required argument \"servicePageRequest\" is missing and does not have an android:defaultValue");
        }
        // Reached only if ArgumentChecker.fail returns instead of throwing.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ServiceScreenArgs) {
            ServiceScreenArgs serviceScreenArgs = (ServiceScreenArgs) obj;
            if (this.servicePageRequest.equals(serviceScreenArgs.servicePageRequest) && this.shouldResolveServicePageRequest == serviceScreenArgs.shouldResolveServicePageRequest) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses both fields, like equals; a request hash of 10 with the flag true gives 1231 + 310
        // = 1541.
        return Boolean.hashCode(this.shouldResolveServicePageRequest) + this.servicePageRequest.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ServiceScreenArgs(servicePageRequest=" + this.servicePageRequest + ", shouldResolveServicePageRequest=" + this.shouldResolveServicePageRequest + ")";
    }
}
