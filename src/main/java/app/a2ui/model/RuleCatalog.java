/*
 * Holds an insertion-ordered map of entries, kept exactly as the caller passes it.
 */
package app.a2ui.model;

import java.util.LinkedHashMap;

public final class RuleCatalog {
    public static final LabelLocalizer Companion = new LabelLocalizer();
    public final LinkedHashMap entries;


    public RuleCatalog(LinkedHashMap entries) {
        this.entries = entries;
    }
}
