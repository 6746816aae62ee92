/*
 * Captures an installed package's name and version name as fixed values, plus a mutable isDefault
 * flag that the creator sets afterwards. Equality, hashing and the string form use only the name
 * and version.
 */
package app.browser;

import android.content.pm.PackageInfo;

public final class BrowserDescriptor {
    /**
     * Left out of equals and hashCode, so two descriptors that differ only in this flag are still
     * equal.
     */
    public boolean isDefault;
    public final String packageName;
    public final String versionName;

    public BrowserDescriptor(PackageInfo packageInfo) {
        String name = packageInfo.packageName;
        String version = packageInfo.versionName;
        // A package can report a null version name; storing "" instead keeps equals and hashCode
        // from throwing.
        version = version == null ? "" : version;
        this.packageName = name;
        this.versionName = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BrowserDescriptor) && this.packageName.equals(((BrowserDescriptor) obj).packageName) && this.versionName.equals(((BrowserDescriptor) obj).versionName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.versionName.hashCode() + this.packageName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BrowserDescriptor(packageName=" + this.packageName + ", versionName=" + this.versionName + ')';
    }
}
