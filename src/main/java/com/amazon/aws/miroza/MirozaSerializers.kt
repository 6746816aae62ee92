/*
 * Builds a SerializersModule that lists the concrete PropertyInstruction subclasses. A Json built
 * with this module can then encode and decode fields declared as PropertyInstruction. The class
 * discriminator in the JSON selects which registered serializer to use.
 */
package com.amazon.aws.miroza

import app.instruction.ArrayPropertyInstruction
import app.instruction.EmptyPropertyInstruction
import app.instruction.FilterPropertyInstruction
import app.instruction.GrammarPropertyInstruction
import app.instruction.MappingPropertyInstruction
import app.instruction.PropertyInstruction
import app.instruction.ResourcePropertyInstruction
import app.instruction.SourcePropertyInstruction
import app.instruction.StringCollectionPropertyInstruction
import app.instruction.StringListPropertyInstruction
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Serializers module that registers the concrete [PropertyInstruction] classes
 * for polymorphic serialization.
 */
val mirozaSerializers: SerializersModule = SerializersModule {
    // Only these nine classes are known to the polymorphic serializer. An unlisted subclass, or an
    // unknown discriminator value, makes kotlinx.serialization throw a SerializationException
    // instead of falling back.
    polymorphic(PropertyInstruction::class) {
        subclass(ArrayPropertyInstruction::class, ArrayPropertyInstruction.serializer())
        subclass(FilterPropertyInstruction::class, FilterPropertyInstruction.serializer())
        subclass(GrammarPropertyInstruction::class, GrammarPropertyInstruction.serializer())
        subclass(SourcePropertyInstruction::class, SourcePropertyInstruction.serializer())
        subclass(MappingPropertyInstruction::class, MappingPropertyInstruction.serializer())
        subclass(ResourcePropertyInstruction::class, ResourcePropertyInstruction.serializer())
        subclass(StringCollectionPropertyInstruction::class, StringCollectionPropertyInstruction.serializer())
        subclass(StringListPropertyInstruction::class, StringListPropertyInstruction.serializer())
        subclass(EmptyPropertyInstruction::class, EmptyPropertyInstruction.serializer())
    }
}
