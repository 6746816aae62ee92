/*
 * Finds a KSerializer for a type description in two passes: built-in lookup tables first, then
 * custom, contextual, registered and polymorphic serializers. A star projection in the type
 * arguments aborts with a warning and null. Only the second pass's result is wrapped for
 * nullability, because the first pass picks a nullable table directly. Also holds a zigzag integer
 * decoder.
 */
package app.util;

import java.util.ArrayList;

import checks.ArgumentChecker;
import collections.ArraysKt;
import kotlinx.serialization.KSerializer;
import lambdas.ListLambda;
import lookup.LookupTable;
import modules.PolymorphicContext;
import modules.SerializerContext;
import modules.SerializerEntry;
import plugin.PluginExceptions;
import reflect.ReflectionUtils;
import results.NotFoundMarker;
import serializers.BuiltinSerializers;
import serializers.PolymorphicSerializer;
import types.ClassSpec;
import types.TypeArgument;
import types.TypeSpec;

public abstract class SerializerLookup {
    public static final KSerializer serializerFor(SerializerContext context, TypeSpec type, boolean allowNullElements) {
        ClassSpec classifier = PluginExceptions.classOf(type);
        boolean isNullable = type.isMarkedNullable();
        Iterable typeArgs = type.getArguments();
        ArrayList list = new ArrayList(ArraysKt.collectionSizeOrDefault(typeArgs, 10));
        for (TypeArgument typeArg : (Iterable<TypeArgument>) typeArgs) {
            typeArg.getClass();
            TypeSpec argType = typeArg.type;
            // A null argument type is a star projection.
            if (argType != null) {
                list.add(argType);
                continue;
            }
            ArgumentChecker.warnWithValue("Star projections in type arguments are not allowed, but had ", argType);
            return null;
        }
        KSerializer result;
        if (list.isEmpty()) {
            // With no type arguments, the built-in tables are skipped for an interface that has a
            // contextual serializer, leaving it to the second pass.
            if (!ReflectionUtils.javaClassOf(classifier).isInterface() || SerializerContext.lookupInContext(context, classifier) == null) {
                LookupTable plainTable = BuiltinSerializers.plainLookup;
                if (isNullable) {
                    result = BuiltinSerializers.nullableLookup.findSimple(classifier);
                } else {
                    result = BuiltinSerializers.plainLookup.findSimple(classifier);
                    if (result == null) {
                        result = null;
                    }
                }
            } else {
                result = null;
            }
        } else if (!((PolymorphicContext) context).enabled) {
            LookupTable plainTable = BuiltinSerializers.plainLookup;
            Object generic;
            if (!isNullable) {
                generic = BuiltinSerializers.genericLookup.findGeneric(classifier, list);
            } else {
                generic = BuiltinSerializers.nullableGenericLookup.findGeneric(classifier, list);
            }
            // NotFoundMarker is how the generic tables report that nothing matched.
            result = (KSerializer) (generic instanceof NotFoundMarker ? null : generic);
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        KSerializer custom;
        if (list.isEmpty()) {
            // Fallback order without arguments: the custom table, then the context lookup, then
            // PolymorphicSerializer for interfaces.
            custom = CustomSerializers.findCustom(classifier);
            if (custom == null) {
                custom = SerializerContext.lookupInContext(context, classifier);
                if (custom == null) {
                    if (ReflectionUtils.javaClassOf(classifier).isInterface()) {
                        custom = new PolymorphicSerializer(classifier);
                    } else {
                        custom = null;
                    }
                }
            }
        } else {
            // Argument serializers are resolved first; if resolveArgs returns null, the whole
            // lookup returns null.
            ArrayList customTypeArgs = CustomSerializers.resolveArgs(context, list, allowNullElements);
            if (customTypeArgs == null) {
                return null;
            }
            custom = CustomSerializers.findGenericCustom(classifier, customTypeArgs, new ListLambda(1, list));
            if (custom == null) {
                // Registry entries act as factories and are called with the resolved argument
                // serializers.
                SerializerEntry entry = (SerializerEntry) ((PolymorphicContext) context).registry.get(classifier);
                if (entry != null) {
                    custom = (KSerializer) entry.invoke(customTypeArgs);
                } else if (ReflectionUtils.javaClassOf(classifier).isInterface()) {
                    custom = new PolymorphicSerializer(classifier);
                } else {
                    custom = null;
                }
            }
        }
        if (custom != null) {
            if (isNullable) {
                return NullableSerializers.makeNullable(custom);
            }
            return custom;
        }
        return null;
    }

    public static int zigzagDecode(int n) {
        // Maps 0, 1, 2, 3 and 4 to 0, -1, 1, -2 and 2: the low bit gives the sign and the rest the
        // magnitude. For example, 3 gives 1 ^ -1 = -2.
        return n >>> 1 ^ -(n & 1);
    }
}
