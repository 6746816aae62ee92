/*
 * Rebuilds the alarms-list screen argument from a parcel: the single int read is discarded and the
 * shared singleton is returned.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class CWAlarmsListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    parcel.readInt();
    return ServiceScreenResolverArgument.CWAlarmsList.INSTANCE;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceScreenResolverArgument.CWAlarmsList[size];
  }
}
