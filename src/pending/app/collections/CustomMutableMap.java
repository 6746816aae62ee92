package app.collections;

import java.util.Map;

import markers.MutableMapMarker;

/**
 * Joins the raw Map interface with MutableMapMarker and adds no methods.
 */
public interface CustomMutableMap extends Map, MutableMapMarker {
}
