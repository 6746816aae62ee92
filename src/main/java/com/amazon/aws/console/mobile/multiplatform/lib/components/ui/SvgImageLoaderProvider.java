package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.decode.Decoder;
import coil3.svg.SvgDecoder;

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
            Decoder.Factory svgDecoderFactory = new SvgDecoder.Factory();
            // Only a decoder factory is registered, so this decoder is the one registration added
            // to the builder's defaults.
            Function0<List<Decoder.Factory>> imageDecoderEntry = () -> CollectionsKt.listOf(svgDecoderFactory);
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
