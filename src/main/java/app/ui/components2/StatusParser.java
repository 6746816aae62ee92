/*
 * Maps a status string to a ResourceState by scanning the constants in declaration order and
 * taking the first whose name matches, falling back to Unknown.
 */
package app.ui.components2;

public final class StatusParser {
    public static ResourceState parseStatus(String status) {
        ResourceState it;
        try {
            ResourceState[] candidates = ResourceState.values();
            int index = 0;
            int length = candidates.length;
            while (true) {
                // Running past the last constant leaves it null, which the return turns into
                // Unknown.
                if (index >= length) {
                    it = null;
                    break;
                }
                ResourceState resourceState = candidates[index];
                // Matches the enum name ignoring case, with or without underscores in the input
                if (kotlin.text.StringsKt.equals(resourceState.name(), status, true) || kotlin.text.StringsKt.equals(resourceState.name(), kotlin.text.StringsKt.replace(status, "_", "", false), true)) {
                    // For example, "PARTIALLY_ACTIVE" loses its underscores, becomes
                    // "PARTIALLYACTIVE" and matches PartiallyActive.
                    it = resourceState;
                    break;
                }
                index = index + 1;
            }
        } catch (IllegalArgumentException e) {
            it = null;
        }
        return it != null ? it : ResourceState.Unknown;
    }
}
