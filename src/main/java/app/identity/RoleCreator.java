/*
 * Parcelable creator that rebuilds a Role from a Parcel and allocates Role arrays of the requested
 * size; a null parcel throws NullPointerException.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

public final class RoleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new Role(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Role[size];
    }
}
