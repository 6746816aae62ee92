/*
 * Builds the sign-in URL for a session, plus the common query parameters sent with it. buildUrl
 * starts from endpointPath, adjusts its path and appends the sign-in endpoint, then adds the
 * session's identity, a redirect to baseUrl and hints that depend on the session type. buildParams
 * supplies SDK, app and browser details merged with caller parameters, and SecureSignInUrlBuilder
 * uses it too. endpointPath is not assigned in this class and must be set before buildUrl, since
 * Uri.parse rejects null.
 */
package app.signin4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.browser.BrowserDescriptor;
import app.browser.BrowserPackage;
import app.browser.BrowserResolver;

import b.AuthConfig;

import com.aws.idntity.core.models.data.AWSSession;

import gt.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import js.ArraysKt;
import js.MapUtils;

import st.AbstractCollection2;

public class SignInUrlBuilder {

    public final Context context;

    public final String baseUrl;

    /**
     * May be null, in which case buildUrl adds no alias, login hint or federationUrl.
     */
    public AWSSession session;

    public AbstractCollection2 tokenStore;

    public final AuthConfig config;

    public Map<String, String> extraParams;

    public String endpointPath;
    public int phase;

    public SignInUrlBuilder(Context context, String baseUrl, Map<String, String> extraParams, AuthConfig config) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.extraParams = extraParams;
        this.config = config;
        this.phase = 1;
    }

    public Uri buildUrl() {
        // baseUrl, forced to https, becomes the redirectUrl parameter.
        Uri uriBuild = Uri.parse(this.baseUrl).buildUpon().scheme("https").build();
        Uri endpointUri = Uri.parse(this.endpointPath);
        Uri.Builder uriBuilderScheme = endpointUri.buildUpon().scheme("https");
        String path = endpointUri.getPath();
        AuthConfig config = this.config;
        // The endpoint path goes through StringUtils.removeSuffix with "/" plus trimmedPathSuffix,
        // and then the configured sign-in endpoint is appended as a path segment. The scheme is
        // forced to https.
        Uri.Builder uriBuilderAppendQueryParameter = uriBuilderScheme.path(path != null ? StringUtils.removeSuffix(path, "/".concat(config.trimmedPathSuffix)) : null).appendPath(config.signInEndpoint);
        AWSSession aWSSession = this.session;
        uriBuilderAppendQueryParameter = uriBuilderAppendQueryParameter.appendQueryParameter("arn", aWSSession != null ? aWSSession.getIdentityName() : null)
                .appendQueryParameter("redirectUrl", uriBuild.toString());
        AWSSession aWSSession1 = this.session;
        String alias = aWSSession1 != null ? aWSSession1.getAlias() : null;
        // The alias is added only when it is non-blank. For IAM sessions the same alias is sent
        // again as account, blank or not.
        if (alias != null && !StringUtils.isBlank(alias)) {
            AWSSession aWSSession2 = this.session;
            uriBuilderAppendQueryParameter.appendQueryParameter("alias", aWSSession2 != null ? aWSSession2.getAlias() : null);
        }
        AWSSession aWSSession3 = this.session;
        AWSSession.Type type = aWSSession3 == null ? null : aWSSession3.getType();
        AWSSession.Type type2 = AWSSession.Type.IAM;
        // IAM and root sessions get a login hint, federated and SAML sessions a federation URL
        boolean addLoginHint = type == type2;
        // ROOT is checked only when the type is not IAM, and FEDERATED or SAML only when it is
        // neither, so a session gets either a login hint or a federationUrl, never both.
        if (!addLoginHint) {
            AWSSession aWSSession4 = this.session;
            if ((aWSSession4 == null ? null : aWSSession4.getType()) == AWSSession.Type.ROOT) {
                addLoginHint = true;
            } else {
                AWSSession aWSSession5 = this.session;
                boolean federated = (aWSSession5 == null ? null : aWSSession5.getType()) == AWSSession.Type.FEDERATED;
                if (!federated) {
                    AWSSession aWSSession6 = this.session;
                    federated = (aWSSession6 == null ? null : aWSSession6.getType()) == AWSSession.Type.SAML;
                }
                if (federated) {
                    AWSSession aWSSession7 = this.session;
                    uriBuilderAppendQueryParameter = uriBuilderAppendQueryParameter.appendQueryParameter("federationUrl", aWSSession7 != null ? aWSSession7.getUrl() : null);
                }
            }
        }
        // login_hint carries the role name. iam_user is "true" for IAM sessions, which also get an
        // account parameter, and "false" for root sessions.
        if (addLoginHint) {
            AWSSession aWSSession8 = this.session;
            uriBuilderAppendQueryParameter.appendQueryParameter("login_hint", aWSSession8 != null ? aWSSession8.getRoleName() : null);
            AWSSession aWSSession9 = this.session;
            if ((aWSSession9 != null ? aWSSession9.getType() : null) == type2) {
                uriBuilderAppendQueryParameter.appendQueryParameter("iam_user", "true");
                AWSSession aWSSession10 = this.session;
                uriBuilderAppendQueryParameter = uriBuilderAppendQueryParameter.appendQueryParameter("account", aWSSession10 != null ? aWSSession10.getAlias() : null);
            } else {
                uriBuilderAppendQueryParameter = uriBuilderAppendQueryParameter.appendQueryParameter("iam_user", "false");
            }
        }
        // Each call recomputes the defaults, including the package and browser lookups, and the
        // merged entries come last in the query.
        for (Map.Entry<String, String> entry : buildParams(this.extraParams).entrySet()) {
            uriBuilderAppendQueryParameter.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Uri uriBuild2 = uriBuilderAppendQueryParameter.build();
        return uriBuild2;
    }

    /**
     * Defaults come first: SDK version, env, platform, the app's version code, version name and
     * package name, then the version and package of the browser BrowserResolver picks for the
     * Chrome package list. A null version name or package name becomes "", and so do both browser
     * fields when no browser is found.
     */
    public final Map<String, String> buildParams(Map<String, String> extraParams) {
        try {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("sdk_version", "1.9.2.0");
            map.put("env", "release");
            map.put("platform", "android");
            Context context = this.context;
            // getPackageInfo can throw the checked NameNotFoundException. rethrow lets it escape
            // without a throws clause on this method.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            map.put("application_version_code", String.valueOf(packageInfo.versionCode));
            String str = packageInfo.versionName;
            map.put("application_version_name", str == null ? "" : str);
            String str2 = packageInfo.packageName;
            map.put("application_id", str2 == null ? "" : str2);
            BrowserDescriptor browserDescriptor = BrowserResolver.INSTANCE.findBestBrowser(context, ArraysKt.asCollection(new String[]{BrowserPackage.CHROME.packageName}));
            map.put("browser_version", browserDescriptor != null ? browserDescriptor.versionName : "");
            map.put("browser_name", browserDescriptor != null ? browserDescriptor.packageName : "");
            // Caller entries are added after the defaults, so a caller key replaces a default that
            // has the same name.
            if (extraParams != null) {
                map.putAll(extraParams);
            }
            return MapUtils.toMap(map);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement never runs. It exists only so the
            // compiler sees the method end.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
