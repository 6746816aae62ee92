package app.navigation2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.ui.MainActivity;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import app.cookies.IdentityManager;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;
import app.logging.LogFacade;
import app.notify.Throttler;
import app.region2.RegionManager;
import app.analytics2.AnalyticsManager;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Listener for DrawerLayout open/close state changes */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;

    public DrawerStateListener(MainActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    // Drawer opened
    @Override
    public final void onDrawerOpened(View view) {
        // Drawer-opened callback. Keyboard hide, analytics and focus all run each time the drawer
        // finishes opening.
        MainActivity activity = this.activity;

        /* activity.getDrawerHandler().prepare(); reset(): pending, no class has the drawer handler */
        // Set while the drawer is open so Back closes it first. The closed callback clears it
        // again.
        activity.closeDrawerOnBack = true;
        DrawerLayout layout = this.drawerLayout;
        InputMethodManager inputMethodManager = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard left open by the screen under the drawer before the search field
        // takes focus.
        inputMethodManager.hideSoftInputFromWindow(layout.getWindowToken(), 0);

        /* qt.a0_2.B(activity, new LoggingExceptionHandler(qt.v_2.a, 9), null,
            new SuspendTask(activity, null, 22), 2): pending, app.altano.SuspendTask is in no file */

        // Analytics
        EventRecorder recorder = activity.getEventRecorder();
        AnalyticsEventFactory companion = AnalyticsEvents.Companion;
        IdentityManager identityManager = (IdentityManager) activity.getIdentityViewModel();
        Identity currentIdentity = identityManager.getIdentityLiveData().getValue();
        // The type is passed as a string. With no signed-in identity String.valueOf gives "null",
        // not a Java null.
        String identityType = String.valueOf(currentIdentity != null ? currentIdentity.getType() : null);

        RegionManager regionManager = activity.getRegionManager();
        String regionId = regionManager.currentRegionOrDefault().getId();

        // The trailing 312 is a defaults bit mask for the parameters passed as null, so their
        // default values apply.
        ACMAMetric metric = AnalyticsEventFactory.buildTapEvent$default(
                companion,
                ElementName.DRAWER_OPEN,
                FeatureArea.GENERAL,
                "App bar",
                null,
                null,
                null,
                identityType,
                regionId,
                null,
                312
        );

        ((AnalyticsManager) recorder).trackEvent(metric);

        // MainActivityTask 8
        BuildersKt.launch(activity, Throttler.dispatcher, CoroutineStart.DEFAULT,
            (scope, continuation) -> { activity.sendUiEvent("ui_a_drawerOpen"); return kotlin.Unit.INSTANCE; });

        // Runs after the keyboard was hidden, so the search field gets focus without the keyboard
        // shown here.
        /* activity.getBinding().drawerMenu.searchField.requestFocus();

        activity.updateDrawerContent(): pending, this version's drawer has no search field */
    }

    // Drawer slide
    @Override
    public final void onDrawerSlide(final View view, final float slideOffset) {
        // A positive offset means the drawer is at least partly visible
        if ( slideOffset > 0 ) {
            // Runs on every slide frame with a positive offset. With no identity the portal button
            // is left as it was.
            Identity identity = (Identity) ((IdentityManager) activity.getIdentityViewModel()).getIdentityLiveData().getValue();
            TextView portalButton = activity.findViewById(R.id.textViewPortal);
            if ( identity != null ) {
                // Both flags need a Federated identity and differ only in the AWSReservedSSO_ name
                // prefix, so at most one is true.
                boolean isConsoleUser = identity.getType() == IdentityType.Federated && identity.getName() != null
                        && StringsKt.startsWith(identity.getName(), "AWSReservedSSO_", false);
                boolean isSsoUser = identity.getType() == IdentityType.Federated
                        && !(identity.getName() != null && StringsKt.startsWith(identity.getName(), "AWSReservedSSO_", false));

                // Federated user with an AWSReservedSSO_ name
                if (isConsoleUser) {
                    portalButton.setText(activity.getString(R.string.access_portal));
                    portalButton.setVisibility(View.VISIBLE);
                } else if (isSsoUser) {
                    // Any other federated user
                    portalButton.setText(activity.getString(R.string.signin_portal));
                    portalButton.setVisibility(View.VISIBLE);
                } else { // else if it is another kind of user
                    // Ensure that the button is gone
                    portalButton.setVisibility(View.GONE);
                }
            }
        }
    }

    // Drawer closed
    @Override
    public final void onDrawerClosed(View view) {
        // Drawer-closed callback. Clears the Back flag and puts the menu panel back in front of
        // settings.
        MainActivity activity = this.activity;
        activity.closeDrawerOnBack = false;

        // Show the menu again and hide the settings panel
        try {
            activity.getBinding().mainMenu.getRoot().setVisibility(View.VISIBLE);
            activity.getBinding().drawerSettings.getRoot().setVisibility(View.GONE);
        } catch (Exception e) {
            // A failure while switching panels is only logged, so the close callback still goes on
            // to start its task.
            LogFacade.INSTANCE.getClass();
            LogFacade.logError();
        }

        // MainActivityTask 7
        BuildersKt.launch(activity, Throttler.dispatcher, CoroutineStart.DEFAULT,
            (scope, continuation) -> { activity.sendUiEvent("ui_a_drawerClose"); return kotlin.Unit.INSTANCE; });
    }
}
