/*
 * Defines four alarm filters (All, OK, InAlarm, Insufficient) as a Parcelable enum whose parceled
 * form is the constant's name.
 */
package com.amazon.aws.console.mobile.ui.cloudwatch;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CloudWatchAlarmsType implements Parcelable
{
    All,

    OK,

    InAlarm,

    Insufficient;

    public static final Creator<CloudWatchAlarmsType> CREATOR;
    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return CloudWatchAlarmsType.entries;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Only name() is written, so the parceled form depends on the constant names, not on their
        // order.
        parcel.writeString(this.name());
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
        CREATOR = new CloudWatchAlarmsTypeCreator();
    }
}
