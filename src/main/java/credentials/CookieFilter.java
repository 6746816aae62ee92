package credentials;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


public final class CookieFilter {

    // Keeps only the AWS credential cookies of a cookie header.
    public static String filterAwsCookies(String cookieHeader) {
        // Null or empty input yields null, not an empty string.
        if (cookieHeader == null || cookieHeader.length() == 0) {
            return null;
        }
        // Segments are split only on "; ", so a cookie separated by ";" without a space stays
        // joined to its neighbour.
        Iterable segments = StringsKt.split(cookieHeader, new String[]{"; "}, false, 0);
        Collection nonBlank = new ArrayList();
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CharSequence trimmed = StringsKt.trim((String) element);
            // Blank segments are dropped before matching.
            if (!StringsKt.isBlank(trimmed.toString())) {
                nonBlank.add(element);
            }
        }
        Collection matching = new ArrayList();
        iterator = nonBlank.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String segment = (String) element;
            // Prefix matching ignores case; only these three cookie names survive.
            if (StringsKt.startsWith(segment, "aws-creds=", true)
                || StringsKt.startsWith(segment, "aws-userInfo=", true)
                || StringsKt.startsWith(segment, "aws-userInfo-signed=", true)) {
                matching.add(element);
            }
        }
        return CollectionsKt.joinToString((Iterable) matching, "; ", "", "; ", -1, "...", null);
    }
}
