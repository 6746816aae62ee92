/*
 * Defines the "User action" metric category as one shared UserActionCategory instance created at
 * class initialization.
 */
package analytics;

import analytics.MetricCategory;

public final class UserActionCategory extends MetricCategory {
    public static final UserActionCategory userAction;

    static {
        userAction = new UserActionCategory("User action");
    }

    public UserActionCategory(String label) {
        super(label);
    }
}
