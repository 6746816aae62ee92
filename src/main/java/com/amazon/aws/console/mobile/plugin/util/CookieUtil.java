/*
 * Reads, writes, expires and restores WebView cookies through Android's CookieManager.
 * getAmazonCookies turns a JSON cookie config into HttpCookie objects. parseCookieConfigByUrl
 * groups the configured cookies that have a value by an https URL, AmazonCookieUrlComparator
 * orders those URLs, and parseUniqueCookiesForUrl fills in the stored values. The expire and
 * restore methods derive a target URL from each cookie's domain and write through setCookie.
 * getDefaultCookieUrl loads the endpoint once from the app assets and caches it in a static field.
 */
package com.amazon.aws.console.mobile.plugin.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.amazon.cordova.api.LOG;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookieUtil {

    private static final String TAG = "CookieUtil";

    protected static final String AWS_DOMAIN = "aws.amazon.com";

    protected static final String AMAZON_DOMAIN = "amazon.com";

    private static final String HTTPS = "https://";

    private static final String COOKIE_DELIM = ";";

    private static final String EQUALS = "=";

    private static final String UTF8 = "utf-8";

    private static final String COOKIE_DOMAIN_KEY = "domain";

    private static final String COOKIE_PATH_KEY = "path";

    private static final String COOKIE_SECURE_KEY = "Secure";

    /**
     * Expiry attributes that formatCookieAsString appends when a cookie's max age is zero.
     */
    private static final String COOKIE_EXPIRED = "max-age=0;Expires=Thu, 01-Jan-1970 00:00:01 GMT;";

    protected static final String ENDPOINT_PROPERTY = "bff.endpoint";

    /**
     * Cache for getDefaultCookieUrl, shared by every caller in the process; null until the first
     * lookup.
     */
    protected static String DEFAULT_COOKIE_URL;

    /**
     * Returns the decoded value of the named cookie for the URL. It returns an empty string when
     * the store has nothing for the URL, no entry matches, or decoding fails. Entries are split on
     * ';' and trimmed, and the name must be followed directly by '=', so "id" does not match
     * "idx=1". If several entries match, the last one decoded wins.
     */
    public static String getCookie(String cookieName, String url) {
        String cookie = "";
        CookieManager cookieMgr = CookieManager.getInstance();
        String cookies = cookieMgr.getCookie(url);
        if (cookies != null) {
            String[] cookieArray = cookies.split(COOKIE_DELIM);

            for (int i = 0; i < cookieArray.length; i++) {
                String c = cookieArray[i];
                if (c.trim().startsWith(cookieName + EQUALS)) {
                    // The value is the text after the first '=' up to any second '='; for
                    // "a=x%20y" it decodes to "x y".
                    String[] cookiePair = c.split(EQUALS);
                    try {
                        cookie = URLDecoder.decode(cookiePair[1], UTF8);
                    } catch (Exception e) {
                        LOG.e(TAG, "Unable to decode cookie value for " + cookieName);
                    }
                }
            }
        }
        return cookie;
    }

    /**
     * Writes the cookie string for the URL and syncs the store at once. Null arguments throw
     * IllegalArgumentException, and a store failure is rethrown as RuntimeException.
     */
    public static void setCookie(String c, String url) {
        if (c == null || url == null) {
            throw new IllegalArgumentException("Cookie and url must not be null");
        }
        LOG.d(TAG, "setting cookie for url: " + url);
        try {
            CookieManager.getInstance().setCookie(url, c);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Returns the configured cookies that currently exist, each with name, domain, path and stored
     * value, grouped in URL order. Returns null when the config is null or any step throws.
     */
    public static List<HttpCookie> getAmazonCookies(JSONArray cookieConfig) {
        List<HttpCookie> amazonCookies;

        if (cookieConfig == null) {
            amazonCookies = null;
        } else {

            try {
                // get a cookie config by url
                Map<URL, Map<String, HttpCookie>> cookieConfigByUrl =
                        parseCookieConfigByUrl(cookieConfig);
                // get ordered list of urls
                final List<URL> orderedUrls = new ArrayList<URL>(cookieConfigByUrl.keySet());
                // Broader hosts and prefix paths sort first, so values are filled in that order.
                Collections.sort(orderedUrls, new AmazonCookieUrlComparator());

                amazonCookies = new ArrayList<HttpCookie>(cookieConfig.length());

                // iterate through ordered urls
                for (final URL url : orderedUrls) {
                    // update cookie configs with values
                    parseUniqueCookiesForUrl(url, cookieConfigByUrl.get(url));
                    // collapse cookie configs into single list
                    final Map<String, HttpCookie> urlCookies = cookieConfigByUrl.get(url);
                    // parseUniqueCookiesForUrl changes the HttpCookie objects inside this map in
                    // place, so the cookies added here already carry their stored values.
                    amazonCookies.addAll(urlCookies.values());
                }
            } catch (Exception e) {
                LOG.e(TAG, e.getMessage(), e);
                e.printStackTrace();
                amazonCookies = null;
            }

        }
        return amazonCookies;
    }

    /**
     * Groups the cookie configs into a map by URL
     *
     * @param cookieConfig  the cookie config to parse
     * @return the map of cookie config
     */
    protected static Map<URL, Map<String, HttpCookie>> parseCookieConfigByUrl(final JSONArray cookieConfig) {
        final Map<URL, Map<String, HttpCookie>> cookieConfigByUrl = new HashMap<URL, Map<String, HttpCookie>>(5);

        try {
            final int length = cookieConfig.length();
            for (int i = 0; i < length; i++) {
                // get the config JSON object
                final JSONObject jsonCookie = cookieConfig.getJSONObject(i);
                // create HttpCookie and map by url
                final URL url = new URL(HTTPS
                        + (jsonCookie.getString(COOKIE_DOMAIN_KEY).charAt(0) == '.'
                        ? jsonCookie.getString(COOKIE_DOMAIN_KEY).substring(1) : jsonCookie.getString(COOKIE_DOMAIN_KEY))
                        + jsonCookie.getString(COOKIE_PATH_KEY));

                // Only cookies with a non-empty stored value at that URL are kept. Their
                // HttpCookie starts with an empty value, which parseUniqueCookiesForUrl fills
                // later.
                if (!getCookie(jsonCookie.getString("name"), url.toString()).equals("")) {
                    final HttpCookie cookie = new HttpCookie(jsonCookie.getString("name"), "");
                    cookie.setDomain(jsonCookie.getString(COOKIE_DOMAIN_KEY));
                    cookie.setPath(jsonCookie.getString(COOKIE_PATH_KEY));
                    // Cookies with the same URL share one inner map keyed by name, so a repeated
                    // name keeps the last entry.
                    Map<String, HttpCookie> urlCookiesByName = cookieConfigByUrl.get(url);
                    if (urlCookiesByName == null) {
                        urlCookiesByName = new HashMap<String, HttpCookie>(10);
                    }
                    urlCookiesByName.put(cookie.getName(), cookie);
                    cookieConfigByUrl.put(url, urlCookiesByName);
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but the entries gathered so far are still returned.
            LOG.e(TAG, e.getMessage(), e);
            e.printStackTrace();
        }

        return cookieConfigByUrl;
    }

    /**
     * Writes an expired copy of each configured cookie that exists. Setting max age to zero makes
     * formatCookieAsString add the expiry attributes. Nothing happens when getAmazonCookies
     * returns null.
     */
    public static void expireAmazonCookies(JSONArray cookieConfig) {
        Collection<HttpCookie> cookies = getAmazonCookies(cookieConfig);
        if (cookies == null) {
            return;
        }
        for (HttpCookie c : cookies) {
            c.setMaxAge(0);
            if (c.getDomain().charAt(0) == '.') {
                LOG.d(TAG, "expiring cookie " + c.getName() + " with domain " + c.getDomain() + " for url " + HTTPS + c.getDomain().substring(1) + c.getPath());
                setCookie(formatCookieAsString(c), HTTPS + c.getDomain().substring(1) + c.getPath());
            }
            else{
                LOG.d(TAG, "expiring cookie " + c.getName() + " with domain " + c.getDomain() + " for url " + HTTPS + c.getDomain() + c.getPath());
                String domain = c.getDomain();
                c.setDomain(null);
                setCookie(formatCookieAsString(c), HTTPS + domain + c.getPath());
            }
        }
    }

    /**
     * Copies the stored value of each cookie whose name is already a key in cookieData into that
     * entry's HttpCookie; other names are ignored. Entries that HttpCookie.parse rejects are
     * logged and skipped. Any other failure ends the update, and values set before it are kept.
     */
    protected static void parseUniqueCookiesForUrl(final URL url, final Map<String, HttpCookie> cookieData) {
        final CookieManager cmgr = CookieManager.getInstance();
        try {

            LOG.d(TAG, "Getting cookies for url: " + url.toString() + " host: " + url.getHost() + " path: " + url.getPath());
            final String cookiesRawString = cmgr.getCookie(url.toString());

            if (cookiesRawString != null) {
                LOG.d(TAG, "Found cookies for url: " + url.toString());
                final String[] cookies = cookiesRawString.split(COOKIE_DELIM);

                for (String c : cookies) {
                    final List<HttpCookie> cookie;
                    try {
                        cookie = HttpCookie.parse(c);
                    } catch (IllegalArgumentException e) {
                        LOG.e(TAG, e.getMessage(), e);
                        continue;
                    }
                    final HttpCookie currentCookie = cookie.get(0);
                    // update the value of cookies that are in the config
                    if (cookieData.containsKey(currentCookie.getName())) {
                        final HttpCookie cookieInMap = cookieData.get(currentCookie.getName());
                        cookieInMap.setValue(currentCookie.getValue());
                        cookieData.put(currentCookie.getName(), cookieInMap);
                    }
                }
            }
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Builds name=value, an optional domain, the expiry attributes when max age is zero, then path
     * and Secure, each ending in ';'. A null or empty path becomes "/". Name "n", value "v",
     * domain ".example.com" and the default max age give "n=v;domain=.example.com;path=/;Secure;".
     * Returns null for a null cookie.
     */
    public static String formatCookieAsString(final HttpCookie c) {
        String cookieStr;
        if (c == null) {
            cookieStr = null;
        } else {
            String path = "/";
            if (c.getPath() != null && !"".equals(c.getPath())) {
                path = c.getPath();
            }
            cookieStr = c.getName()
                    + EQUALS
                    + c.getValue()
                    + COOKIE_DELIM
                    + (c.getDomain() != null ? COOKIE_DOMAIN_KEY + EQUALS
                    + c.getDomain() + COOKIE_DELIM : "")
                    + (c.getMaxAge() == 0 ? COOKIE_EXPIRED : "")
                    + COOKIE_PATH_KEY + EQUALS + path + COOKIE_DELIM
                    + COOKIE_SECURE_KEY + COOKIE_DELIM;
            LOG.d(TAG, "formatted cookie: " + c.getName());
        }
        return cookieStr;
    }

    /**
     * Parses each non-null entry as one Set-Cookie header and stores it against https plus its
     * domain and path. Dot domains store the original string. Other domains are rewritten
     * host-only through formatCookieAsString. Any failure is rethrown as RuntimeException, and
     * entries written before it stay written.
     */
    public static void restoreCookiesFromCredentialMaterials(final String[] credentialMaterials) {
        if (credentialMaterials != null) {
            try {
                for (int i = 0; i < credentialMaterials.length; i++) {
                    if (credentialMaterials[i] != null) {
                        final List<HttpCookie> credentialMaterialCookie = HttpCookie.parse(credentialMaterials[i]);
                        final HttpCookie cookie = credentialMaterialCookie.get(0);
                        if (cookie.getDomain().charAt(0) == '.') {
                            LOG.d(TAG, "restoring cookie " + cookie.getName() + " with domain " + cookie.getDomain() + " to " + HTTPS + cookie.getDomain().substring(1) + cookie.getPath());
                            setCookie(credentialMaterials[i],
                                    HTTPS + cookie.getDomain().substring(1) + cookie.getPath());
                        } else {
                            LOG.d(TAG, "restoring cookie " + cookie.getName() + " with domain " + cookie.getDomain() + " to " + HTTPS + cookie.getDomain() + cookie.getPath());
                            String domain = cookie.getDomain();
                            cookie.setDomain(null);
                            setCookie(formatCookieAsString(cookie), HTTPS + domain + cookie.getPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LOG.e(TAG, e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns the cached endpoint, otherwise reads the bff.endpoint property from
     * www/endpoint.properties in the assets. The cache is set to an empty string before reading,
     * so a failed read is cached and not retried. A file without the property leaves the cache
     * null, so the next call reads again.
     */
    public static String getDefaultCookieUrl(Context ctx) {
        if (DEFAULT_COOKIE_URL != null) {
            return DEFAULT_COOKIE_URL;
        }
        DEFAULT_COOKIE_URL = "";
        InputStream inputStream = null;
        try {
            AssetManager mAssetManager = ctx.getAssets();
            inputStream = mAssetManager.open("www/endpoint.properties");
            Properties properties = new Properties();
            properties.load(inputStream);
            String apiRoot = properties.getProperty(ENDPOINT_PROPERTY);
            LOG.d(TAG, "Found endpoint URL: " + apiRoot);
            DEFAULT_COOKIE_URL = apiRoot;
        } catch (FileNotFoundException fnf) {
            LOG.e(TAG, "Unable to set apiRoot", fnf);
        } catch (IOException e) {
            LOG.e(TAG, "Unable to set apiRoot", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOG.e(TAG, "Unable to close endpoint properties", e);
                }
            }
        }
        return DEFAULT_COOKIE_URL;
    }

    public static class AmazonCookieUrlComparator implements Comparator<URL> {

        @Override
        public int compare(final URL one, final URL two) {
            int compareValue = 0;
            if (!one.toString().equals(two.toString())) {
                final String domain0 = one.getHost();
                final String domain1 = two.getHost();

                if (!domain0.equals(domain1)) {
                    // segment the domain by '.'
                    final String[] base0 = domain0.split("\\.");
                    final String[] base1 = domain1.split("\\.");
                    // compare the domains based on size
                    final int domainCnt0 = base0.length;
                    final int domainCnt1 = base1.length;
                    if (domainCnt0 < domainCnt1) {
                        compareValue = -1;
                    } else if (domainCnt0 > domainCnt1) {
                        compareValue = 1;
                    } else {
                        compareValue = domain0.compareTo(domain1);
                    }
                } else {
                    // the domains are equal, so just compare the paths

                    final String path0 = one.getPath();
                    final String path1 = two.getPath();
                    if (path1.startsWith(path0)) {
                        compareValue = -1;
                    } else if (path0.startsWith(path1)) {
                        compareValue = 1;
                    } else {
                        compareValue = path0.compareTo(path1);
                    }
                }
            }
            return compareValue;
        }
    }
}
