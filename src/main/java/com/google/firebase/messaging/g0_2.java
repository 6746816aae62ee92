/*
 * Holds an Intent together with its own TaskCompletionSource, created fresh for each instance.
 */
package com.google.firebase.messaging;

import android.content.Intent;

public final class g0_2 {
    public final Intent a;
    public final com.google.android.gms.tasks.TaskCompletionSource b = new com.google.android.gms.tasks.TaskCompletionSource();

    public g0_2(Intent intent) {
        this.a = intent;
    }
}
