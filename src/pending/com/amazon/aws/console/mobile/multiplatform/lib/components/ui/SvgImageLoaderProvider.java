package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.content.Context;

import com.google.firebase.messaging.v_2;

import app.util.pb_2;

import java.util.ArrayList;

/**
 * Lazily builds and caches an image loader that has an SVG decoder registered.
 */
public final class SvgImageLoaderProvider {
    public static final int $stable = 8;
    private v9.k_2 instance;

    public SvgImageLoaderProvider() {
    }

    /**
     * Returns the cached loader when one exists; otherwise builds it once and keeps it. There is
     * no locking, so two threads calling at once on a fresh instance may each build a loader, and
     * the last one stored wins.
     */
    public final v9.k_2 get(Context context) {
        v9.k_2 imageLoader;
        v9.k_2 current = this.instance;
        if (current == null) {
            v_2 builder = new v_2(context);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            la.f_2 using = new la.f_2();
            // Only the decoder list gets an entry; the other four lists stay empty, so this
            // decoder is the one registration added to the builder's defaults.
            pa.k_2 imageDecoderEntry = new pa.k_2(using, 1);
            arrayList5.add(imageDecoderEntry);
            builder.y = new v9.c(pb_2.b(arrayList), pb_2.b(arrayList2), pb_2.b(arrayList3), pb_2.b(arrayList4), pb_2.b(arrayList5));
            v9.k_2 imageLoader2 = builder.i();
            // Cached so later calls reuse the same loader and its caches instead of building a new
            // one each time.
            this.instance = imageLoader2;
            imageLoader = imageLoader2;
        } else {
            imageLoader = current;
        }
        return imageLoader;
    }
}
