/*
 * Exposes five maps, for drawables, strings, string arrays, plural strings and fonts, each keyed
 * by String. Each getAll accessor ignores its Res argument and returns the value of a lazy
 * delegate. On the first call the delegate runs the matching map method, which builds a new
 * LinkedHashMap, and later calls return that same instance. Only the drawable map gets filled, by
 * Drawable0_commonMainKt; the other four stay empty.
 */
package com.amazon.aws.console.mobile.multiplatform.library.generated.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.StringArrayResource;
import org.jetbrains.compose.resources.StringResource;


public final class ActualResourceCollectorsKt {
    /**
     * The static block sets all five delegates before any accessor can run. Kotlin's lazy uses
     * synchronized mode by default, so a concurrent first access still builds each map at most
     * once.
     */
    private static final Lazy allDrawableResources$delegate;
    private static final Lazy allStringResources$delegate;
    private static final Lazy allStringArrayResources$delegate;
    private static final Lazy allPluralStringResources$delegate;
    private static final Lazy allFontResources$delegate;

    static {
        // Each lazy delegate builds its map with the method named for it, and computes it once.
        allDrawableResources$delegate = LazyKt.lazy(ActualResourceCollectorsKt::drawableResourceMap);
        allStringResources$delegate = LazyKt.lazy(ActualResourceCollectorsKt::stringResourceMap);
        allStringArrayResources$delegate = LazyKt.lazy(ActualResourceCollectorsKt::stringArrayResourceMap);
        allPluralStringResources$delegate = LazyKt.lazy(ActualResourceCollectorsKt::pluralStringResourceMap);
        allFontResources$delegate = LazyKt.lazy(ActualResourceCollectorsKt::fontResourceMap);
    }

    /**
     * Builds a new empty map on each call; only getAllFontResources keeps one for reuse.
     */
    public static Map fontResourceMap() {
        return allFontResources_delegate$lambda$0();
    }

    private static final Map allDrawableResources_delegate$lambda$0() {
        // A LinkedHashMap keeps insertion order, so iterating the map gives entries in the order
        // the collector added them.
        LinkedHashMap<String, DrawableResource> map = new LinkedHashMap<>();
        // The collector adds its entries into this same map, which is then returned.
        Drawable0_commonMainKt._collectCommonMainDrawable0Resources(map);
        return map;
    }

    private static final Map allFontResources_delegate$lambda$0() {
        // Nothing is added here, so getAllFontResources yields an empty map.
        LinkedHashMap map = new LinkedHashMap();
        return map;
    }

    private static final Map allPluralStringResources_delegate$lambda$0() {
        LinkedHashMap map = new LinkedHashMap();
        return map;
    }

    private static final Map allStringArrayResources_delegate$lambda$0() {
        LinkedHashMap map = new LinkedHashMap();
        return map;
    }

    private static final Map allStringResources_delegate$lambda$0() {
        LinkedHashMap map = new LinkedHashMap();
        return map;
    }

    public static Map stringResourceMap() {
        return allStringResources_delegate$lambda$0();
    }

    /**
     * Each direct call builds and fills a fresh map, separate from the one cached by
     * getAllDrawableResources.
     */
    public static Map drawableResourceMap() {
        return allDrawableResources_delegate$lambda$0();
    }

    public static Map pluralStringResourceMap() {
        return allPluralStringResources_delegate$lambda$0();
    }

    public static Map stringArrayResourceMap() {
        return allStringArrayResources_delegate$lambda$0();
    }

    /**
     * Every call after the first returns the same mutable map, so changes a caller makes to it are
     * seen by all later callers.
     */
    public static final Map<String, DrawableResource> getAllDrawableResources(Res $this$allDrawableResources) {
        return (Map) allDrawableResources$delegate.getValue();
    }

    public static final Map<String, FontResource> getAllFontResources(Res $this$allFontResources) {
        return (Map) allFontResources$delegate.getValue();
    }

    public static final Map<String, PluralStringResource> getAllPluralStringResources(Res $this$allPluralStringResources) {
        return (Map) allPluralStringResources$delegate.getValue();
    }

    public static final Map<String, StringArrayResource> getAllStringArrayResources(Res $this$allStringArrayResources) {
        return (Map) allStringArrayResources$delegate.getValue();
    }

    public static final Map<String, StringResource> getAllStringResources(Res $this$allStringResources) {
        return (Map) allStringResources$delegate.getValue();
    }
}
