/*
 * Rebuilds a resolver argument by first decoding its request with the request type's CREATOR from
 * the same parcel, then wrapping it in a new argument.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceScreenResolverArgumentCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ServiceScreenResolverArgument(ServiceScreenResolverArgument.ServiceScreenRequest.CREATOR.createFromParcel(parcel));
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceScreenResolverArgument[size];
  }
}
