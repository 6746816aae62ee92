package app.notifications.url;

import android.net.Uri;

import kotlin.text.StringsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Locale;

public final class UrlValidator {
    /**
     * Returns a non-null result when the trimmed URL parses, its host equals the
     * given hostname or is a subdomain of it, and its lowercased path contains
     * the given path fragment; otherwise returns null.
     */
    public static Unit matchesHostAndPath(String rawUrl, String hostname, String pathFragment) {
        // Surrounding whitespace is removed before parsing, and an empty result yields null.
        String trimmed = StringsKt.trim(rawUrl).toString();
        if (trimmed.length() != 0) {
            Object parsed;
            try {
                parsed = Uri.parse(trimmed);
            } catch (Throwable e) {
                // A parse failure is captured as a value and then treated as an unparseable URL.
                parsed = ResultKt.createFailure(e);
            }
            Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    // ROOT locale keeps case folding independent of the device language.
                    Locale locale = Locale.ROOT;
                    String lowerHost = host.toLowerCase(locale);
                    // The host is lowercased but hostname is not, so hostname must be passed in
                    // lowercase; the dot prefix makes "badexample.com" not count as a subdomain of
                    // "example.com".
                    if (lowerHost.equals(hostname) || StringsKt.endsWith(lowerHost, ".".concat(hostname), false)) {
                        String path = uri.getPath();
                        if (path != null) {
                            // The path is lowercased, so pathFragment must also be lowercase to
                            // match.
                            String lowerPath = path.toLowerCase(locale);
                            if (StringsKt.contains(lowerPath, pathFragment, false)) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
