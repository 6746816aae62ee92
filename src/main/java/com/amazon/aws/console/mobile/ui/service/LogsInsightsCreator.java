package com.amazon.aws.console.mobile.ui.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the log-query screen argument from a parcel: the single int read is discarded and the
 * shared singleton is returned.
 */
public final class LogsInsightsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    parcel.readInt();
    return ServiceScreenResolverArgument.LogsInsights.INSTANCE;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceScreenResolverArgument.LogsInsights[size];
  }
}
