/*
 * Rebuilds the service-screen argument from a parcel: the single int read is discarded and the
 * shared singleton is returned.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceScreenCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    parcel.readInt();
    return ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceScreenResolverArgument.ServiceScreen[size];
  }
}
