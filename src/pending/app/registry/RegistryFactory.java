/*
 * Builds a RealAppComponent from a ComponentBuilder after registering DefaultValues.defaultEmpty
 * mapped to Unit.INSTANCE in the builder's ComponentMap.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.messaging.ComponentBuilder;

import java.util.LinkedHashMap;

import extras.ValueHolder;
import lang.Unit;

public abstract class RegistryFactory
{
    public static RealAppComponent createRegistry(final Context context) {
        final ComponentBuilder builder = new ComponentBuilder(context);
        ((ComponentMap)builder.componentMap).getClass();
        final ValueHolder defaultEmpty = DefaultValues.defaultEmpty;
        final LinkedHashMap registry = ((ComponentMap)builder.componentMap).registry;
        final ValueHolder defaultEmpty2 = DefaultValues.defaultEmpty;
        final Unit unit = Unit.INSTANCE;
        // LinkedHashMap keeps insertion order and replaces the value if this key is already
        // present.
        registry.put(defaultEmpty2, unit);
        return builder.build();
    }
}
