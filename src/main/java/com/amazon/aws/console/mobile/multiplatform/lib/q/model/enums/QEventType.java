/*
 * Maps each event kind to the header name string that identifies it, returned by getHeaderName.
 * The cached getEntries list lets a header string be matched to its constant by scanning.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QEventType {
    /**
     * This is the only header in hyphenated form. Every other header is camel case ending in
     * "Event".
     */
    INITIAL_RESPONSE("initial-response"),
    MESSAGE_METADATA("messageMetadataEvent"),
    ASSISTANT_RESPONSE("assistantResponseEvent"),
    CODE_REFERENCE("codeReferenceEvent"),
    ERROR_EVENT("errorEvent"),
    INTERACTION_COMPONENTS("interactionComponentsEvent"),
    SUGGESTIONS("suggestionsEvent"),
    SUPPLEMENTARY_WEB_LINKS("supplementaryWebLinksEvent"),
    INTENTS_EVENT("intentsEvent");

    private final String headerName;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    QEventType(String headerName) {
        this.headerName = headerName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getHeaderName() {
        return this.headerName;
    }
}
