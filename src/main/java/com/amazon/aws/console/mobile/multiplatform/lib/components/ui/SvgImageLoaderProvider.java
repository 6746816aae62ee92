package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.decode.Decoder;
import coil3.svg.SvgDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazily builds and caches an image loader that has an SVG decoder registered.
 */
public final class SvgImageLoaderProvider {
    public static final int $stable = 8;
    private ImageLoader instance;

    public SvgImageLoaderProvider() {
    }

    /**
     * Returns the cached loader when one exists; otherwise builds it once and keeps it. There is
     * no locking, so two threads calling at once on a fresh instance may each build a loader, and
     * the last one stored wins.
     */
    public final ImageLoader get(Context context) {
        ImageLoader imageLoader;
        ImageLoader current = this.instance;
        if (current == null) {
            ImageLoader.Builder builder = new ImageLoader.Builder(context);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            Decoder.Factory using = new SvgDecoder.Factory();
            // Only the decoder list gets an entry; the other four lists stay empty, so this
            // decoder is the one registration added to the builder's defaults.
            Function0<List<Decoder.Factory>> imageDecoderEntry = () -> CollectionsKt.listOf(using);
            arrayList5.add(imageDecoderEntry);
            builder.components(new ComponentRegistry.Builder().addDecoderFactories(imageDecoderEntry).build());
            ImageLoader imageLoader2 = builder.build();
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
