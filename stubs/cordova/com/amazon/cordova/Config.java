// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** The app's URL white list: only listed origins may be opened in the auth browser. */
public final class Config {
    private static final List<Pattern> whiteList = new ArrayList<>();

    private Config() {}

    /** Adds an origin; "*" in it matches any run of characters. */
    public static synchronized void addWhiteListEntry(String origin) {
        whiteList.add(Pattern.compile(Pattern.quote(origin).replace("*", "\\E.*\\Q")));
    }

    public static synchronized boolean isUrlWhiteListed(String url) {
        if (url == null) {
            return false;
        }
        for (Pattern pattern : whiteList) {
            if (pattern.matcher(url).lookingAt()) {
                return true;
            }
        }
        return false;
    }
}
