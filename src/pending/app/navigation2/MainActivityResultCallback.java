/*
 * Handles four kinds of activity results for MainActivity, chosen by the type index: a microphone
 * permission answer, a result that switches to the home tab on success, a picked file Uri, and any
 * other ActivityResult, which is handed to a coroutine block. The results update SpeechViewModel
 * state and log intelligence events. Any Throwable, checked ones included, leaves through rethrow
 * with its type unchanged.
 */
package app.navigation2;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResult;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.ui.MainActivity;

import analytics.ElementName;
import app.assistant.ui.SpeechViewModel;
import app.notify.Throttler;
import results.ActivityResultBlock;
import tt.h1_2;

public final class MainActivityResultCallback implements h.b_2 {
    public final int type;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void d(Object value) {
        try {
            int type = this.type;
            MainActivity activity = this.activity;
            switch (type) {
                case 0: {
                    // Microphone permission result
                    boolean granted = (Boolean) value;
                    // On grant, the denied flag is cleared and voice input starts only when voice
                    // mode is on; otherwise, as on denial, voice input is switched off and text
                    // input is shown.
                    if (granted) {
                        h1_2 micPermissionDenied = activity.getSpeechViewModel().micPermissionDenied;
                        Boolean no = Boolean.FALSE;
                        micPermissionDenied.l(null, no);
                        activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_MIC_PERMISSION_GRANTED, null);
                        if ((Boolean) activity.getSpeechViewModel().voicePreferences.voiceModeEnabled.getValue()) {
                            activity.getSpeechViewModel().startVoiceInput(activity);
                        } else {
                            SpeechViewModel viewModel = activity.getSpeechViewModel();
                            viewModel.voiceInputActive.l(null, no);
                            viewModel.textInputVisible.l(null, Boolean.TRUE);
                        }
                    } else {
                        h1_2 micPermissionDenied = activity.getSpeechViewModel().micPermissionDenied;
                        Boolean yes = Boolean.TRUE;
                        micPermissionDenied.l(null, yes);
                        activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_MIC_PERMISSION_DENIED, "mic");
                        SpeechViewModel viewModel = activity.getSpeechViewModel();
                        viewModel.voiceInputActive.l(null, Boolean.FALSE);
                        viewModel.textInputVisible.l(null, yes);
                    }
                    return;
                }
                case 1: {
                    ActivityResult result = (ActivityResult) value;
                    // -1 is the platform's RESULT_OK; any other code, a cancel for example, leaves
                    // the current tab as it is.
                    if (result.getResultCode() == -1) {
                        activity.getNavigator().selectTab(R$id.tab_home);
                    }
                    return;
                }
                case 2: {
                    // Picked file; files over 50 MB are rejected
                    Uri uri = (Uri) value;
                    if (uri != null) {
                        // openFileDescriptor throws if the Uri cannot be opened, and the outer
                        // catch passes that on unchanged.
                        ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                        long statSize;
                        if (descriptor != null) {
                            try {
                                statSize = descriptor.getStatSize();
                            } catch (Throwable e) {
                                // On failure, fm.te_2.c receives the descriptor and the error
                                // before the error is rethrown; on success the descriptor is
                                // closed right after its size is read.
                                try {
                                    throw e;
                                } finally {
                                    fm.te_2.c(descriptor, e);
                                }
                            }
                            descriptor.close();
                        } else {
                            // Without a descriptor the size counts as 0, so the file is accepted.
                            statSize = 0L;
                        }
                        // The test is strictly greater: exactly 52428800 bytes is accepted,
                        // 52428801 is rejected, and a stat size of -1 also passes.
                        if (statSize > 52428800L) {
                            activity.logIntelligenceEvent(ElementName.ACMA_INTELLIGENCE_FILE_ERROR, "too_large");
                            // A rejected file is logged and never written to attachedFileUri.
                            qt.a0_2.B(activity, Throttler.dispatcher, null, new MainActivityCoroutineBlock(activity, null, 1), 2);
                        } else {
                            SpeechViewModel viewModel = activity.getSpeechViewModel();
                            String fileUri = uri.toString();
                            viewModel.attachedFileUri.k(fileUri);
                        }
                    }
                    return;
                }
                default: {
                    ActivityResult result = (ActivityResult) value;
                    // The result is not read here; it goes to ActivityResultBlock together with
                    // this activity.
                    qt.a0_2.B(activity, Throttler.dispatcher, null, new ActivityResultBlock(activity, result, null, 2), 2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
