package app.jsonmatch;

import app.notifications.ui.RepositoryAction;

import com.amazon.aws.miroza.ActionLabels;
import com.amazon.aws.miroza.MirozaConfig;
import com.amazon.aws.miroza.SegmentFactory;

import app.util.JsonStrings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import app.instruction.PropertyInstructionType;
import app.instruction.PropertyInstruction;

import app.conduit.CheckSessionContinuation;
import app.conduit.DeleteRequestContinuation;
import app.conduit.InstructionResult;

import app.signin4.Logger2;

import js.ArraysKt;

import ru.JsonElementConverter;
import ru.MirozaJson;

import xs.Function1;

import tu.JsonTransformer;

public final class PathInstruction extends PropertyInstruction {
    public static final PathInstructionFactory Companion = new PathInstructionFactory();

    public final MirozaJson resolver;

    public final PathType pathType;

    public final ArrayList values;

    public String customTypeAsString;

    public final PropertyInstructionType type;

    public PathInstruction(PathType pathType, ArrayList arrayList, MirozaJson mirozaJson) {
        mirozaJson.getClass();
        this.resolver = mirozaJson;
        this.pathType = pathType;
        this.values = arrayList;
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
            iterator = new CheckSessionContinuation(elements, this.values);
        } catch (Exception e) {
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                DeleteRequestContinuation entry = (DeleteRequestContinuation) iterator.next();
                PathType pathType = this.pathType;
                // PathAsPath: evaluate the segment list against the whole data to get a key, then
                // look that key up in this entry's data.
                if (pathType == PathType.PathAsPath) {
                    if ((ActionLabels) entry.getInstructionValue() instanceof ActionLabels.SegmentList) {
                        PathInstructionFactory pathInstructionFactory = Companion;
                        JsonElement data2 = (JsonElement) entry.getDataValue();
                        Object instructionValue = entry.getInstructionValue();
                        instructionValue.getClass();
                        ActionLabels.SegmentList segmentList = (ActionLabels.SegmentList) instructionValue;
                        pathInstructionFactory.getClass();
                        this.resolver.getClass();
                        // With no root data, or a missing or JSON-null entry, the entry value
                        // passes through unlooked-up.
                        if (data != null && data2 != null && !(data2 instanceof JsonNull)) {
                            try {
                                JsonElement transform = JsonTransformer.transform(data, segmentList);
                                String path;
                                // A missing or non-string key becomes the empty string rather than
                                // skipping the lookup.
                                if (transform == null || (path = JsonStrings.stringValue(transform)) == null) {
                                    path = "";
                                }
                                data2 = JsonTransformer.transform(data2, new ActionLabels.SegmentList(ArraysKt.listOf(SegmentFactory.stringSegment(new RepositoryAction(path, 18)))));
                            } catch (Exception e) {
                                data2 = null;
                            }
                        }
                        arrayList.add(data2);
                    } else {
                        arrayList.add(null);
                    }
                } else if (pathType != PathType.CompactMapPath) {
                    Logger2.logError();
                    return;
                } else if ((ActionLabels) entry.getInstructionValue() instanceof ActionLabels.SegmentList) {
                    PathInstructionFactory pathInstructionFactory2 = Companion;
                    JsonElement jsonElement3 = (JsonElement) entry.getDataValue();
                    Object instructionValue2 = entry.getInstructionValue();
                    instructionValue2.getClass();
                    ActionLabels.SegmentList segmentList2 = (ActionLabels.SegmentList) instructionValue2;
                    pathInstructionFactory2.getClass();
                    if (jsonElement3 != null && !(jsonElement3 instanceof JsonNull)) {
                        // Non-array values map to null; JSON null passes through unchanged.
                        if (!(jsonElement3 instanceof JsonArray)) {
                            jsonElement3 = null;
                        } else {
                            JsonArray asArray = JsonElementConverter.asArray(jsonElement3);
                            ArrayList arrayList2 = new ArrayList();
                            // a failing element discards the whole mapped array
                            boolean failed = false;
                            Iterator<JsonElement> it = ((List<JsonElement>) asArray.a).iterator();
                            while (it.hasNext()) {
                                JsonElement element = it.next();
                                JsonElement transform2;
                                try {
                                    transform2 = JsonTransformer.transform(element, segmentList2);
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
            InstructionResult instructionResult = new InstructionResult(true, null, 2, null);
            instructionResult.setValue(arrayList);
            cbFunction.invoke(instructionResult);
            return;
        }
        cbFunction.invoke(new InstructionResult(false, null, 2, null));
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
    public final void setCustomTypeAsString(String str) {
        str.getClass();
        this.customTypeAsString = str;
    }

    public final String toString() {
        return this.pathType.name();
    }
}
