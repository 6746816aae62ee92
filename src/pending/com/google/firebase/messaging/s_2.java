/*
 * Turns the app's proxy notification delegate on or off, then completes a task. run rejects a
 * Binder calling uid that differs from the app's own, logging and returning. Otherwise it records
 * in the e0_2.e preferences that proxy setup ran, then enables the delegate when b is true or
 * clears it when b is false.
 */
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import compat.NotificationDelegateHelper;

import tasks.TaskCompleter;

public final class s_2 implements Runnable {
  public final Context a;
  public final boolean b;
  public final TaskCompleter x;

  public s_2(
      Context a,
      boolean b,
      TaskCompleter x) {
    this.a = a;
    this.b = b;
    this.x = x;
  }

  @Override
  public final void run() {
    try {
      // Only the app's own process may change its notification delegate
      if (Binder.getCallingUid() != a.getApplicationInfo().uid) {
        Log.e(
            "FirebaseMessaging",
            "error configuring notification delegate for package " + a.getPackageName());
        return;
      }
      SharedPreferences.Editor editor = e0_2.e(a).edit();
      editor.putBoolean("proxy_notification_initialized", true);
      editor.apply();
      NotificationManager notificationManager =
          a.getSystemService(NotificationManager.class);
      if (b) {
        NotificationDelegateHelper.enableProxyDelegate(notificationManager);
      } else {
        // Clears the delegate only when it currently names the Play services package, so any other
        // delegate is left in place.
        if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
          NotificationDelegateHelper.disableProxyDelegate(notificationManager);
        }
      }
    } finally {
      // Because this is in finally, x always receives a null result, even after the early return
      // or an exception.
      x.setResult(null);
    }
  }
}
