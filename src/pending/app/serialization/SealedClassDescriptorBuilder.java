/*
 * Fills a SerialDescriptorBuilder for a sealed class hierarchy, with the step chosen by the kind
 * given at construction. Kind 0 describes the outer shape as a "type" string plus a contextual
 * "value". To build that value descriptor it creates a second instance of this class with kind 1.
 * That instance adds one element for each subclass serializer that the owning SealedClassInfo
 * holds.
 */
package app.serialization;

import app.util.StringDescriptorFactory;

import core.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import descriptors.ContextualKind;
import descriptors.SerialDescriptorBuilder;

import serializers.StringSerializer;

import functions.Function1;

public final class SealedClassDescriptorBuilder implements Function1 {

    public final int kind;
    public final SealedClassInfo owner;

    public SealedClassDescriptorBuilder(SealedClassInfo sealedClassInfo, int i) {
        this.kind = i;
        this.owner = sealedClassInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is checked explicitly; every other kind, including the 1 created below, falls to
        // the per-serializer branch.
        switch (this.kind) {
            case 0:
                SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) obj;
                // The discriminator is always described as a plain string element named type.
                buildSerialDescriptor.element("type", StringSerializer.DESCRIPTOR);

                SealedClassDescriptorBuilder descriptorBuilder = new SealedClassDescriptorBuilder(this.owner, 1);
                // The descriptor name embeds the base class's binary name; a base class p.Shape
                // gives "kotlinx.serialization.Sealed<p.Shape>".
                SerialDescriptor valueDescriptor = StringDescriptorFactory.buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + this.owner.baseClass.getName() + ">",
                        ContextualKind.INSTANCE, new SerialDescriptor[0], descriptorBuilder
                );

                buildSerialDescriptor.element("value", valueDescriptor);
                List list = this.owner.annotations;
                // The owner's annotation list is assigned directly to the builder, not copied
                // element by element.
                buildSerialDescriptor.annotations = list;
                return Unit.INSTANCE;
            default:
                SerialDescriptorBuilder buildSerialDescriptor2 = (SerialDescriptorBuilder) obj;
                // Each map key becomes an element name paired with that serializer's descriptor,
                // so the element order follows the map's iteration order.
                for (Map.Entry e : (Set<Map.Entry>) this.owner.serializers.entrySet()) {
                    String name = (String) e.getKey();
                    SerialDescriptorBuilder sb = buildSerialDescriptor2;
                    sb.element(name, ((KSerializer) e.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }
}
