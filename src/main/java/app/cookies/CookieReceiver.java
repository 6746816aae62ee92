/*
 * Runs as a WebView ValueCallback and ignores the value it receives. It works only from the cookie
 * header, the CookieContext and the console URL given to its constructor. It splits the header
 * into parts, parses them to HttpCookie objects and writes three known cookies into the
 * CookieManager. Any other cookie is dropped.
 */
package app.cookies;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import app.logging.LogFacade;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * Copies AWS session cookies from a cookie header into the WebView cookie manager.
 * 1. Split the header and parse each non-blank part to an HttpCookie
 * 2. Set aws-userInfo and aws-userInfo-signed on the shared domain
 * 3. Set console-aws-creds, renamed to aws-creds, on the console URL
 */
public final class CookieReceiver implements ValueCallback {
    /**
     * Holds the cookie header text that onReceiveValue splits on "; ".
     */
    public final String url;
    public final CookieContext context;
    public final String consoleUrl;

    public CookieReceiver(String url, CookieContext context, String console) {
        this.url = url;
        this.context = context;
        this.consoleUrl = console;
    }

    @Override
    public void onReceiveValue(Object o) {
        String term = context.domain;
        CookieManager cookies = context.cookieManager;
        ArrayList cookies2 = new ArrayList();
        // Example: "a=1; ; b=2" splits into "a=1", " " and "b=2"; the blank middle part is
        // dropped.
        for (Object cookie : StringsKt.split(url, new String[]{"; "}, false, 0)) {
            if (!StringsKt.isBlank(StringsKt.trim((CharSequence) cookie).toString())) {
                cookies2.add(cookie);
            }
        }
        ArrayList cookies3 = new ArrayList();
        for (Object value : cookies2) {
            HttpCookie cookie2 = null;
            try {
                // HttpCookie.parse can return several cookies, but only the first is kept.
                List<HttpCookie> parsed = HttpCookie.parse(StringsKt.trim((CharSequence) value).toString());
                cookie2 = (HttpCookie) CollectionsKt.firstOrNull(parsed);
            } catch (Exception e) {
                LogFacade.error(new Object[0]);
                LogFacade.flush();
            }
            if (cookie2 != null) {
                cookies3.add(cookie2);
            }
        }
        Iterator it = cookies3.iterator();
        while (it.hasNext()) {
            HttpCookie httpCookie = (HttpCookie) it.next();
            String name = httpCookie.getName();
            if (name != null) {
                // The hash comparison only narrows the choice; each branch also checks equals, so
                // only exact, case-sensitive names are copied.
                int hash = name.hashCode();
                if (hash != -574817303) {
                    if (hash != -530426496) {
                        if (hash == -113814241 && name.equals("console-aws-creds")) {
                            // replace changes every occurrence in the serialized cookie, which
                            // renames the cookie to aws-creds before it is set on the console URL.
                            String q = StringsKt.replace(httpCookie.toString(), "console-aws-creds", "aws-creds", false);
                            cookies.setCookie(consoleUrl, q);
                        }
                    } else {
                        if (name.equals("aws-userInfo-signed")) {
                            cookies.setCookie(term, httpCookie.toString());
                        }
                    }
                } else if (name.equals("aws-userInfo")) {
                    cookies.setCookie(term, httpCookie.toString());
                }
            }
        }
    }
}
