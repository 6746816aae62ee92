/*
 * Routes a click to a branch chosen by the integer kind fixed at construction, casting the stored
 * target to the type that branch needs. Branches validate and publish a security group rule form,
 * dismiss dialogs, clear or mask text fields, guard navigation to an opt-in dialog, launch
 * coroutines, build a search filter picker and emit a metric. The listener keeps no state between
 * clicks; each branch reads and writes fields of its target. A kind paired with a target of
 * another type fails with ClassCastException only when the view is clicked.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.room.d0_2;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog;
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen;
import com.amazon.aws.console.mobile.ui.security_groups.model.ControlMessage;
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol;
import com.amazon.aws.console.mobile.ui.updates.ProsecutedUpdateFragment;
import com.amazon.aws.console.mobile.views.SearchBarView;
import com.amazon.aws.console.mobile.views.StatisticView;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.textfield.k_2;
import com.google.android.material.textfield.w_2;

import teltetor.CloudWatchAlarmListScreenCompanion;
import alert.AlertDialog;
import alert.ResourceContext;
import analytics.MetricParameter;
import analytics.MetricsListener;
import app.bootstrap.ConsoleActionViewModel;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.devicename.DeviceNameDialogFragment;
import app.devicename.DeviceNameErrorHandler;
import app.di.NotificationsNavigatorHolder;
import app.di.NotificationsTabNavigator;
import app.notifications.ui.AlarmDetailsFragment;
import app.notifications.ui.DismissDialogListener;
import app.pixie.PixieDialogFragment;
import app.region.RegionStatusCompanion;
import app.region3.RegionStatusDialog;
import app.ui3.RangeParser;
import app.ui3.SearchBarCallbacks;
import app.ui3.SearchBarClickListener;
import app.util.KeyboardUtils;
import core.Lazy;
import core.Pair;
import coroutines.CoroutineLauncher;
import feedback.FeedbackFragment;
import navigation.ActionDirections;
import notifications.NotificationsOptInScreenCompanion;
import notifications.PushCompanionHolder;
import reflect.Attribute;
import text.Strings;

import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; values 0 to 16 have their own branches and any other value takes
     * the default, which expects a RegionStatusDialog.
     */
    public final int kind;
    /**
     * Whatever the branch acts on; its runtime type must match the cast done by the branch for
     * kind.
     */
    public final Object target;

    public DispatchClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int kind = this.kind;
        // Only the rule-form branch uses this flag; it starts false, so any path there that never
        // sets it ends in the generic error toast.
        boolean valid = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                SecurityGroupRuleFragment ruleFragment = (SecurityGroupRuleFragment) target;
                PageController pageController = ruleFragment.pageController;
                // With no page controller the click does nothing at all.
                if (pageController != null) {
                    boolean hasValidFields = pageController.hasValidFields();
                    String source = pageController.getFormFields().get("trafficTextfield");
                    if (source != null) {
                        // A source must match at least one of the four patterns, otherwise a
                        // dedicated toast is shown and the click stops; a missing source instead
                        // only marks the form invalid and lets the protocol checks continue.
                        if (!SourceRules.ipv4.matches(source) && !SourceRules.ipv6.matches(source) && !SourceRules.prefixList.matches(source) && !SourceRules.securityGroup.matches(source)) {
                            Toast.makeText(ruleFragment.p(), R$string.invalid_source, 1).show();
                            return;
                        }
                    } else {
                        hasValidFields = false;
                    }
                    NetworkProtocol networkProtocol = ruleFragment.selectedProtocol;
                    // Protocol -1, compared ignoring case, skips both the ICMP and port range
                    // checks, so validity then rests on hasValidFields alone.
                    if (!Strings.equals(networkProtocol != null ? networkProtocol.getIpProtocol() : null, "-1", true)) {
                        NetworkProtocol networkProtocol2 = ruleFragment.selectedProtocol;
                        // The ICMP path is taken when the protocol text field reads icmp in any
                        // case, or when the selected protocol's value is exactly icmpv6, compared
                        // with case.
                        if (!Strings.equals(pageController.getFormFields().get("protocolTextfield"), "icmp", true) && !Strings.equals(networkProtocol2 != null ? networkProtocol2.getIpProtocol() : null, "icmpv6", false)) {
                            String portRange = pageController.getFormFields().get("portRangeTextfield");
                            // No port range text leaves valid false and leads to the generic
                            // toast, while text that RangeParser cannot parse gets its own toast
                            // and stops.
                            if (portRange != null) {
                                StatisticView.Companion.getClass();
                                if (RangeParser.parseRange(portRange) == null) {
                                    Toast.makeText(ruleFragment.p(), R$string.invalid_port_range, 1).show();
                                    return;
                                }
                                valid = hasValidFields;
                            }
                        } else {
                            // ICMP rules store "type-code" in the port range field
                            String icmpType = pageController.getFormFields().get("icmpTypeDropdown");
                            if (icmpType != null) {
                                String icmpCode = pageController.getFormFields().get("icmpCodeDropdown");
                                // Both dropdowns must hold a value; if either is missing, valid
                                // stays false and nothing is written back.
                                if (icmpCode != null) {
                                    ArrayMap<String, String> formFields = pageController.getFormFields();
                                    ControlMessage controlMessage = ruleFragment.selectedControlMessage;
                                    // The selected control message's numeric type is preferred
                                    // over the raw dropdown text, so type 8 with code 0 yields
                                    // "8-0".
                                    formFields.put("portRangeTextfield", String.valueOf(controlMessage != null ? Integer.valueOf(controlMessage.getType()) : icmpType) + "-" + icmpCode);
                                    valid = hasValidFields;
                                }
                            }
                        }
                    } else {
                        valid = hasValidFields;
                    }
                    // Only a valid form publishes its field map and selected values together as a
                    // Pair on formLiveData; the write-back of the ICMP range happens before this,
                    // so it is included.
                    if (valid) {
                        ruleFragment.formLiveData.setValue(new Pair(pageController.getFormFields(), pageController.getSelectedValues()));
                        return;
                    } else {
                        Toast.makeText(ruleFragment.p(), 2132018040, 1).show();
                        return;
                    }
                }
                return;
            case 1:
                // Dismisses the fragment's config dialog when one has been set.
                Dialog dialog = ((AlarmDetailsFragment) target).config;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                ((n_2) target).k0();
                throw null;
            case 3:
                com.google.android.material.textfield.d_2 clearDelegate = (com.google.android.material.textfield.d_2) target;
                EditText editText = clearDelegate.i;
                // The text is cleared in place and p() follows only when the delegate has an
                // EditText; otherwise nothing happens.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.p();
                    return;
                }
                return;
            case 4:
                ((k_2) target).t();
                return;
            case 5:
                w_2 toggleDelegate = (w_2) target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The selection end is read before the transformation method is swapped and
                    // set again afterwards, so the cursor position is carried across the toggle.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    // Masked means the current transformation is a PasswordTransformationMethod;
                    // removing it shows the text, any other state applies the password mask.
                    boolean isPassword = textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView textView3 = toggleDelegate.f;
                    if (isPassword) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative selection end means there is no cursor to put back, so
                    // setSelection is skipped.
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.p();
                    return;
                }
                return;
            case 6:
                DialogFragment statusDialog = (ConfigurationCreateRegionStatusDialog) target;
                RegionStatusCompanion regionCompanion = ConfigurationCreateRegionStatusDialog.Companion;
                statusDialog.d0(false, false);
                return;
            case 7:
                NotificationsOptInScreen optInScreen = (NotificationsOptInScreen) target;
                NotificationsOptInScreenCompanion optInCompanion = NotificationsOptInScreen.Companion;
                NotificationsTabNavigator navigator = NotificationsTabNavigator.INSTANCE;
                NotificationsNavigatorHolder holder = optInScreen.createPresenter();
                // Returns early when the opt-in dialog destination is already present, so repeated
                // taps do not stack a second dialog.
                if (holder.getPresenter().contains(R$id.notificationsOptInDialog)) {
                    return;
                }
                // Navigation happens only when the navigator allows it for the holder's fragment;
                // otherwise the tap is ignored.
                if (NotificationsTabNavigator.canNavigate(holder.fragment)) {
                    PushCompanionHolder.Companion.getClass();
                    holder.navigate(new ActionDirections(R$id.action_notificationsOptInScreen_to_notificationsOptInDialog));
                    return;
                }
                return;
            case 8:
                DialogFragment permissionDialog = (NotificationsPermissionDialog) target;
                Attribute[] properties = NotificationsPermissionDialog.bindingProperties;
                permissionDialog.d0(false, false);
                return;
            case 9:
                DeviceNameDialogFragment deviceNameDialogFragment = (DeviceNameDialogFragment) target;
                // submitState is set to true before the coroutine is launched and is never reset
                // here, so later taps launch nothing more.
                if (!deviceNameDialogFragment.submitState) {
                    deviceNameDialogFragment.submitState = true;
                    CoroutineLauncher.launch(deviceNameDialogFragment, new DeviceNameErrorHandler(deviceNameDialogFragment, 0), null, new MultiSuspendLambda(deviceNameDialogFragment, null, 5), 2);
                    return;
                }
                return;
            case 10:
                ProsecutedUpdateFragment prosecutedUpdateFragment = (ProsecutedUpdateFragment) target;
                ((ConsoleActionViewModel) ((Lazy) prosecutedUpdateFragment.lazyViewModel).getValue()).dismissEvents.setValue(null);
                return;
            case 11:
                ((AlertDialog) target).dismiss();
                return;
            case 12:
                SearchBarView searchBar = (SearchBarView) target;
                int noFilter = SearchBarView.NO_FILTER;
                Context context = searchBar.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    // The keyboard is hidden only when the view's context is itself an Activity.
                    KeyboardUtils.hideKeyboard(activity);
                }
                // Any open filter dialog is dismissed and its reference cleared before the handler
                // is consulted, so even a refused click closes it.
                AlertDialog currentDialog = searchBar.currentDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    searchBar.currentDialog = null;
                }
                SearchBarCallbacks searchBarCallbacks = searchBar.handler;
                if (searchBarCallbacks != null) {
                    Context handlerContext = searchBar.getContext();
                    // A handler that reports it cannot handle the context stops the click before
                    // any dialog is built.
                    if (!searchBarCallbacks.canHandle(handlerContext)) {
                        return;
                    }
                }
                List<String> list = searchBar.filters;
                // A null or empty filter list builds no dialog.
                if (list == null || list.isEmpty()) {
                    return;
                }
                d0_2 alertDialogBuilder = new d0_2(searchBar.getContext(), 2132082694);
                ResourceContext resourceContext = (ResourceContext) alertDialogBuilder.x;
                resourceContext.title = resourceContext.context.getText(2132017626);
                alertDialogBuilder.u(searchBar.getContext().getString(2132017328), new DismissDialogListener(1));
                alertDialogBuilder.v(searchBar.getContext().getString(2132018184), new SearchBarClickListener(searchBar, 0));
                SearchBarClickListener itemListener = new SearchBarClickListener(searchBar, 1);
                // Filters become the single-choice items, with selectedFilterIndex marked as
                // checked.
                CharSequence[] items = (CharSequence[]) list.toArray(new String[0]);
                int checkedItem = searchBar.selectedFilterIndex;
                resourceContext.items = items;
                resourceContext.itemClickListener = itemListener;
                resourceContext.checkedItem = checkedItem;
                resourceContext.checked = true;
                // The extra negative button is added only when a filter is selected; index -1
                // means none is, so the dialog then has one button fewer.
                if (checkedItem != -1) {
                    String string = resourceContext.context.getString(2132017342);
                    DialogDispatchListener clearListener = new DialogDispatchListener(3, searchBar, alertDialogBuilder);
                    resourceContext.negativeText = string;
                    resourceContext.negativeListener = clearListener;
                }
                AlertDialog createdDialog = alertDialogBuilder.f();
                // The new dialog is stored so the next click on the bar can dismiss it first.
                searchBar.currentDialog = createdDialog;
                createdDialog.show();
                return;
            case 13:
                ((HTMLDialogFragment) target).d0(false, false);
                return;
            case 14:
                CloudWatchAlarmListScreen cloudWatchAlarmListScreen = (CloudWatchAlarmListScreen) target;
                CloudWatchAlarmListScreenCompanion alarmListCompanion = CloudWatchAlarmListScreen.Companion;
                ((MetricsListener) ((Lazy) cloudWatchAlarmListScreen.analyticsTracker).getValue()).onMetric(new MetricParameter("pn_t_cnc_alarms", 1, ((IdentityManager) (IdentityResolver) ((Lazy) cloudWatchAlarmListScreen.filterViewModel).getValue()).getDeviceIdentityArn()));
                return;
            case 15:
                PixieDialogFragment pixieDialogFragment = (PixieDialogFragment) target;
                PageController pageController2 = pixieDialogFragment.pageController;
                // Unlike the rule branch, this publishes the form fields and selected values with
                // no validation, and only when a page controller exists.
                if (pageController2 != null) {
                    pixieDialogFragment.formLiveData.setValue(new Pair(pageController2.getFormFields(), pageController2.getSelectedValues()));
                    return;
                }
                return;
            case 16:
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                // The coroutine is launched before the keyboard is hidden and the fragment is
                // closed, so it starts even though the dialog goes away right after.
                CoroutineLauncher.launch(feedbackFragment, null, null, new MultiSuspendLambda(feedbackFragment, null, 25), 3);
                Activity hostActivity = feedbackFragment.n();
                if (hostActivity != null) {
                    View view = feedbackFragment.z0;
                    // Hiding the keyboard needs both the host activity and the fragment's view,
                    // whose window token is passed to InputMethodManager.
                    if (view != null) {
                        Object systemService = hostActivity.getSystemService("input_method");
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                feedbackFragment.d0(false, false);
                return;
            default:
                ((RegionStatusDialog) target).d0(false, false);
                return;
        }
    }
}
