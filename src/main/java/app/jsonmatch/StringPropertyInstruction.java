/*
 * Pulls Arn segments out of elements. Each element is paired with an instruction value naming a
 * segment, and ArnSegmentResolver turns the element into that segment or null. Names match
 * ArnSegment labels ignoring case, an unmatched name becomes UNKNOWN, and a null instruction
 * passes the element through. The callback gets the list of results on success. It gets a plain
 * failure when an IllegalArgumentException escapes, or a failure carrying a message when the
 * iterator cannot be built.
 */
package app.jsonmatch;

import app.conduit.DataInstructionIterator;
import app.conduit.DataInstructionPair;
import app.conduit.InstructionResult;

import app.instruction.PropertyInstruction;
import app.instruction.PropertyInstructionType;

import app.util2.MiscUtils;

import com.amazon.aws.miroza.MirozaConfig;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.functions.Function1;

public final class StringPropertyInstruction extends PropertyInstruction {
    /**
     * The resolver instance passed into the static resolve call for every element.
     */
    public static final ArnSegmentResolver Companion = new ArnSegmentResolver();

    public final ArrayList values;

    /**
     * Reported as the custom type unless setCustomTypeAsString replaces it.
     */
    public String customTypeAsString = "arn";

    public final PropertyInstructionType type = PropertyInstructionType.Custom;

    public StringPropertyInstruction(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override // app.instruction.PropertyInstruction
    public final void chainablePerform(JsonElement data, List elements, MirozaConfig nconfig, Function1 cbFunction) {
        ArnSegment value;
        elements.getClass();
        cbFunction.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = null;
        try {
            iterator = new DataInstructionIterator(elements, this.values);
        } catch (Exception e) {
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                DataInstructionPair entry = (DataInstructionPair) iterator.next();
                try {
                    ArnSegmentResolver arnSegmentResolver = Companion;
                    JsonElement jsonElement = (JsonElement) entry.getDataValue();
                    // A null instruction value leaves value null, so resolve returns the element
                    // unchanged.
                    if (entry.getInstructionValue() != null) {
                        ArnSegment.Companion.getClass();
                        ArnSegment[] values = ArnSegment.values();
                        String str = (String) entry.getInstructionValue();
                        if (str == null) {
                            str = "";
                        }
                        int length = values.length;
                        int i = 0;
                        // Linear search over the labels; "Region" matches "region" and selects
                        // REGION.
                        while (true) {
                            if (i < length) {
                                value = values[i];
                                if (value.label.equalsIgnoreCase(str)) {
                                    break;
                                }
                                i++;
                            } else {
                                value = null;
                                break;
                            }
                        }
                        if (value == null) {
                            // A name matching no label, such as "foo", falls back to UNKNOWN,
                            // which yields the whole string when it parses as an Arn.
                            value = ArnSegment.UNKNOWN;
                        }
                    } else {
                        value = null;
                    }
                    arrayList.add(ArnSegmentResolver.resolve(arnSegmentResolver, jsonElement, value));
                } catch (IllegalArgumentException e) {
                    cbFunction.invoke(new InstructionResult(false, null));
                    return;
                }
            }
            InstructionResult instructionResult = new InstructionResult(true, null);
            instructionResult.setValue(arrayList);
            cbFunction.invoke(instructionResult);
            return;
        }
        InstructionResult instructionResult2 = new InstructionResult(false, null);
        // Unlike the other failure, this one carries a one-item message list as its value.
        instructionResult2.setValue(CollectionsKt.listOf(JsonElementKt.JsonPrimitive("Failed to create iterator")));
        cbFunction.invoke(instructionResult2);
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
        return MiscUtils.concatThree("AWSStringPropertyInstruction(", CollectionsKt.joinToString(this.values, ",", "", "", -1, "...", null), ")");
    }
}
