/*
 * Success listener that ignores the task result and stores b under "proxy_retention" in the
 * preferences from e0_2.e(a); apply writes to disk asynchronously.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.SuccessListener;

public final class t_2 implements SuccessListener {
  public final Context a;
  public final boolean b;

  public t_2(Context a, boolean b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onSuccess(Object unused) {
    SharedPreferences.Editor editor = e0_2.e(a).edit();
    editor.putBoolean("proxy_retention", b);
    editor.apply();
  }
}
