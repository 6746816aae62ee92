package credentials;

import gt.q_2;
import gt.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import js.n_2;

public final class CookieFilter {

    // Keeps only the AWS credential cookies of a cookie header.
    public static String filterAwsCookies(String cookieHeader) {
        // Null or empty input yields null, not an empty string.
        if (cookieHeader == null || cookieHeader.length() == 0) {
            return null;
        }
        // Segments are split only on "; ", so a cookie separated by ";" without a space stays
        // joined to its neighbour.
        Iterable segments = q_2.c0(cookieHeader, new String[]{"; "}, 6);
        Collection nonBlank = new ArrayList();
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CharSequence trimmed = q_2.q0((String) element);
            // Blank segments are dropped before matching.
            if (!q_2.M(trimmed.toString())) {
                nonBlank.add(element);
            }
        }
        Collection matching = new ArrayList();
        iterator = nonBlank.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String segment = (String) element;
            // Prefix matching ignores case; only these three cookie names survive.
            if (x_2.t(segment, "aws-creds=", true)
                || x_2.t(segment, "aws-userInfo=", true)
                || x_2.t(segment, "aws-userInfo-signed=", true)) {
                matching.add(element);
            }
        }
        return n_2.I((Iterable) matching, "; ", null, "; ", null, 58);
    }
}
