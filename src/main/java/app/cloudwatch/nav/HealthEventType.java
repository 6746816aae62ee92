package app.cloudwatch.nav;

/**
 * The AWS Health event kinds the home dashboard's Health cards open (ServicePageLauncher.launchHealthEvents
 * filters the describeEvents request by {@link #categories}, the Health eventTypeCategory).
 */
public enum HealthEventType {
    Issue("issue"),
    ScheduledChange("scheduledChange"),
    AccountNotification("accountNotification");

    public final String categories;

    HealthEventType(String categories) {
        this.categories = categories;
    }
}
