/*
 * Supplies resource-name maps for the Res object, one per kind: drawables, strings, string arrays,
 * plurals and fonts. Each getAll*Resources method uses Res only as a receiver that must be
 * non-null and returns the value held by a LazyImpl delegate. Each delegate is built from a
 * ResourceMapFactory whose index 0 to 4 follows the numbering of the private lambda helpers. The
 * get*ResourceMap methods call those helpers directly, so every call hands back a new, empty
 * LinkedHashMap rather than the delegate's map.
 */
package quarevia.compose_charts.generated.resources;

import collectors.ResourceMapFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.StringArrayResource;
import org.jetbrains.compose.resources.StringResource;

import stdlib.Lazy;
import stdlib.LazyImpl;

public final class ActualResourceCollectorsKt {
    /**
     * Callers that add to this map do not affect later calls or the map returned by
     * getAllStringArrayResources.
     */
    public static Map getStringArrayResourceMap() {
        return allStringArrayResources_delegate$lambda$2();
    }

    private static final Map allFontResources_delegate$lambda$4() {
        return new LinkedHashMap();
    }

    private static final Map allPluralStringResources_delegate$lambda$3() {
        return new LinkedHashMap();
    }

    private static final Map allStringArrayResources_delegate$lambda$2() {
        return new LinkedHashMap();
    }

    private static final Map allStringResources_delegate$lambda$1() {
        return new LinkedHashMap();
    }

    public static Map getPluralStringResourceMap() {
        return allPluralStringResources_delegate$lambda$3();
    }

    private static final Map allDrawableResources_delegate$lambda$0() {
        return new LinkedHashMap();
    }

    /**
     * These field initializers run in textual order when the class first initializes, so all five
     * delegates exist before any getAll* method can read them.
     */
    private static final Lazy allDrawableResources$delegate = new LazyImpl(new ResourceMapFactory(0));
    private static final Lazy allStringResources$delegate = new LazyImpl(new ResourceMapFactory(1));
    private static final Lazy allStringArrayResources$delegate = new LazyImpl(new ResourceMapFactory(2));
    private static final Lazy allPluralStringResources$delegate = new LazyImpl(new ResourceMapFactory(3));
    private static final Lazy allFontResources$delegate = new LazyImpl(new ResourceMapFactory(4));

    public static final Map<String, PluralStringResource> getAllPluralStringResources(Res res) {
        res.getClass();
        // The raw Map from getValue is returned under the declared generic type without any
        // element check.
        return (Map) allPluralStringResources$delegate.getValue();
    }

    public static Map getFontResourceMap() {
        return allFontResources_delegate$lambda$4();
    }

    public static Map getStringResourceMap() {
        return allStringResources_delegate$lambda$1();
    }

    public static Map getDrawableResourceMap() {
        return allDrawableResources_delegate$lambda$0();
    }

    public static final Map<String, DrawableResource> getAllDrawableResources(Res res) {
        res.getClass();
        return (Map) allDrawableResources$delegate.getValue();
    }

    public static final Map<String, FontResource> getAllFontResources(Res res) {
        res.getClass();
        return (Map) allFontResources$delegate.getValue();
    }

    public static final Map<String, StringArrayResource> getAllStringArrayResources(Res res) {
        res.getClass();
        return (Map) allStringArrayResources$delegate.getValue();
    }

    public static final Map<String, StringResource> getAllStringResources(Res res) {
        res.getClass();
        return (Map) allStringResources$delegate.getValue();
    }
}
