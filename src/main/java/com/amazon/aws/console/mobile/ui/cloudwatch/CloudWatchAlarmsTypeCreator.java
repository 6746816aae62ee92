package com.amazon.aws.console.mobile.ui.cloudwatch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CloudWatchAlarmsType back by the constant name its writeToParcel wrote.
 */
public final class CloudWatchAlarmsTypeCreator implements Parcelable.Creator<CloudWatchAlarmsType> {
    @Override
    public final CloudWatchAlarmsType createFromParcel(Parcel parcel) {
        return CloudWatchAlarmsType.valueOf(parcel.readString());
    }

    @Override
    public final CloudWatchAlarmsType[] newArray(int size) {
        return new CloudWatchAlarmsType[size];
    }
}
