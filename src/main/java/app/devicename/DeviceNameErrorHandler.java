/*
 * Coroutine exception handler for the device-name dialog, registered under
 * CoroutineExceptionHandler.Key so that a launch carrying it receives its uncaught failures. Kind
 * 0 logs and shows the submit failure toast; any other kind only logs.
 */
package app.devicename;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.logging.LogFacade;

import com.amazon.aws.console.mobile.R;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DeviceNameErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final DeviceNameDialogFragment fragment;

    public DeviceNameErrorHandler(DeviceNameDialogFragment fragment, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                Fragment dialogFragment = this.fragment;
                // The log entry uses the submit error text while the toast shows the failure text;
                // these are two different strings.
                String error = dialogFragment.getString(R.string.device_name_submit_btn_error);
                LogFacade.error(new Object[]{error, throwable});

                // requireContext throws IllegalStateException when the fragment is no longer
                // attached, for example if the failure arrives after the dialog has closed.
                Toast.makeText(
                        dialogFragment.requireContext(),
                        dialogFragment.getString(R.string.device_name_submit_btn_failure),
                        Toast.LENGTH_LONG
                ).show();
                break;

            default:
                String message = this.fragment.getString(R.string.device_name_message_error);
                LogFacade.error(new Object[]{message, throwable});
                break;
        }
    }
}
