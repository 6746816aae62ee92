/*
 * Builds a space-separated name/version string once, at construction, from a fixed set of
 * LibraryVersion entries, and describe appends whatever entries a registry Builder holds at call
 * time. The registry's payload must be a HashSet of LibraryVersion, and it is copied while
 * synchronized on that set, so writers must lock the same set.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String versions;
    public final Builder registry;

    public LibraryVersionInfo(Set libraryVersions, Builder registry) {
        this.versions = joinVersions(libraryVersions);
        this.registry = registry;
    }

    /**
     * Entries a/1 and b/2 give "a/1 b/2" with no trailing space, in the set's iteration order; an
     * empty set gives an empty string.
     */
    public static String joinVersions(Set libraryVersions) {
        StringBuilder versions = new StringBuilder();
        Iterator iterator = libraryVersions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();

            versions.append(libraryVersion.libraryName);
            versions.append('/');
            versions.append(libraryVersion.version);

            if (iterator.hasNext()) {
                versions.append(' ');
            }
        }
        return versions.toString();
    }

    // Joins the fixed versions with those currently registered, separated by spaces.
    public String describe() {
        boolean hasExternalLogger = false;
        Builder registry = this.registry;
        Set libraryVersions;

        synchronized ((HashSet) registry.payload) {
            // The set is copied under the lock, so later registrations do not change the copy.
            libraryVersions = Collections.unmodifiableSet(new HashSet((HashSet) registry.payload));
        }
        // With nothing registered, the fixed string is returned as is; otherwise a space and the
        // registered entries follow it.
        if (!libraryVersions.isEmpty()) {
            hasExternalLogger = true;
        }
        if (!hasExternalLogger) {
            return versions;
        }

        StringBuilder versions = new StringBuilder();

        versions.append(this.versions);
        versions.append(' ');
        synchronized ((HashSet) registry.payload) {
            libraryVersions = Collections.unmodifiableSet(new HashSet((HashSet) registry.payload));
        }
        versions.append(joinVersions(libraryVersions));
        return versions.toString();
    }
}
