/*
 * Suspends the caller until the user picks files, then returns a FilePickResult. It takes the
 * launcher stored in AndroidFilePickerLauncherRegistry, launches it, and resumes the coroutine
 * from the launcher's callback after reading each returned Uri through the launcher's
 * readAndEncode function. The registry must hold a launcher before pickFiles runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

import android.net.Uri;
import android.util.Log;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.util.KoinHolder;

public final class SupportFilePicker implements KoinComponent {
    public static final int $stable = 0;

    @Override
    public Koin getKoin() {
        return KoinHolder.getKoin();
    }

    public final Object pickFiles(Continuation<? super FilePickResult> continuation) {
        final AndroidFilePickerLauncherRegistry registry = AndroidFilePickerLauncherRegistry.INSTANCE;
        Log.d("FilePicker", "pickFiles() entry, registry launcher=" + registry.getLauncher());
        final AndroidFilePickerLauncher launcher = registry.getLauncher();
        // Without a launcher there is nothing to wait for, so the Error is returned as the
        // function's value and the coroutine never suspends.
        if (launcher == null) {
            return new FilePickResult.Error("Android file picker not registered. Host must call AndroidFilePickerLauncherRegistry.register(...) at activity creation time.");
        }
        // The continuation wraps the intercepted caller continuation and is made cancellable
        // before the callback can resume it.
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        Log.d("FilePicker", "calling launcher.launch");
        launcher.launch(new Function1() {
            public final void invoke(List<? extends Uri> uris) {
                Log.d("FilePicker", "launcher result: " + uris.size() + " uris");
                // An empty list is treated as the user dismissing the picker, so it gives
                // Cancelled rather than Error.
                if (uris.isEmpty()) {
                    cancellableContinuation.resumeWith(FilePickResult.Cancelled.INSTANCE);
                    return;
                }
                Function1 readAndEncode = launcher.getReadAndEncode();
                ArrayList<PickedFile> pickedFiles = new ArrayList<>();
                for (Uri uri : uris) {
                    Object result;
                    try {
                        // The catch takes any throw, including a failed cast when readAndEncode
                        // returns something other than a PickedFile. A null return is dropped at
                        // the null check below.
                        result = (PickedFile) readAndEncode.invoke(uri);
                    } catch (Throwable e) {
                        result = new Result.Failure(e);
                    }
                    // files that fail to read are skipped
                    if (result instanceof Result.Failure) {
                        result = null;
                    }
                    PickedFile file = (PickedFile) result;
                    if (file != null) {
                        pickedFiles.add(file);
                    }
                }
                // Error comes only when every Uri failed. For example, three Uris with one
                // readable file give a Success that holds that one file.
                if (pickedFiles.isEmpty()) {
                    cancellableContinuation.resumeWith(new FilePickResult.Error("Failed to read picked files"));
                } else {
                    cancellableContinuation.resumeWith(new FilePickResult.Success(pickedFiles));
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        });
        // Returns the suspension marker while the picker is open, or the result if the callback
        // already resumed.
        return cancellableContinuation.getResult();
    }
}
