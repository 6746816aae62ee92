/*
 * Applies one stored ConditionPath to each element, pairing elements with paths through
 * DataInstructionIterator, in one of two modes. In PathAsPath mode the path is resolved against
 * the root data, and the string found there becomes a single key looked up in the element. In
 * CompactMapPath mode the element must be an array, and the path is resolved against each of its
 * items, dropping items that resolve to null. Each pair adds one entry, possibly null, to the list
 * passed to the callback. A failure is sent when the iterator cannot be built.
 */
package app.jsonmatch;


import com.amazon.aws.miroza.ConditionPath;
import com.amazon.aws.miroza.MirozaConfig;
import com.amazon.aws.miroza.PathSegment;

import app.util.JsonStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import app.instruction.PropertyInstructionType;
import app.instruction.PropertyInstruction;

import app.conduit.DataInstructionIterator;
import app.conduit.DataInstructionPair;
import app.conduit.InstructionResult;

import app.logging.LogFacade;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.functions.Function1;

import app.json.JsonPathResolver;

public final class PathInstruction extends PropertyInstruction {
    public static final PathInstructionFactory Companion = new PathInstructionFactory();

    /**
     * A Json codec that the constructor requires to be non-null; chainablePerform only null-checks
     * it.
     */
    public final Json resolver;

    public final PathType pathType;

    /**
     * One ConditionPath per position, with null where the source array held a JSON null.
     */
    public final ArrayList values;

    public String customTypeAsString;

    public final PropertyInstructionType type;

    public PathInstruction(PathType pathType, ArrayList arrayList, Json mirozaJson) {
        mirozaJson.getClass();
        this.resolver = mirozaJson;
        this.pathType = pathType;
        this.values = arrayList;
        // The custom type starts as the mode name, for example "PathAsPath", and toString returns
        // the same name.
        this.customTypeAsString = pathType.name();
        this.type = PropertyInstructionType.Custom;
    }

    @Override // app.instruction.PropertyInstruction
    public final void chainablePerform(JsonElement data, List elements, MirozaConfig nconfig, Function1 cbFunction) {
        elements.getClass();
        cbFunction.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = null;
        try {
            // If building the iterator throws, iterator stays null and the callback gets a
            // failure.
            iterator = new DataInstructionIterator(elements, this.values);
        } catch (Exception e) {
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                DataInstructionPair entry = (DataInstructionPair) iterator.next();
                PathType pathType = this.pathType;
                if (pathType == PathType.PathAsPath) {
                    // A null or non-ArrayPath instruction adds null for this element, since
                    // instanceof is false for null.
                    if ((ConditionPath) entry.getInstructionValue() instanceof ConditionPath.ArrayPath) {
                        PathInstructionFactory pathInstructionFactory = Companion;
                        JsonElement data2 = (JsonElement) entry.getDataValue();
                        Object instructionValue = entry.getInstructionValue();
                        instructionValue.getClass();
                        ConditionPath.ArrayPath segmentList = (ConditionPath.ArrayPath) instructionValue;
                        pathInstructionFactory.getClass();
                        this.resolver.getClass();
                        // With no root data, or a missing or JSON null element, the element is
                        // added unchanged.
                        if (data != null && data2 != null && !(data2 instanceof JsonNull)) {
                            try {
                                JsonElement transform = JsonPathResolver.INSTANCE.resolve(data, segmentList);
                                String path;
                                // A null resolution or a result with no string content makes the
                                // key "", so the lookup uses an empty key.
                                if (transform == null || (path = JsonStrings.contentString(transform)) == null) {
                                    path = "";
                                }
                                // Example: with root {"k":"name"}, path ["k"] and element
                                // {"name":5}, the key is "name" and the entry becomes 5.
                                data2 = JsonPathResolver.INSTANCE.resolve(data2, new ConditionPath.ArrayPath(CollectionsKt.listOf(new PathSegment.StringSegment(path))));
                            } catch (Exception e) {
                                // An exception from either lookup turns this entry into null
                                // rather than failing the whole call.
                                data2 = null;
                            }
                        }
                        arrayList.add(data2);
                    } else {
                        arrayList.add(null);
                    }
                } else if (pathType != PathType.CompactMapPath) {
                    LogFacade.logError();
                    return;
                } else if ((ConditionPath) entry.getInstructionValue() instanceof ConditionPath.ArrayPath) {
                    PathInstructionFactory pathInstructionFactory2 = Companion;
                    JsonElement jsonElement3 = (JsonElement) entry.getDataValue();
                    Object instructionValue2 = entry.getInstructionValue();
                    instructionValue2.getClass();
                    ConditionPath.ArrayPath segmentList2 = (ConditionPath.ArrayPath) instructionValue2;
                    pathInstructionFactory2.getClass();
                    // Null and JSON null are kept as they are, and any other non-array becomes
                    // null.
                    if (jsonElement3 != null && !(jsonElement3 instanceof JsonNull)) {
                        if (!(jsonElement3 instanceof JsonArray)) {
                            jsonElement3 = null;
                        } else {
                            JsonArray asArray = JsonElementKt.getJsonArray(jsonElement3);
                            ArrayList arrayList2 = new ArrayList();
                            // a failing element discards the whole mapped array
                            boolean failed = false;
                            Iterator<JsonElement> it = ((List<JsonElement>) asArray).iterator();
                            while (it.hasNext()) {
                                JsonElement element = it.next();
                                JsonElement transform2;
                                try {
                                    // Each item is resolved on its own, so for [{"a":1},{"b":2}]
                                    // with path ["a"], if the second item resolves to null the
                                    // result is [1].
                                    transform2 = JsonPathResolver.INSTANCE.resolve(element, segmentList2);
                                } catch (Exception e) {
                                    failed = true;
                                    break;
                                }
                                if (transform2 != null) {
                                    arrayList2.add(transform2);
                                }
                            }
                            jsonElement3 = failed ? null : new JsonArray(arrayList2);
                        }
                    }
                    arrayList.add(jsonElement3);
                } else {
                    arrayList.add(null);
                }
            }
            // Success is reported even when some entries are null.
            InstructionResult instructionResult = new InstructionResult(true, null);
            instructionResult.setValue(arrayList);
            cbFunction.invoke(instructionResult);
            return;
        }
        cbFunction.invoke(new InstructionResult(false, null));
    }

    @Override // app.instruction.PropertyInstruction
    public final String getCustomTypeAsString() {
        return this.customTypeAsString;
    }

    @Override // app.instruction.PropertyInstruction
    public final PropertyInstructionType getType() {
        return this.type;
    }

    @Override // app.instruction.PropertyInstruction
    public final List getValues() {
        return this.values;
    }

    @Override // app.instruction.PropertyInstruction
    public final void setCustomTypeAsString(String customTypeAsString) {
        customTypeAsString.getClass();
        this.customTypeAsString = customTypeAsString;
    }

    public final String toString() {
        return this.pathType.name();
    }
}
