package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public final class h_2 implements tasks.TaskContinuation {
    public final Context a;
    public final Intent b;
    public final boolean x;

    public h_2(Context context, Intent intent, boolean fromService) {
        this.a = context;
        this.b = intent;
        this.x = fromService;
    }

    // A result of 402 means the intent has to be delivered through the bound service instead.
    @Override
    public final Object then(tasks.PendingTask task) {
        // Every other code passes the original task on unchanged. Only 402 triggers a second
        // delivery with the same context, intent and flag.
        if (((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return i_2.a(a, b, x).continueWith(new exec.ImmediateExecutor(0), new motion.DefaultSpring(24));
    }
}
