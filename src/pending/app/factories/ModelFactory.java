/*
 * Acts as a no-argument action whose integer, fixed at construction, picks what invoke returns.
 * Kinds 0 to 13 and 19 to 28 call static accessors on service model and instruction classes, kind
 * 14 creates an extension descriptor, kinds 15 to 17 create list serializers, and kind 18 reads a
 * theme default. Any value not listed, including 29 and negatives, falls through to
 * SourcePropertyInstruction's child serializer.
 */
package app.factories;

import com.amazon.aws.console.mobile.a2ui.extension.A2UIClientCapabilities;
import com.amazon.aws.console.mobile.a2ui.extension.A2UIExtensionParams;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ControlMessage;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.IPPermission;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.MessageComponents;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.NetworkProtocol;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.NetworkProtocols;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.NotificationEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.RelatedResource;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.SourceEventMetadata;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;

import app.instruction.ArrayPropertyInstruction;
import app.instruction.FilterPropertyInstruction;
import app.instruction.GrammarPropertyInstruction;
import app.instruction.SourcePropertyInstruction;

import qu.ListSerializer;
import qu.StringSerializer;

import rr.ExtensionDescriptor;

import ru.JsonObjectSerializer;

import xs.VoidAction;

public final class ModelFactory implements VoidAction {
    /**
     * Read on every invoke and never changed, so a given instance always takes the same branch.
     */
    public final int switching_field;

    /**
     * The index is not range-checked here; unknown values reach the default branch.
     */
    public ModelFactory(int i2) {
        this.switching_field = i2;
    }

    @Override // xs.VoidAction
    public final Object invoke() {
        // The switch caches nothing: each call runs the selected accessor or constructor again, so
        // a caller wanting one shared result has to keep it.
        switch (this.switching_field) {
            case 0:
                return ControlMessage.codeArraySerializer$multiplatform_movimiento_aws_ac_production();
            case 1:
                return IPPermission.ipv4RangesSerializer$multiplatform_movimiento_aws_ac_production();
            case 2:
                return IPPermission.ipv6RangesSerializer$multiplatform_movimiento_aws_ac_production();
            case 3:
                return IPPermission.userIdGroupPairsSerializer$multiplatform_movimiento_aws_ac_production();
            case 4:
                return MessageComponents.childSerializer();
            case 5:
                return NetworkProtocol.childSerializer();
            case 6:
                return NetworkProtocols.childSerializer();
            case 7:
                return NotificationEvent.stringListSerializerCopy$multiplatform_movimiento_aws_ac_production();
            case 8:
                return NotificationEvent.stringListSerializer$multiplatform_movimiento_aws_ac_production();
            case 9:
                return NotificationEvent.stringMapSerializer$multiplatform_movimiento_aws_ac_production();
            case 10:
                return RelatedResource.childSerializer();
            case 11:
                return SourceEventMetadata.childSerializer();
            case 12:
                return SourceEventMetadata.secondChildSerializer();
            case 13:
                return SourceEventMetadata.thirdChildSerializer();
            case 14:
                // A new descriptor object is constructed on every call, so two calls with kind 14
                // return distinct instances.
                return new ExtensionDescriptor();
            case 15:
                {
                    A2UIClientCapabilities.Companion companion = A2UIClientCapabilities.Companion;
                    // Kinds 15 and 17 build the same shape, a list whose elements use the string
                    // serializer, with 0 as the second argument; each call returns a new list
                    // serializer.
                    return new ListSerializer(StringSerializer.instance, 0);
                }
            case 16:
                {
                    A2UIClientCapabilities.Companion companion = A2UIClientCapabilities.Companion;
                    // Differs from kind 15 only in the element serializer, JSON objects instead of
                    // strings.
                    return new ListSerializer(JsonObjectSerializer.instance, 0);
                }
            case 17:
                {
                    A2UIExtensionParams.Companion companion = A2UIExtensionParams.Companion;
                    return new ListSerializer(StringSerializer.instance, 0);
                }
            case 18:
                // Result types differ from branch to branch, so the caller must cast according to
                // the kind it constructed; kind 18 returns a theme value rather than one from a
                // model class.
                return ACMAThemeKt.getDefaultDarkModeOverride();
            case 19:
                return ArrayPropertyInstruction.arrayPropertyTypeSerializer$multiplatform_movimiento_aws_ac_production();
            case 20:
                return ArrayPropertyInstruction.stringListSerializer$multiplatform_movimiento_aws_ac_production();
            case 21:
                return ArrayPropertyInstruction.instructionTypeSerializer$multiplatform_movimiento_aws_ac_production();
            case 22:
                return FilterPropertyInstruction.thirdChildSerializer();
            case 23:
                return FilterPropertyInstruction.childSerializer();
            case 24:
                return FilterPropertyInstruction.secondChildSerializer();
            case 25:
                return GrammarPropertyInstruction.thirdChildSerializer();
            case 26:
                return GrammarPropertyInstruction.secondChildSerializer();
            case 27:
                return GrammarPropertyInstruction.childSerializer();
            case 28:
                return SourcePropertyInstruction.secondChildSerializer();
            // Reached by 29 and every other unlisted value, so a mistyped kind quietly returns
            // this serializer instead of failing.
            default:
                return SourcePropertyInstruction.childSerializer();
        }
    }
}
