package app.cloudwatch.nav;

public enum HealthEventType {
    Issue("issue"),
    ScheduledChange("scheduledChange"),
    AccountNotification("accountNotification");

    public static final NotificationCategoryCompanion Companion = new NotificationCategoryCompanion();

    /**
     * The string form sent on the wire. It differs from name() only in its lowercase first letter.
     */
    public final String wireName;

    HealthEventType(String wireName) {
        this.wireName = wireName;
    }
}
