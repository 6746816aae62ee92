package miroza.ext;

import java.util.ArrayList;
import java.util.Map;

import app.instructions2.ComponentRegistry;
import app.instructions.SourceFilterInstruction;
import app.instruction.StringListPropertyInstruction;

import app.instruction.StringListType;

import app.jsonmatch.MatchingFilter;
import app.jsonmatch.MergeFieldsInstruction;
import app.jsonmatch.PathInstructionFactory;
import app.jsonmatch.PathType;
import app.jsonmatch.StringPropertyInstruction;
import app.jsonmatch.TransformDataAsInstruction;
import app.logging.LogFacade;
import app.miroza.AwsJsonSerializationConfig;
import app.target.TargetMellaVo;

import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.CopyMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.FullModalMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.ModalMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.OpenUrlMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.RequestHttpMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.SelectMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.TooltipMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.CardCatalogComponentInstruction;
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.CardHealthComponentInstruction;
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.RowComponentInstruction;
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.RowDescriptiveComponentInstruction;
import com.amazon.aws.console.mobile.miroza_aws.components.instructions.StatisticComponentInstruction;
import com.amazon.aws.console.mobile.miroza_aws.ws.components.instructions.HighlightCardComponentInstruction;
import com.amazon.aws.console.mobile.nahual_aws.components.instructions.SearchBarComponentInstruction;

import kotlin.Function;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Registers the app's custom JSON instruction builders and UI component creators in global
 * registries keyed by type string. Data instructions take a JSON array and are built through two
 * private helpers, strings and filterRules, which keep JSON nulls as null list entries. Action and
 * component instructions take a type string and a JSON object and are built by companion builders
 * with the shared Miroza JSON configuration. The final loop copies each component creator from one
 * registry into another, so registerInstructions has to run before anything looks up these keys.
 */
public final class CustomInstructionRegistry {

    /**
     * Every entry is stored with put, so calling this again replaces the same entries, and any
     * builder registered earlier under one of these keys is overwritten.
     */
    public static void registerInstructions() {
        app.instruction.CustomInstructionRegistry dataInstructionRegistry = app.instruction.CustomInstructionRegistry.INSTANCE;
        // If any element is neither a string nor a JSON null, strings logs a warning and returns
        // null, and this builder then yields null instead of an instruction.
        dataInstructionRegistry.getCustomInstructions().put("transformDataAs", values -> { ArrayList strings = strings((JsonArray) values, "StringPropertyInstruction"); return strings == null ? null : new TransformDataAsInstruction(strings, AwsJsonSerializationConfig.getMirozaAwsJson()); });
        // Path instructions go straight to the factory with the raw array; unlike transformDataAs,
        // no string check is done here.
        dataInstructionRegistry.getCustomInstructions().put("pathAsPath", values -> PathInstructionFactory.create(PathType.PathAsPath, (JsonArray) values, AwsJsonSerializationConfig.getMirozaAwsJson()));
        dataInstructionRegistry.getCustomInstructions().put("compactMapPath", values -> PathInstructionFactory.create(PathType.CompactMapPath, (JsonArray) values, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // filterRules catches nothing, so a rule that fails to decode throws out of this builder
        // rather than giving null.
        dataInstructionRegistry.getCustomInstructions().put("initialMatchingFilter", values -> new MatchingFilter(filterRules((JsonArray) values)));
        dataInstructionRegistry.getCustomInstructions().put("arn", values -> { ArrayList strings = strings((JsonArray) values, "StringPropertyInstruction"); return strings == null ? null : new StringPropertyInstruction(strings); });
        dataInstructionRegistry.getCustomInstructions().put("mergeFields", values -> { ArrayList strings = strings((JsonArray) values, "MergeFieldsInstruction"); return strings == null ? null : new MergeFieldsInstruction(strings, AwsJsonSerializationConfig.getMirozaAwsJson()); });
        // The key is taken from the enum's own type string, so the registered key and the
        // instruction built share one source.
        dataInstructionRegistry.getCustomInstructions().put(StringListType.PlaceholderFormat.getType(), values -> StringListPropertyInstruction.Companion.build(StringListType.PlaceholderFormat, (JsonArray) values));
        // actionRegistry here and componentInstructionRegistry below are the same singleton, so
        // action and component entries share one map and their keys must not clash.
        app.instructions2.CustomInstructionRegistry actionRegistry = app.instructions2.CustomInstructionRegistry.INSTANCE;
        actionRegistry.getCustomInstructions().put("content:copy", (type, json) -> CopyMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("open:url", (type, json) -> OpenUrlMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("modal:present", (type, json) -> ModalMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("request:http", (type, json) -> RequestHttpMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("fullmodal:present", (type, json) -> FullModalMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // Uses the same builder as fullmodal:present; only the type string passed through differs.
        actionRegistry.getCustomInstructions().put("fullmodal:presentSecurityGroupAddRule", (type, json) -> FullModalMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("select:single", (type, json) -> SelectMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("target:action", (type, json) -> TargetMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        actionRegistry.getCustomInstructions().put("tooltip:present", (type, json) -> TooltipMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // Auto-present tooltips reuse the tooltip builder and are told apart only by the type
        // argument.
        actionRegistry.getCustomInstructions().put("tooltip:autopresent", (type, json) -> TooltipMellaVo.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        app.instructions2.CustomInstructionRegistry componentInstructionRegistry = app.instructions2.CustomInstructionRegistry.INSTANCE;
        componentInstructionRegistry.getCustomInstructions().put("cardCatalogFour", (type, json) -> CardCatalogComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // cardEventMessage reuses the catalog card builder.
        componentInstructionRegistry.getCustomInstructions().put("cardEventMessage", (type, json) -> CardCatalogComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("cardHealth", (type, json) -> CardHealthComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("highlightCard", (type, json) -> HighlightCardComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("row", (type, json) -> RowComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("rowDescriptive", (type, json) -> RowDescriptiveComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("searchBar", (type, json) -> SearchBarComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("statistic", (type, json) -> StatisticComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // statisticStatus and the key after it reuse the statistic builder, each with its own
        // type.
        componentInstructionRegistry.getCustomInstructions().put("statisticStatus", (type, json) -> StatisticComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        componentInstructionRegistry.getCustomInstructions().put("statisticIconStatus", (type, json) -> StatisticComponentInstruction.Companion.build((String) type, (JsonObject) json, AwsJsonSerializationConfig.getMirozaAwsJson()));
        // Copies each creator under its own key; the raw Map cast lets the values be stored
        // without a check on their function type.
        for (Map.Entry<String, ? extends Function> componentCreator : com.amazon.aws.console.mobile.miroza_aws.components.ComponentRegistry.INSTANCE.getComponents().entrySet()) {
            String key = componentCreator.getKey();
            Function value = componentCreator.getValue();
            ((Map) ComponentRegistry.INSTANCE.getCustomComponents()).put(key, value);
        }
    }

    /**
     * The string values of a data instruction, JSON nulls kept in place as null; any other value
     * than a string is reported and gives null, so no instruction is built.
     */
    private static ArrayList strings(JsonArray values, String instruction) {
        ArrayList list = new ArrayList();
        // Example: ["a", null, "b"] gives [a, null, b]; ["a", 3] logs the warning and gives null;
        // an empty array gives an empty list, not null.
        for (JsonElement element : values) {
            // JsonNull is itself a JsonPrimitive whose isString is false, so without this check a
            // JSON null would be rejected by the test below.
            if (element instanceof JsonNull) {
                list.add(null);
                continue;
            }
            if (!(element instanceof JsonPrimitive) || !((JsonPrimitive) element).isString()) {
                LogFacade.warning("Unexpected value when building " + instruction);
                return null;
            }
            // getContent gives the string's text without JSON quotes.
            list.add(((JsonPrimitive) element).getContent());
        }
        return list;
    }

    /** The filter rules of a matching filter, JSON nulls kept in place; a malformed rule throws. */
    private static ArrayList filterRules(JsonArray values) {
        ArrayList list = new ArrayList();
        for (JsonElement element : values) {
            // Each non-null element is decoded with the SourceFilterInstruction serializer under
            // the Miroza JSON configuration; a failure throws at once, so no partial list is
            // returned.
            list.add(element instanceof JsonNull ? null : AwsJsonSerializationConfig.getMirozaAwsJson().decodeFromJsonElement(SourceFilterInstruction.Companion.serializer(), element));
        }
        return list;
    }
}
