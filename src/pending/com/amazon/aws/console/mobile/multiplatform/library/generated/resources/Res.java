/*
 * Singleton entry point to this library's Compose resources. It has empty nested holders for
 * arrays, drawables, fonts, plurals and strings, each a singleton reached through INSTANCE. It
 * also has two helpers that prefix a relative path with the library's composeResources directory
 * before passing it to the Compose resource reader.
 */
package com.amazon.aws.console.mobile.multiplatform.library.generated.resources;

import java.net.URISyntaxException;

import kotlin.coroutines.Continuation;

import org.jetbrains.compose.resources.MissingResourceException;
import org.jetbrains.compose.resources.ResourceReaderKt;

public final class Res {
    public static final int $stable = 0;

    public static final Res INSTANCE = new Res();

    private Res() {
    }

    /**
     * These category holders declare no entries; the private constructor leaves INSTANCE as the
     * only object.
     */
    public static final class array {
        public static final int $stable = 0;

        public static final array INSTANCE = new array();

        private array() {
        }
    }

    public static final class drawable {
        public static final int $stable = 0;

        public static final drawable INSTANCE = new drawable();

        private drawable() {
        }
    }

    public static final class font {
        public static final int $stable = 0;

        public static final font INSTANCE = new font();

        private font() {
        }
    }

    public static final class plurals {
        public static final int $stable = 0;

        public static final plurals INSTANCE = new plurals();

        private plurals() {
        }
    }

    public static final class string {
        public static final int $stable = 0;

        public static final string INSTANCE = new string();

        private string() {
        }
    }

    public final String getUri(String path) throws URISyntaxException, MissingResourceException {
        // The path is appended with no separator added, so it must be relative: "drawable/a.png"
        // becomes composeResources/…/drawable/a.png. String.concat throws NullPointerException on
        // a null path.
        return ResourceReaderKt.getResourceUri("composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/".concat(path));
    }

    /**
     * Compiled form of a suspending function: the Continuation belongs to the caller, and the
     * returned Object is either the bytes or the coroutine suspension marker. A null path is
     * joined as the text "null".
     */
    public final Object readBytes(String path, Continuation<? super byte[]> continuation) {
        return ResourceReaderKt.readResourceBytes("composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/" + path, continuation);
    }
}
