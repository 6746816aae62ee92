/*
 * Supplies four one-argument callbacks for the notifications empty screen, chosen by index, each
 * returning Unit. Index 0 takes an Identity and, when one is present, launches work on the
 * background dispatcher in the settings view model's scope. Index 1 takes a registration flag and
 * may show a message. Index 2 fills a header component with the inbox and notifications titles.
 * Any other value takes a list and hands off to the tab navigator when the list is non-empty.
 */
package notifications;

import androidx.lifecycle.i1_2;
import androidx.room.s0_2;

import app.actions2.SuspendStateMachine;
import app.auth.SettingsViewModel;
import app.consent.ScopedConsentChecker;
import app.di.NotificationsTabNavigator;
import app.util.LogUtils;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderStyle;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;

import dispatchers.BackgroundDispatcher;

import functions.Function1;

import java.util.List;

import lifecycle.ViewModelScopeHolder;

import runtime.Lazy;
import runtime.Unit;

public final class NotificationsEmptyActions
implements Function1 {
    public final NotificationsCenterEmptyScreen screen;
    public final int index;

    public NotificationsEmptyActions(NotificationsCenterEmptyScreen notificationsCenterEmptyScreen, int index) {
        this.index = index;
        this.screen = notificationsCenterEmptyScreen;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        NotificationsCenterEmptyScreen screen = this.screen;
        switch (this.index) {
            case 0: {
                Identity identity = (Identity) object;
                // A null identity launches nothing and still returns Unit.
                if (identity != null) {
                    SettingsViewModel viewModel = screen.getViewModel();
                    ViewModelScopeHolder scope = i1_2.h(viewModel);
                    MiscUtils.launch(scope, null, BackgroundDispatcher.INSTANCE, new s0_2(viewModel, identity, null, 9), 1);
                }
                return unit;
            }
            case 1: {
                // Unboxing a null argument on the next line throws NullPointerException.
                Boolean registered = (Boolean) object;
                // Because of short-circuiting, the consent check runs only when registration is
                // false, and the message is shown only when that check also returns false.
                if (!registered && !((ScopedConsentChecker) ((Lazy) screen.consentChecker).getValue()).check(screen.W(), new SuspendStateMachine(screen, null, 3))) {
                    LogUtils.show("pn_register_no_network", 0, null, 6, screen.getMessageHost());
                }
                return unit;
            }
            case 2: {
                HeaderComponent header = (HeaderComponent) object;
                header.title(screen.t(R.string.inbox));
                header.subtitle(screen.t(R.string.notifications));
                // The style is passed as the enum constant's toString text.
                header.style(HeaderStyle.HeaderWithBackground.toString());
                return unit;
            }
            default: {
                // The argument must be a List, or the cast throws ClassCastException; an empty
                // list does nothing.
                if (!((List) object).isEmpty()) {
                    NotificationsTabNavigator.handleNotifications(screen.getNavigatorHolder());
                }
                return unit;
            }
        }
    }
}
