package analytics;

import analytics.MetricCategory;

/**
 * Shared "User action" category instance, so callers need not build their own.
 */
public final class UserActionCategory extends MetricCategory {
    public static final UserActionCategory userAction;

    static {
        UserActionCategory actionCategory = new UserActionCategory("User action");
        userAction = actionCategory;
    }

    public UserActionCategory(String str) {
        super(str);
    }
}
