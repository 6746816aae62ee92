/*
 * Dispatches a single Callback on classId to one of fourteen numbered behaviours or a default,
 * each acting on the MainActivity it was built with. Each branch casts the argument to the type it
 * expects, so the caller must pass a matching object. Cases 0 to 13 update loading state, store
 * view-model actions, open a URL, start region selection, show app messages, refresh the
 * notification badge or react to biometric results, and each returns VoidResult.INSTANCE. Any
 * other id reads a picked content Uri into a PickedFile. Any Throwable is rethrown unchanged
 * through sneakyThrow.
 */
package app.navigation2;

import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.comms.model.AppMessage;
import com.amazon.aws.console.mobile.comms.model.AppMessageBanner;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.PickedFile;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.ui.MainActivity;

import actions.OpenUrlBuilder;
import actions.OpenUrlType;
import collections.CollectionUtils;
import collections.ListUtils;
import coroutines.CoroutineLauncher;
import diagnostics.Diagnostics;
import app.devicename.CoroutineErrorHandler;
import functions.Callback;
import functions.VoidAction;
import messaging.AppMessageDialogCompanion;
import app.util2.MiscUtils;
import reflection.Attribute;
import runtime.VoidResult;
import serial.EncodingStrategy;
import state.MutableLiveState;
import app.util.BiometricAnalytics;
import support.ByteStreams;
import app.util.Closer;
import app.ui3.SeverityParser;
import app.ui3.StatusType;
import viewmodel.MainViewModel;

import java.io.InputStream;

public final class MainActivityCallback implements Callback {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 13 falls to the default, which expects
     * a Uri argument.
     */
    public final int classId;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The whole switch sits inside a try so that checked exceptions from the content resolver
        // can leave invoke, which declares none.
        try {
            int id = classId;
            // show starts true and only case 10 clears it; hide is the false value used there.
            boolean show = true;
            boolean hide = false;
            // This stays null when the input stream cannot be opened, so the default branch
            // returns null in that case.
            PickedFile file = null;
            VoidResult result = VoidResult.INSTANCE;
            MainActivity activity = this.activity;
            switch (id) {
                case 0:
                    {
                        // Cases 0, 2 and 5 behave the same way: the Boolean argument is pushed
                        // into the view model's loadingState.
                        Boolean value = (Boolean) o;
                        MutableLiveState state = activity.getViewModel().loadingState;
                        state.updateState(null, value);
                        return result;
                    }
                case 1:
                    {
                        VoidAction action = (VoidAction) o;
                        MainViewModel viewModel = activity.getViewModel();
                        // Replaces any previously stored back action.
                        viewModel.onBackAction = action;
                        return result;
                    }
                case 2:
                    {
                        Boolean value = (Boolean) o;
                        MutableLiveState state = activity.getViewModel().loadingState;
                        state.updateState(null, value);
                        return result;
                    }
                case 3:
                    {
                        VoidAction action = (VoidAction) o;
                        MainViewModel viewModel = activity.getViewModel();
                        // Replaces any previously stored refresh action.
                        viewModel.onRefreshAction = action;
                        return result;
                    }
                case 4:
                    {
                        String url = (String) o;
                        MainViewModel viewModel = activity.getViewModel();
                        // Only url and type are set. title and external keep whatever defaults the
                        // builder starts with.
                        OpenUrlBuilder builder = new OpenUrlBuilder();
                        builder.setUrl(url);
                        builder.type = OpenUrlType.INTERNAL_BROWSER;
                        Object companion = OpenUrlAction.Companion;
                        Attribute property = OpenUrlBuilder.properties[0];
                        // The URL is read back through the builder's property delegate rather than
                        // taken straight from the argument.
                        String builtUrl = (String) builder.urlDelegate.getValue(property, builder);
                        OpenUrlType type = builder.type;
                        String title = builder.title;
                        boolean external = builder.external;
                        viewModel.handleAction(new OpenUrlAction(builtUrl, type, external, title, null, null, 0));
                        return result;
                    }
                case 5:
                    {
                        Boolean value = (Boolean) o;
                        MutableLiveState state = activity.getViewModel().loadingState;
                        state.updateState(null, value);
                        return result;
                    }
                case 6:
                    {
                        VoidAction action = (VoidAction) o;
                        MainViewModel viewModel = activity.getViewModel();
                        // Replaces any previously stored search-ready action.
                        viewModel.onSearchReady = action;
                        return result;
                    }
                case 7:
                    {
                        Region region = (Region) o;
                        // Runs region selection as a coroutine on the activity with a
                        // CoroutineErrorHandler. The selected region is passed into the coroutine.
                        CoroutineLauncher.launch$default(activity, new CoroutineErrorHandler(activity), null,
                                new RegionSelectCoroutine(activity, region, null, 1), 2);
                        return result;
                    }
                case 8:
                    {
                        AppMessage message = (AppMessage) o;
                        // A null message does nothing. Otherwise the message is serialized to JSON
                        // with its own serializer and passed to a dialog shown under the tag "d".
                        if (message != null) {
                            String json = activity.getJson().encode(
                                    (EncodingStrategy) AppMessage.Companion.serializer(), message);
                            AppMessageDialogCompanion.newInstance(json)
                                    .showDialog(activity.getSupportFragmentManager(), "d");
                        }
                        return result;
                    }
                case 9:
                    {
                        AppMessage message = (AppMessage) o;
                        if (message != null) {
                            AppMessageBanner banner = message.banner;
                            // A banner is shown only when the message carries one. Its severity
                            // string is mapped to a StatusType first.
                            if (banner != null) {
                                StatusType status = SeverityParser.parse(banner.severity);
                                activity.showBanner(banner.title, banner.message, status);
                                // The event name joins "msg_b", the message id and the type with
                                // "_". For example, id "m1" and type "promo" give
                                // "msg_b_m1_promo".
                                MiscUtils.sendEvent$default(
                                        CollectionUtils.join$default(
                                                ListUtils.listOf("msg_b", message.id, message.type), "_", null, null,
                                                null, 62),
                                        0, null, 6, activity.getMetricsTracker());
                            }
                        }
                        return result;
                    }
                case 10:
                    {
                        // The Integer is unboxed below, so a null argument throws a
                        // NullPointerException.
                        Integer count = (Integer) o;
                        // A count of zero or less always hides the badge.
                        if (count.intValue() <= 0) {
                            show = false;
                        }
                        // When an earlier count is saved, the badge shows only if the count did
                        // not drop. Saved 3 and new 5 shows it, saved 5 and new 3 hides it, and a
                        // new count of 0 hides it either way.
                        if (activity.savedTabId != null) {
                            int value = count;
                            Integer saved = activity.savedTabId;
                            show = value >= saved.intValue() ? show : hide;
                        }
                        // The current count is saved for comparison on the next call. The first
                        // call has nothing saved and skips the comparison.
                        activity.savedTabId = count;
                        MainActivity.updateNotificationBadge(activity, show);
                        return result;
                    }
                case 11:
                    {
                        // Ignores its argument. It shows the enable-success dialog, keeps that
                        // dialog in regionDialog, logs an event and tracks the switch's current
                        // state.
                        String title = activity.getString(R$string.biometrics_enable_title);
                        String text = activity.getString(R$string.biometrics_enable_success);
                        (activity.regionDialog = MainActivity.buildAlertDialog(activity, title, text)).show();
                        MiscUtils.sendEvent$default("a_f_bio_set_en_success_shown", 0, null, 6,
                                activity.getMetricsTracker());
                        MainActivity.trackBiometricsToggle(activity,
                                activity.getBinding().settings.biometricsSwitch.isChecked());
                        return result;
                    }
                case 12:
                    {
                        int status = (Integer) o;
                        BiometricAnalytics.logBiometricStatus(activity.getAppContext(), status);
                        // Any non-zero status unchecks the biometrics switch; a status of 0 leaves
                        // the switch as it is.
                        if (status != 0) {
                            activity.getBinding().settings.biometricsSwitch.setChecked(false);
                        }
                        return result;
                    }
                case 13:
                    // True repeats case 11's dialog, event and tracking. False unchecks the
                    // biometrics switch.
                    if ((Boolean) o) {
                        String title = activity.getString(R$string.biometrics_enable_title);
                        String text = activity.getString(R$string.biometrics_enable_success);
                        (activity.regionDialog = MainActivity.buildAlertDialog(activity, title, text)).show();
                        MiscUtils.sendEvent$default("a_f_bio_set_en_success_shown", 0, null, 6,
                                activity.getMetricsTracker());
                        MainActivity.trackBiometricsToggle(activity,
                                activity.getBinding().settings.biometricsSwitch.isChecked());
                    } else {
                        activity.getBinding().settings.biometricsSwitch.setChecked(false);
                    }
                    return result;
                default:
                    {
                        Uri uri = (Uri) o;
                        // The descriptor is opened only to read the file size, then closed.
                        ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                        // The size stays Long.MAX_VALUE when there is no descriptor or the
                        // reported size is negative. That value exceeds the limit below, so a file
                        // of unknown size is returned without content.
                        long size = Long.MAX_VALUE;
                        if (descriptor != null) {
                            try {
                                if (descriptor.getStatSize() >= 0L) {
                                    size = descriptor.getStatSize();
                                }
                            } catch (Throwable e) {
                                try {
                                    // Rethrows the original error after the finally block closes
                                    // the descriptor, with any close failure added as suppressed.
                                    throw e;
                                } finally {
                                    Closer.closeSuppressed(descriptor, e);
                                }
                            }
                            descriptor.close();
                        }
                        // Queries the Uri so the display name can be read from the first row.
                        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                        String name;
                        resolveName: {
                            if (cursor != null) {
                                try {
                                    int columnIndex = cursor.getColumnIndex("_display_name");
                                    // A name is taken only when the cursor has a row and the
                                    // display-name column exists; otherwise it stays null.
                                    if (cursor.moveToFirst() && columnIndex >= 0) {
                                        name = cursor.getString(columnIndex);
                                    } else {
                                        name = null;
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        Closer.closeSuppressed(cursor, e);
                                    }
                                }
                                cursor.close();
                                // A null display name falls through to the Uri's last path
                                // segment, and then to "attachment".
                                if (name != null) {
                                    break resolveName;
                                }
                            }
                            name = uri.getLastPathSegment();
                            if (name == null) {
                                name = "attachment";
                            }
                        }
                        // Files above 5 MiB are returned without their content.
                        if (size > 5242880L) {
                            // The real size is kept, but the content is an empty string.
                            file = new PickedFile(name, size, "");
                        } else {
                            // A null stream logs a warning and leaves file null.
                            InputStream stream = activity.getContentResolver().openInputStream(uri);
                            if (stream != null) {
                                byte[] bytes;
                                try {
                                    // Reads the whole file into memory; the size check above caps
                                    // this at 5 MiB of reported size.
                                    bytes = ByteStreams.readBytes(stream);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        Closer.closeSuppressed(stream, e);
                                    }
                                }
                                stream.close();
                                long length = bytes.length;
                                // Flag 2 is Base64.NO_WRAP, so the encoded text has no line
                                // breaks. The recorded length is the number of bytes actually
                                // read, not the reported size.
                                String encoded = Base64.encodeToString(bytes, 2);
                                file = new PickedFile(name, length, encoded);
                            } else {
                                Diagnostics.warn("Could not read ", uri);
                            }
                        }
                        return file;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the same Throwable without wrapping it, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
