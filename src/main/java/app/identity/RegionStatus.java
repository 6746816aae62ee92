/*
 * Region states paired with the upper-case API strings they match; the Companion parser falls back
 * to Unknown for text matching none.
 */
package app.identity;

public enum RegionStatus {
    InProgress("INPROGRESS"),
    Enabled("ENABLED"),
    Disabled("DISABLED"),
    LastRegionDisabled("LASTREGIONDISABLED"),
    Unsupported("UNSUPPORTED"),
    Unknown("UNKNOWN");

    public static final RegionStatusParser Companion = new RegionStatusParser();

    public final String apiValue;

    RegionStatus(String apiValue) {
        this.apiValue = apiValue;
    }
}
