/*
 * Immutable pair of a library name and a version string with value equality; LibraryVersionInfo
 * iterates sets of them. A null version is rejected in the constructor, while the name is stored
 * as given.
 */
package library.version;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            Intrinsics.throwJavaNpe("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance short-circuits to true; otherwise the other object must be a
        // LibraryVersion whose name and version are both equal.
        if (object != this) {
            if (!(object instanceof LibraryVersion)) {
                return false;
            }
            LibraryVersion libraryVersion = (LibraryVersion) object;
            if (!libraryName.equals(libraryVersion.libraryName) || !version.equals(libraryVersion.version)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal values hash alike; the
        // multiplication may overflow and wrap, which int arithmetic allows.
        return ((1000003 * (libraryName.hashCode() ^ 1000003)) ^ version.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("LibraryVersion");
        builder.append("{");
        builder.append("libraryName=");
        builder.append(libraryName);
        builder.append(", ");
        builder.append("version=");
        builder.append(version);
        builder.append("}");
        return builder.toString();
    }
}
