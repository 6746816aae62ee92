/*
 * Rebuilds a request value from a parcel by reading one string and passing it to the request
 * type's valueOf lookup.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceScreenRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return ServiceScreenResolverArgument.ServiceScreenRequest.valueOf(parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceScreenResolverArgument.ServiceScreenRequest[size];
  }
}
