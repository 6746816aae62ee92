package crashreport;

import androidx.lifecycle.LiveData;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.device.crashmanager.CrashDetailsCollectable;

import app.config.AppConfiguration;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.text2.StringPair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash-report attributes for install, identity and navigation; each key is always present,
 * missing values appear as "-" or "null".
 */
public final class SessionCrashDetails implements CrashDetailsCollectable {
    public static final SessionCrashDetailsCompanion Companion = new SessionCrashDetailsCompanion();
    public final AppConfiguration installInfo;

    public final IdentityResolver sessionStore;

    public final StringPair navState;

    public SessionCrashDetails(AppConfiguration installInfo, IdentityResolver sessionStore, StringPair navState) {
        this.installInfo = installInfo;
        this.sessionStore = sessionStore;
        this.navState = navState;
    }

    @Override
    public Map<String, String> collect(Throwable t) {
        LinkedHashMap attributes = new LinkedHashMap();
        String installId = this.installInfo.getINSTALL_UUID();
        // A missing install id is reported as "-" so the key is never dropped.
        if (installId == null) {
            installId = "-";
        }
        attributes.put("install_uuid", installId);
        LiveData identityLiveData = ((IdentityManager) this.sessionStore).getIdentityLiveData();
        // The identity is read from the live data twice; both values may differ if it changes
        // between reads.
        Identity identity = (Identity) identityLiveData.getValue();
        // String.valueOf turns a missing identity into the text "null" rather than omitting the
        // entry.
        attributes.put("identity_type", String.valueOf(identity != null ? identity.getType() : null));
        Identity identity1 = (Identity) identityLiveData.getValue();
        attributes.put("last_region", String.valueOf(identity1 != null ? identity1.getLastRegion() : null));
        StringPair pageState = this.navState;
        attributes.put("last_page", pageState.first);
        attributes.put("last_target", pageState.second);
        return attributes;
    }
}
