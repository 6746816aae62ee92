/*
 * Directory name filter that keeps entries starting with app_MINERVA_ unless the rest of the name
 * is listed as in use.
 */
package app.metrics6;

import app.logging.Logger;
import app.refs.ObjectHolder;
import app.storage.DirectorySet;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;

public final class MinervaDirFilter implements FilenameFilter {
    public final ObjectHolder holder;

    public MinervaDirFilter(ObjectHolder holder) {
        this.holder = holder;
    }

    // Accepts Minerva directories whose suffix is not in the set of directories in use.
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // The set is read from the holder on each call, so it can be filled after the filter is
        // built; while it is null, every prefixed entry is accepted.
        DirectorySet usedDirectories = (DirectorySet) this.holder.target;
        Logger logger = MinervaStorage.logger;
        if (str.startsWith("app_MINERVA_")) {
            if (usedDirectories != null) {
                // The suffix starts at MinervaStorage.prefixLength; only names absent from the
                // primary set are logged and accepted.
                if (((HashSet) usedDirectories.primary).contains(str.substring(MinervaStorage.prefixLength))) {
                    return false;
                }
                logger.log("Detected following directory is unused:" + str);
            }
            return true;
        }
        return false;
    }
}
