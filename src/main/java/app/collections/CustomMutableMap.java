/*
 * Combines the raw java.util.Map with Kotlin's mutable map marker, so one type serves both.
 */
package app.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public interface CustomMutableMap extends Map, KMutableMap {
}
