package app.devicename;

import android.widget.Toast;

import androidx.fragment.app.c0;

import com.amazon.aws.console.mobile.R$string;

import kotlinx.coroutines.CoroutineExceptionHandler;

import qt.v_2;

/**
 * One handler class serves two coroutine jobs; kind 0 is the submit path and shows a toast, any
 * other kind only logs.
 */
public final class DeviceNameErrorHandler extends ms.a_2 implements CoroutineExceptionHandler {
    public final int kind;
    public final DeviceNameDialogFragment fragment;

    public DeviceNameErrorHandler(DeviceNameDialogFragment fragment, int i) {
        super(v_2.a);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void handleException(ms.g_2 context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                c0 dialogFragment = this.fragment;
                // The looked-up string is discarded; only the log call follows.
                dialogFragment.t(R$string.device_name_submit_btn_error);
                i.a_2.m(new Object[0]);

                // Needs the fragment to be attached, since the context comes from it at the moment
                // the failure arrives.
                Toast.makeText(
                        dialogFragment.W(),
                        dialogFragment.t(R$string.device_name_submit_btn_failure),
                        Toast.LENGTH_LONG
                ).show();
                break;

            default:
                this.fragment.t(R$string.device_name_message_error);
                i.a_2.m(new Object[0]);
                break;
        }
    }
}
