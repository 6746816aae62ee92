/*
 * Parses utm_* campaign parameters out of an install referrer string into an InstallReferrer. It
 * also lazily resolves a Context and an AppConfiguration from the Koin root scope through getKoin.
 * Parsing uses neither lazy value.
 */
package app.analytics;

import android.content.Context;

import app.config.AppConfiguration;

import app.referrer.InstallReferrer;

import app.util.KoinHolder;

import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class CampaignTracker implements KoinComponent {
    /**
     * Resolved from the root scope on first access under a lock, so concurrent first reads share
     * one instance. The field holds the Lazy itself, typed as Object.
     */
    public final Object lazyTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    public final Object lazyStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppConfiguration.class), null, null));

    /**
     * Splits the string at each utm_* key it contains and collects the key/value pairs.
     */
    public static final InstallReferrer parseUtmParams(CampaignTracker this$0, String referrer) {
        LinkedHashMap params = new LinkedHashMap();
        Iterable keys = CollectionsKt.listOf(new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_content"});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            // Records the first case-sensitive position of each key, or -1 when the key is absent.
            arrayList.add(Integer.valueOf(StringsKt.indexOf(referrer, (String) it.next(), 0, false)));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object valueOf = it2.next();
            if (((Number) valueOf).intValue() >= 0) {
                arrayList2.add(valueOf);
            }
        }
        // Only found keys remain, sorted by position. Each segment runs from one key's start to
        // the next key's start, or to the string's end. For example,
        // "utm_source=app&utm_medium=cpc" gives starts [0, 15], so the segments are
        // "utm_source=app&" and "utm_medium=cpc".
        List sortedStarts = CollectionsKt.sorted(arrayList2);
        int i = 0;
        for (int size = sortedStarts.size(); i < size; size = size) {
            String substring = referrer.substring(((Number) sortedStarts.get(i)).intValue(), i < sortedStarts.size() - 1 ? ((Number) sortedStarts.get(i + 1)).intValue() : referrer.length());
            // Splitting on the first '=' only keeps any later '=' inside the value. A segment with
            // no '=' is dropped.
            List keyValue = StringsKt.split(substring, new String[]{"="}, false, 2);
            if (keyValue.size() == 2) {
                // Cutting at '&' turns "app&" into "app". Without an '&' the whole value is kept.
                params.put((String) keyValue.get(0), StringsKt.substringBefore((String) keyValue.get(1), '&', (String) keyValue.get(1)));
            }
            i++;
        }
        // A key that was not found comes back as null.
        return new InstallReferrer((String) params.get("utm_source"), (String) params.get("utm_medium"), (String) params.get("utm_campaign"), (String) params.get("utm_content"));
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
