/*
 * Names the Arn parts that can be picked out; an instruction value selects one by matching its
 * label, ignoring case.
 */
package app.jsonmatch;

public enum ArnSegment {
    ACCOUNT_ID("accountId"),
    SERVICE("service"),
    PARTITION("partition"),
    REGION("region"),
    RESOURCE("resource"),
    UNKNOWN("unknown");

    public static final ArnSegmentCompanion Companion = new ArnSegmentCompanion();

    public final String label;

    ArnSegment(String label) {
        this.label = label;
    }
}
