package miroza.ext;

import java.util.Map;

import app.action.ActionRegistry;

import app.factory.ComponentFactory;

import app.instruction.DataInstructionRegistry;

import app.instruction.StringListType;

import app.instructions2.ComponentInstructionRegistry;

import app.instructions2.ComponentRegistry2;

import app.transform.InstructionFunction;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentRegistry;

import xs.f_2;

public final class CustomInstructionRegistry {

    /**
     * Fills the shared data, action and component registries with this app's handlers, keyed by
     * the name a layout refers to. Each registry is a map, so putting a key that is already
     * present replaces the earlier handler.
     */
    public static void registerInstructions() {
        DataInstructionRegistry dataInstructionRegistry = DataInstructionRegistry.INSTANCE;
        // Data instructions transform or select values inside the payload before components read
        // them.
        dataInstructionRegistry.getCustomInstructions().put("transformDataAs", new InstructionFunction(20));
        dataInstructionRegistry.getCustomInstructions().put("pathAsPath", new InstructionFunction(21));
        dataInstructionRegistry.getCustomInstructions().put("compactMapPath", new InstructionFunction(22));
        dataInstructionRegistry.getCustomInstructions().put("initialMatchingFilter", new InstructionFunction(23));
        dataInstructionRegistry.getCustomInstructions().put("arn", new InstructionFunction(24));
        dataInstructionRegistry.getCustomInstructions().put("mergeFields", new InstructionFunction(25));
        // This key comes from the placeholder-format type rather than a literal, so it always
        // matches whatever name StringListType declares.
        dataInstructionRegistry.getCustomInstructions().put(StringListType.PlaceholderFormat.getType(), new InstructionFunction(26));
        // Action keys follow a "kind:operation" form, for example "modal:present" or
        // "tooltip:autopresent".
        ActionRegistry actionRegistry = ActionRegistry.INSTANCE;
        actionRegistry.getCustomInstructions().put("content:copy", new ComponentFactory(13, (byte) 0));
        actionRegistry.getCustomInstructions().put("open:url", new ComponentFactory(14, (byte) 0));
        actionRegistry.getCustomInstructions().put("request:http", new ComponentFactory(15, (byte) 0));
        actionRegistry.getCustomInstructions().put("modal:present", new ComponentFactory(12, (byte) 0));
        actionRegistry.getCustomInstructions().put("fullmodal:present", new ComponentFactory(16, (byte) 0));
        actionRegistry.getCustomInstructions().put("fullmodal:presentSecurityGroupAddRule", new ComponentFactory(17, (byte) 0));
        actionRegistry.getCustomInstructions().put("fullmodal:presentSecurityGroupAddRule", new ComponentFactory(18, (byte) 0));
        actionRegistry.getCustomInstructions().put("select:single", new ComponentFactory(19, (byte) 0));
        actionRegistry.getCustomInstructions().put("target:action", new ComponentFactory(20, (byte) 0));
        actionRegistry.getCustomInstructions().put("tooltip:present", new ComponentFactory(21, (byte) 0));
        actionRegistry.getCustomInstructions().put("tooltip:autopresent", new ComponentFactory(22, (byte) 0));
        // Component keys name the card and row layouts that a layout can ask for beyond the
        // built-in ones.
        ComponentInstructionRegistry componentInstructionRegistry = ComponentInstructionRegistry.INSTANCE;
        componentInstructionRegistry.getCustomInstructions().put("cardCatalogFour", new ComponentFactory(23, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("cardEventMessage", new ComponentFactory(3, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("cardHealth", new ComponentFactory(4, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("highlightCard", new ComponentFactory(5, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("row", new ComponentFactory(6, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("rowDescriptive", new ComponentFactory(7, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("searchBar", new ComponentFactory(8, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("statistic", new ComponentFactory(9, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("statisticStatus", new ComponentFactory(10, (byte) 0));
        componentInstructionRegistry.getCustomInstructions().put("statisticIconStatus", new ComponentFactory(11, (byte) 0));
        // Copies every entry of the component map into the second registry. It is a one-time copy:
        // a key already present there is overwritten, and components added to the source map later
        // are not carried over.
        for (Map.Entry<String, f_2> componentCreator : ComponentRegistry.INSTANCE.getComponents().entrySet()) {
            String key = componentCreator.getKey();
            f_2 value = componentCreator.getValue();
            ComponentRegistry2.INSTANCE.getCustomComponents().put(key, value);
        }
    }
}
