/*
 * Maps a URL to the name of the sign-in provider it belongs to, using only its host and, for one
 * host, a query parameter. Anything unparseable or unmatched yields "Unknown".
 */
package app.lorvolio;

import android.net.Uri;

import java.util.Locale;

public final class LoginProviders {
    public static String detectProvider(String url) {
        String provider = "Unknown";
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return provider;
        }
        String host = uri.getHost();
        if (host == null) {
            return provider;
        }
        // Locale.ROOT keeps the lowercase form independent of the device language, so the host
        // checks below ignore case.
        String lowerHost = host.toLowerCase(Locale.ROOT);
        lowerHost.getClass();
        if (lowerHost.equals("view.awsapps.com")) {
            return "BuilderId";
        }
        // This must come after the exact-host test, because that host also ends in this suffix; in
        // the other order it would be reported as IdC. The leading dot means a host must be a
        // subdomain, not just end in the same letters.
        if (kotlin.text.StringsKt.endsWith(lowerHost, ".awsapps.com", false)) {
            return "IdC";
        }
        if (lowerHost.equals("app.kiro.dev")) {
            String queryProvider = null;
            try {
                queryProvider = uri.getQueryParameter("login_provider");
            } catch (Exception unused) {
                // An unreadable query leaves the provider unknown.
            }
            // A missing or blank parameter keeps "Unknown". For example, login_provider=Google
            // returns "Google" exactly as given.
            if (!(queryProvider == null || kotlin.text.StringsKt.isBlank(queryProvider))) {
                provider = queryProvider;
            }
        }
        return provider;
    }
}
