/*
 * Enumerates three page kinds, each holding a display label, while toString returns a separate
 * camel-case key. The static initializer creates the companion and a lazy holder that builds its
 * value from a factory of kind 3 on first use, under publication mode.
 */
package app.coroutines4;

import app.signin4.Logger2;

import com.amazon.aws.console.mobile.core.objects.PageType$Companion;

import is.LazyThreadSafetyMode;
import is.ResultUtils;

import modelfactory.ModelFactory;

@mu.Serializable2
public enum PageType2 {
    LAYOUT("Layout"),
    IN_APP_BROWSER("In App Browser"),
    NATIVE("Native");

    public static final PageType$Companion Companion;
    public static final Object $cachedSerializer$delegate;
    public final String label;

    static {
        Companion = new PageType$Companion();
        ModelFactory serializerFactory = new ModelFactory(3);
        $cachedSerializer$delegate = ResultUtils.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    PageType2(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        // The key returned here differs from label: NATIVE gives "native" and IN_APP_BROWSER gives
        // "inAppBrowser", not "Native" or "In App Browser".
        int i = ordinal();
        if (i == 0) {
            return "layout";
        }
        if (i == 1) {
            return "inAppBrowser";
        }
        if (i == 2) {
            return "native";
        }
        Logger2.unreachable();
        return null;
    }
}
