/*
 * Two alarm selection scopes, each holding the string resource id of its title.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R;

public enum AlarmScope {
    ALL(R.string.all_alarms),
    SPECIFIC(R.string.specific_alarms);

    public final int titleRes;

    AlarmScope(int titleRes) {
        this.titleRes = titleRes;
    }
}
