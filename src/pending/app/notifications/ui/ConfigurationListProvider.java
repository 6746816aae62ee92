/*
 * A no-argument callback bound to a NotificationsViewModel, whose variant selects one of four
 * actions. Variants 0 and 1 log a pair of list-view analytics events and return Unit. Variants 2
 * and above build a ConfigurationQueryFlow over the NotificationConfiguration table, filtered by
 * tab: "All" for 2, and "Selected" for anything else. Each flow gets the SQL wrapped in b1_2, the
 * configuration DAO, the DAO's database and the table-name array.
 */
package app.notifications.ui;

import androidx.room.b1_2;

import app.notifications.db.NotificationQueryAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import notifications2.ConfigurationQueryFlow;
import notifications2.NotificationConfigurationDao;

import notifications3.NotificationsViewModel;

public final class ConfigurationListProvider implements Function0 {
    // 0 and 1 log list views, 2 queries the "All" tab, anything else the "Selected" tab.
    public final int variant;
    public final NotificationsViewModel stateHolder;

    public ConfigurationListProvider(NotificationsViewModel notificationsViewModel, int i) {
        this.variant = i;
        this.stateHolder = notificationsViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                NotificationsViewModel notificationsViewModel = this.stateHolder;
                // The generic list-view event is logged first, then the tab-specific one.
                notificationsViewModel.logEvent("pn_nc_list_views");
                notificationsViewModel.logEvent("pn_nc_list_views_selected");
                return unit;
            case 1:
                NotificationsViewModel notificationsViewModel2 = this.stateHolder;
                notificationsViewModel2.logEvent("pn_nc_list_views");
                notificationsViewModel2.logEvent("pn_nc_list_views_all");
                return unit;
            case 2:
                // Every call to invoke builds a new flow object from the DAO that the view model's
                // database returns.
                NotificationConfigurationDao configurationDao = this.stateHolder.getDatabase().getConfigurationDao();
                // The tab value "All" is carried in a NotificationQueryAction (with 5) that is
                // passed to b1_2 along with the SQL that has the one ? placeholder.
                return new ConfigurationQueryFlow(new b1_2("SELECT * FROM NotificationConfiguration where tab = ?", new NotificationQueryAction("All", 5)), configurationDao, configurationDao.database, new String[]{"NotificationConfiguration"});
            default:
                // Every variant other than 0, 1 and 2 ends here, so for example 3 and 7 both query
                // the "Selected" tab.
                NotificationConfigurationDao configurationDao2 = this.stateHolder.getDatabase().getConfigurationDao();
                return new ConfigurationQueryFlow(new b1_2("SELECT * FROM NotificationConfiguration where tab = ?", new NotificationQueryAction("Selected", 5)), configurationDao2, configurationDao2.database, new String[]{"NotificationConfiguration"});
        }
    }
}
