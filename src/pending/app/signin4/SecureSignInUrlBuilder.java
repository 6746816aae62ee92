/*
 * Builds a sign-in URL that carries a random token generated once per instance. The constructor
 * draws 64 bytes from a strong SecureRandom, encodes them as secureToken, and replaces extraParams
 * with the merged map from buildParams. buildUrl either nests the authorize URL inside returnUrl
 * as its redirectUrl, or returns the authorize URL itself. The token is attached in both cases.
 */
package app.signin4;

import android.net.Uri;
import android.util.Base64;

import b.AuthConfig;

import com.aws.idntity.core.views.MainActivity;

import gt.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

public final class SecureSignInUrlBuilder extends SignInUrlBuilder {

    public final AuthConfig appConfig;

    public final String authorizeUrl;

    public final String returnUrl;

    public final String secureToken;

    public SecureSignInUrlBuilder(MainActivity context, String authorizeUrl, Map<String, String> extraParams, AuthConfig appConfig, String str) throws NoSuchAlgorithmException {
        super(context, authorizeUrl, extraParams, appConfig);
        this.authorizeUrl = authorizeUrl;
        this.appConfig = appConfig;
        this.returnUrl = str;
        byte[] bArr = new byte[64];
        // Throws NoSuchAlgorithmException, which the constructor declares, when no strong
        // algorithm is available.
        SecureRandom.getInstanceStrong().nextBytes(bArr);
        // URL-safe, unpadded, single line
        String strEncodeToString = Base64.encodeToString(bArr, 11);
        this.secureToken = strEncodeToString;
        this.extraParams = buildParams(extraParams);
    }

    /**
     * Forces https on the authorize URL. The extra params are appended only when isRedirected is
     * false, so the bare redirect carries none.
     */
    public final Uri.Builder createBuilder(boolean isRedirected) {
        Uri.Builder uriBuilderScheme = Uri.parse(this.authorizeUrl).buildUpon().scheme("https");
        if (!isRedirected) {
            for (Map.Entry<String, String> entry : this.extraParams.entrySet()) {
                uriBuilderScheme.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return uriBuilderScheme;
    }

    @Override
    public Uri buildUrl() {
        String str = this.secureToken;
        String str2 = this.returnUrl;
        if (str2 != null) {
            Uri.Builder uriBuilderScheme = Uri.parse(str2).buildUpon().scheme("https");
            for (Map.Entry<String, String> entry : this.extraParams.entrySet()) {
                uriBuilderScheme.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            // If the return URL contains "/" plus the configured secure-token path, the token goes
            // on the outer URL and the redirect is the bare authorize URL. Otherwise the token is
            // appended inside the redirect URL, after its extra params.
            if (StringUtils.contains(str2, "/".concat(this.appConfig.secureTokenPath), false)) {
                uriBuilderScheme.appendQueryParameter("secureToken", str);
                uriBuilderScheme.appendQueryParameter("redirectUrl", createBuilder(true).build().toString());
            } else {
                Uri.Builder builderCreateBuilder = createBuilder(false);
                uriBuilderScheme.appendQueryParameter("redirectUrl", builderCreateBuilder.appendQueryParameter("secureToken", str).build().toString());
            }
            Uri uriBuild = uriBuilderScheme.build();
            if (uriBuild != null) {
                return uriBuild;
            }
        }
        // Without a return URL, the result is the authorize URL with the extra params and the
        // token appended.
        Uri.Builder builderCreateBuilder2 = createBuilder(false);
        Uri uriBuild2 = builderCreateBuilder2.appendQueryParameter("secureToken", str).build();
        return uriBuild2;
    }
}
