/*
 * a() reads the head string of the ArrayDeque in this.a.y without removing it, holding that
 * deque's lock. It turns the string into a y_2 from its two "!"-separated parts.
 */
package com.google.firebase.messaging;

import android.text.TextUtils;

import androidx.lifecycle.p1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class z_2 {
  public static WeakReference b;

  public p1_2 a;

  public final synchronized y_2 a() {
    p1_2 holder = this.a;
    String encodedEntry;
    synchronized ((ArrayDeque) holder.y) {
      encodedEntry = (String) ((ArrayDeque) holder.y).peek();
    }
    Pattern pattern = y_2.d;
    if (TextUtils.isEmpty(encodedEntry)) {
      return null;
    }
    // An entry holds exactly two parts joined by "!"
    String[] parts = encodedEntry.split("!", -1);
    if (parts.length != 2) {
      return null;
    }
    return new y_2(parts[0], parts[1]);
  }
}
