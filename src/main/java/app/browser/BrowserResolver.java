/*
 * Finds installed apps that can open web links and picks one from a caller-supplied list of
 * package names. It resolves a shared browsable VIEW intent to learn the default handler. It then
 * keeps each handler whose filter lists the https scheme and no host authorities, putting the
 * default first. Finally it walks the caller's list in order: a listed package that is the default
 * is returned at once, otherwise the first listed package found installed, otherwise null.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class BrowserResolver {
    public static final BrowserResolver INSTANCE = new BrowserResolver();
    /**
     * Built once in the static block and shared by every call: a VIEW action, BROWSABLE category
     * and an http URI with an empty scheme-specific part.
     */
    public static final Intent VIEW_INTENT;

    static {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.fromParts("http", "", null));
        VIEW_INTENT = intent;
    }

    public final BrowserDescriptor findBestBrowser(Context context, List list) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList allBrowsers = new ArrayList();
        Intent intent = VIEW_INTENT;
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        ActivityInfo activityInfo;
        // Null when nothing resolves, and then no descriptor is marked as default.
        String defaultPackage = (resolveActivity == null || (activityInfo = resolveActivity.activityInfo) == null) ? null : activityInfo.packageName;
        // GET_RESOLVED_FILTER fills in resolveInfo.filter, which the checks below read; without
        // it, each entry would fail the filter test and be skipped.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL | PackageManager.GET_RESOLVED_FILTER);
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            IntentFilter intentFilter = resolveInfo.filter;
            // A null authorities iterator means the filter does not limit itself to particular
            // hosts, so apps that open only their own domains are excluded.
            if ((intentFilter != null ? intentFilter.schemesIterator() : null) != null && resolveInfo.filter.hasAction("android.intent.action.VIEW") && resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE") && resolveInfo.filter.authoritiesIterator() == null) {
                Iterator<String> it = resolveInfo.filter.schemesIterator();
                while (it.hasNext()) {
                    if ("https".equals(it.next())) {
                        try {
                            // API 28 added GET_SIGNING_CERTIFICATES; older releases use
                            // GET_SIGNATURES instead.
                            PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
                            BrowserDescriptor browserDescriptor = new BrowserDescriptor(packageInfo);
                            if (resolveInfo.activityInfo.packageName.equals(defaultPackage)) {
                                browserDescriptor.isDefault = true;
                                // Inserting at index 0 keeps the default handler ahead of all
                                // others in allBrowsers.
                                allBrowsers.add(0, browserDescriptor);
                            } else {
                                allBrowsers.add(browserDescriptor);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // A browser whose package info can't be read is skipped.
                        }
                        // Stops after the first https scheme, so one resolved activity adds at
                        // most one descriptor.
                        break;
                    }
                }
            }
        }
        // The list holds package names as Strings, ordered by the caller's preference.
        Iterator it2 = list.iterator();
        BrowserDescriptor best = null;
        if (allBrowsers.isEmpty()) {
            // Only logs; the loop below then finds no matches and the method returns null.
            Log.e(getClass().getSimpleName(), "allBrowsers list is empty.", null);
        }
        while (it2.hasNext()) {
            String wanted = (String) it2.next();
            BrowserDescriptor match = null;
            for (Object element : allBrowsers) {
                if (((BrowserDescriptor) element).packageName.equals(wanted)) {
                    match = (BrowserDescriptor) element;
                    break;
                }
            }
            if (match != null) {
                // Example: list ["a","b"] with both installed and b the default returns b; if
                // neither is the default, a is returned.
                if (match.isDefault) {
                    return match;
                }
                if (best == null) {
                    best = match;
                }
            }
        }
        // Null when no listed package is installed as a qualifying handler.
        return best;
    }
}
