/*
 * Parcelable creator that rebuilds a Notification from a Parcel and allocates Notification arrays
 * of the requested size for Android's Parcel machinery.
 */
package app.notifications2;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.aws.console.mobile.notifications.model.Notification;

public final class NotificationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Notification(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Notification[size];
    }
}
