/*
 * Keeps the current console context in mutable public fields and exposes it through
 * KMPConsoleStateManagerInterface. update overwrites those fields, and
 * getCurrentConsoleStateForKMP builds a new ConsoleState from them on every call.
 */
package app.obnodor.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.KMPConsoleStateManagerInterface;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ConsoleState;

public final class KmpConsoleStateHolder implements KMPConsoleStateManagerInterface {
    public String accountId;
    public String region;
    public String consoleSection;
    public String consoleSubsection;
    public String serviceName;
    public String currentTab;
    public String searchQuery;
    public String consoleUrl;

    /**
     * Bit 0x20 of i stores null instead of searchQuery, and bit 0x40 stores null instead of
     * consoleUrl; no other bit has any effect. For example, i = 0x60 nulls both. Section and
     * subsection are cleared on every call, so their earlier values never survive an update.
     */
    public static void update(KmpConsoleStateHolder holder, String serviceName, String region, String accountId, String searchQuery, String consoleUrl, int i) {
        String query = (i & 0x20) != 0 ? null : searchQuery;
        String url = (i & 0x40) != 0 ? null : consoleUrl;
        holder.serviceName = serviceName;
        holder.region = region;
        holder.accountId = accountId;
        holder.consoleSection = null;
        holder.consoleSubsection = null;
        holder.searchQuery = query;
        holder.consoleUrl = url;
    }

    @Override // com.amazon.aws.console.mobile.multiplatform.lib.q.KMPConsoleStateManagerInterface
    public final ConsoleState getCurrentConsoleStateForKMP() {
        // The second ConsoleState argument is always null. After any update, section and
        // subsection are null here as well.
        return new ConsoleState(this.serviceName, null, this.region, this.accountId, this.consoleSection, this.consoleSubsection);
    }

    @Override // com.amazon.aws.console.mobile.multiplatform.lib.q.KMPConsoleStateManagerInterface
    public final String getCurrentTab() {
        return this.currentTab;
    }
}
