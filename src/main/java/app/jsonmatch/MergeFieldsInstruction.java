/*
 * Adds or overrides keys on the first element, which must be a JSON object, using "key:value"
 * strings. Each value is parsed as JSON. When parsing fails, a quoted placeholder is stored
 * instead; after the object is encoded, that placeholder is swapped for the raw text and the whole
 * string is parsed again. The rebuilt object takes the first position and the other elements
 * follow. The callback gets a failure when the list is empty, when the first element is not an
 * object, or when the re-parse fails.
 */
package app.jsonmatch;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.instruction.PropertyInstructionType;
import app.instruction.PropertyInstruction;

import app.conduit.InstructionResult;

import app.util2.MiscUtils;

import com.amazon.aws.miroza.MirozaConfig;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlinx.serialization.SerializationStrategy;

public final class MergeFieldsInstruction extends PropertyInstruction {
    public static final MergeFieldsCompanion Companion = new MergeFieldsCompanion();

    /**
     * Each entry is "key:value"; getValues and toString expose this same list.
     */
    public final ArrayList fieldNames;

    public final Json codec;

    public String customTypeAsString;

    public final PropertyInstructionType type;

    public MergeFieldsInstruction(ArrayList arrayList, Json mirozaJson) {
        this.fieldNames = arrayList;
        this.codec = mirozaJson;
        this.customTypeAsString = "mergeFields";
        this.type = PropertyInstructionType.Custom;
    }

    @Override // app.instruction.PropertyInstruction
    public final void chainablePerform(JsonElement data, List elements, MirozaConfig nconfig, Function1 cbFunction) {
        elements.getClass();
        cbFunction.getClass();
        // An empty list gives null here and ends in a failure result.
        JsonElement orNull = (JsonElement) CollectionsKt.getOrNull(elements, 0);
        if (orNull != null && (orNull instanceof JsonObject)) {
            // A copy, so the input object stays unchanged; existing keys keep their place when
            // overwritten and new keys go at the end.
            LinkedHashMap linkedHashMap = new LinkedHashMap((Map) orNull);
            ArrayList arrayList = new ArrayList();
            Iterator it = this.fieldNames.iterator();
            while (it.hasNext()) {
                String field = (String) it.next();
                if (field != null) {
                    // Splits at the first colon only, so "a:b:c" gives key "a" and value "b:c";
                    // null entries and entries with no colon are skipped.
                    int index = field.indexOf(':');
                    if (index == -1) {
                        continue;
                    } else {
                        String key = field.substring(0, index);
                        String rawValue = field.substring(index + 1);
                        JsonElement parsed = null;
                        try {
                            // A failed parse leaves parsed null and sends the value down the
                            // placeholder path; "flag:true" instead stores the boolean true.
                            parsed = this.codec.parseToJsonElement(rawValue);
                        } catch (Exception e) {
                        }
                        if (parsed != null) {
                            linkedHashMap.put(key, parsed);
                        } else {
                            // raw value is spliced into the encoded JSON in place of this quoted placeholder
                            String concatThree = MiscUtils.concatThree("__MERGE_", key, "__");
                            linkedHashMap.put(key, JsonElementKt.JsonPrimitive(concatThree));
                            arrayList.add(new Pair(MiscUtils.concatThree("\"", concatThree, "\""), rawValue));
                        }
                    }
                }
            }
            String encode = this.codec.encodeToString((SerializationStrategy) JsonElement.Companion.serializer(), new JsonObject(linkedHashMap));
            Iterator it2 = ((ArrayList) arrayList).iterator();
            while (it2.hasNext()) {
                Pair pair = (Pair) it2.next();
                // Every occurrence of the quoted placeholder in the encoded text is replaced by
                // the raw value.
                encode = encode.replace((String) pair.getFirst(), (String) pair.getSecond());
            }
            ArrayList arrayList2 = new ArrayList();
            try {
                // The spliced text must parse as JSON; if it does not, the callback gets a failure
                // and nothing else is reported.
                arrayList2.add(this.codec.parseToJsonElement(encode));
            } catch (Exception e) {
                cbFunction.invoke(new InstructionResult(false, null));
                return;
            }
            // Safe to start at 1 because the first element is known to exist at this point.
            Iterator it3 = elements.subList(1, elements.size()).iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                // Trailing items that are not JsonElement are kept as null so positions still
                // match.
                arrayList2.add(next instanceof JsonElement ? (JsonElement) next : null);
            }
            InstructionResult instructionResult = new InstructionResult(true, null);
            instructionResult.setValue(arrayList2);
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
        return this.fieldNames;
    }

    @Override // app.instruction.PropertyInstruction
    public final void setCustomTypeAsString(String customTypeAsString) {
        customTypeAsString.getClass();
        this.customTypeAsString = customTypeAsString;
    }

    public final String toString() {
        // Shows the entries joined by commas with no limit on length.
        return MiscUtils.concatThree("MergeFieldsInstruction(", CollectionsKt.joinToString(this.fieldNames, ",", "", "", -1, "...", null), ")");
    }
}
