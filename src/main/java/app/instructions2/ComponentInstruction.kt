/*
 * Holds a declarative description of a UI component and turns it into renderable ListItem values.
 * The companion serializer accepts only JSON input and reads each key leniently: a malformed
 * optional part becomes null or a default rather than failing the whole component. Types found in
 * CustomInstructionRegistry go to their factory, and children are decoded recursively. Encoding
 * writes the descriptor's thirteen elements by index. Public morph resolves the data source, then
 * emits one item per array element or a single item; private morph assembles that item from
 * properties, children, conditions, actions, tooltip and target, and passes it to
 * ComponentRegistry.buildComponent.
 */
package app.instructions2

import com.amazon.aws.miroza.LazyLoading
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import com.amazon.aws.miroza.UuidGenerator
import mellavo.ComponentAction
import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.list.ListItem
import app.list.Target as RenderTarget
import app.action.ChainedAction as RenderAction
import app.util.asArray
import app.util.asBoolean
import app.util.asObject
import app.util.asString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Describes a component: its data source handling, properties, children, conditions and actions.
 * The companion object serializes and deserializes it from Json.
 */
@Serializable(with = ComponentInstruction.Companion::class)
open class ComponentInstruction(
    open val type: String,
    open val iterable: Boolean? = null,
    open val paginatable: Boolean? = null,
    open val generateChildrenOnly: Boolean? = null,
    open val sourceInstructions: SourceInstructions? = null,
    open val properties: Properties = Properties(),
    open val children: List<ComponentInstruction>? = null,
    open val conditions: List<ConditionInstruction>? = null,
    // events
    open val actions: List<ComponentAction>? = null,
    open val tooltip: ComponentAction? = null,
    open val target: ComponentTarget? = null,
    val style: String? = null,
    val lazyLoading: LazyLoading? = null
) {
    /**
     * Builds an instruction of type "unknown" with every other field at its default; the
     * deserializer never calls it.
     */
    constructor() : this("unknown")

    companion object : KSerializer<ComponentInstruction> {
        // JSON property names
        private const val PROPERTY_TYPE = "type"
        // Not a top-level instruction key: private morph looks this name up in the extracted
        // render properties to choose the refId.
        const val PROPERTY_ID = "id"
        private const val PROPERTY_ITERABLE = "iterable"
        private const val PROPERTY_PAGINATABLE = "paginatable"
        private const val PROPERTY_GENERATE_CHILDREN_ONLY = "generateChildrenOnly"
        private const val PROPERTY_SOURCE_INSTRUCTIONS = "sourceInstructions"
        private const val PROPERTY_PROPERTIES = "properties"
        private const val PROPERTY_CHILDREN = "children"
        private const val PROPERTY_CONDITIONS = "conditions"
        private const val PROPERTY_ACTIONS = "actions"
        private const val PROPERTY_TOOLTIP = "tooltip"
        private const val PROPERTY_TARGET = "target"
        private const val PROPERTY_STYLE = "style"
        private const val PROPERTY_LAZY_LOADING = "lazyLoading"

        // common well-known properties
        const val PROPERTY_TITLE = "title"
        // Like PROPERTY_ID, these are keys inside the render properties map rather than
        // instruction keys; all but PROPERTY_ENABLED are public.
        const val PROPERTY_SUBTITLE = "subtitle"
        const val PROPERTY_ACCESSORY_TITLE = "accessoryTitle"
        private const val PROPERTY_ENABLED = "enabled"

        // special component types
        private const val COMPONENT_INVALID = "invalid"

        // One shared instance is returned for any object lacking "type" and for a custom factory
        // that yields null; it carries type "invalid" and no data.
        private val invalidComponent = ComponentInstruction(COMPONENT_INVALID)

        // Element indices follow declaration order, 0 for type through 12 for lazyLoading, and
        // serialize writes by these indices, so inserting or reordering an element here shifts
        // every index used there. Nested parts are declared as JsonElement because deserialize
        // reads the raw tree rather than decoding element by element.
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                "com.amazon.aws.miroza.instructions.components.ComponentInstruction"
            ) {
                val jsonElement = JsonElement.serializer().descriptor
                element(PROPERTY_TYPE, String.serializer().descriptor)
                element(PROPERTY_ITERABLE, Boolean.serializer().descriptor, isOptional = true)
                element(PROPERTY_PAGINATABLE, Boolean.serializer().descriptor, isOptional = true)
                element(PROPERTY_GENERATE_CHILDREN_ONLY, Boolean.serializer().descriptor, isOptional = true)
                element(PROPERTY_SOURCE_INSTRUCTIONS, jsonElement, isOptional = true)
                element(PROPERTY_PROPERTIES, jsonElement, isOptional = true)
                element(PROPERTY_CHILDREN, jsonElement, isOptional = true)
                element(PROPERTY_CONDITIONS, jsonElement, isOptional = true)
                element(PROPERTY_ACTIONS, jsonElement, isOptional = true)
                element(PROPERTY_TOOLTIP, jsonElement, isOptional = true)
                element(PROPERTY_TARGET, jsonElement, isOptional = true)
                element(PROPERTY_STYLE, String.serializer().descriptor, isOptional = true)
                element(PROPERTY_LAZY_LOADING, jsonElement, isOptional = true)
            }

        // Only a JsonDecoder can hand over the whole element tree; any other decoder makes the
        // safe cast null, and error throws IllegalStateException.
        override fun deserialize(decoder: Decoder): ComponentInstruction {
            val jsonDecoder = decoder as? JsonDecoder
            return jsonDecoder?.let { it.fromJsonElement(it.decodeJsonElement()) }
                ?: error("This class can only be deserialized from Json")
        }

        // Written as an extension on JsonDecoder so every nested decode uses the decoder's own
        // json instance and therefore the same configuration. When asObject yields null, error
        // throws IllegalStateException, which is the case the parent's children block catches.
        private fun JsonDecoder.fromJsonElement(element: JsonElement): ComponentInstruction {
            return element.asObject()?.let { jsonObject ->
                if (jsonObject.containsKey(PROPERTY_TYPE)) {
                    // A "type" key that is present but not readable as a string still yields a
                    // fully parsed component typed "invalid", not the shared invalidComponent.
                    val type = jsonObject[PROPERTY_TYPE]?.asString() ?: COMPONENT_INVALID

                    // A registered type skips all parsing below: the factory receives the type and
                    // the raw object. A null result maps to invalidComponent, while a result that
                    // is not a ComponentInstruction fails the cast with ClassCastException.
                    CustomInstructionRegistry.INSTANCE.customInstructions[type]?.let {
                        return (it.invoke(type, jsonObject) as ComponentInstruction?) ?: invalidComponent
                    }

                    // A missing key reaches decodeFromString as the text "null", which the
                    // non-nullable serializer rejects with a SerializationException, so an absent
                    // value and a malformed one both end as null.
                    val instructions = try {
                        json.decodeFromString(
                            SourceInstructions.serializer(),
                            jsonObject[PROPERTY_SOURCE_INSTRUCTIONS].toString()
                        )
                    } catch (ex: SerializationException) { null }

                    // A missing key decodes from an empty object, giving whatever defaults
                    // Properties declares; a SerializationException falls back to Properties() as
                    // well.
                    val properties = try {
                        json.decodeFromJsonElement(
                                Properties.serializer(),
                                jsonObject[PROPERTY_PROPERTIES]?.jsonObject ?: JsonObject(
                                    mapOf()
                                )
                            )
                        } catch (ex: SerializationException) { Properties() }

                    // Children are decoded recursively with the same rules, so a child without
                    // "type" becomes invalidComponent rather than failing the parent. A
                    // SerializationException from any child, or an entry that is not an object,
                    // drops the whole children list to null.
                    val children = try {
                        // The recursion calls fromJsonElement directly, but the registry lookup
                        // sits inside it, so custom child types are still routed to their
                        // factories.
                        jsonObject[PROPERTY_CHILDREN]?.asArray()?.map { fromJsonElement(it) }
                    } catch (ex: SerializationException) { null } catch (ex: IllegalStateException) { null }

                    // Each entry is turned back into text and decoded on its own, yet one bad
                    // entry throws out of map, so the whole list becomes null rather than only
                    // that entry being dropped.
                    val conditions = try {
                        jsonObject[PROPERTY_CONDITIONS]?.asArray()?.map {
                            json.decodeFromString(
                            ConditionInstruction.serializer(),
                            it.toString()
                        ) }
                    } catch (ex: SerializationException) { null }

                    // Same all-or-nothing rule as conditions: one undecodable action makes actions
                    // null.
                    val actions = try {
                        jsonObject[PROPERTY_ACTIONS]?.asArray()?.map {
                            json.decodeFromString(
                                ComponentAction.serializer(),
                                it.toString()
                            )
                        }
                    } catch (ex: SerializationException) { null }

                    // The tooltip is a single ComponentAction, not a list; private morph later
                    // wraps it in a one-element list.
                    val tooltip = try {
                        jsonObject[PROPERTY_TOOLTIP]?.let {
                            json.decodeFromString(
                                ComponentAction.serializer(),
                                it.toString()
                            )
                        }
                    } catch (ex: SerializationException) { null }

                    // A missing or malformed target becomes null, and private morph then passes a
                    // null render target.
                    val target = try {
                        jsonObject[PROPERTY_TARGET]?.let {
                            json.decodeFromString(
                                ComponentTarget.serializer(),
                                it.toString()
                            )
                        }
                    } catch (ex: SerializationException) { null }

                    // Unlike the neighbouring parts, this read has no try block, so an exception
                    // raised by asString reaches the caller.
                    val style = jsonObject[PROPERTY_STYLE]?.asString()

                    // Same lenient pattern: a missing or malformed lazyLoading becomes null and is
                    // passed through unchanged to buildComponent.
                    val lazyLoading = try {
                        jsonObject[PROPERTY_LAZY_LOADING]?.let {
                            json.decodeFromString(
                                LazyLoading.serializer(),
                                it.toString()
                            )
                        }
                    } catch (ex: SerializationException) { null }

                    // booleanOrNull parses the primitive's content, so true and "true" both give
                    // true, while "yes" or 1 give null. An object or array value makes
                    // jsonPrimitive throw IllegalArgumentException, which nothing here catches.
                    ComponentInstruction(
                        type,
                        jsonObject[PROPERTY_ITERABLE]?.let { element -> element.jsonPrimitive.booleanOrNull },
                        jsonObject[PROPERTY_PAGINATABLE]?.let { element ->
                            element.jsonPrimitive.booleanOrNull
                        },
                        jsonObject[PROPERTY_GENERATE_CHILDREN_ONLY]?.let { element ->
                            element.jsonPrimitive.booleanOrNull
                        },
                        instructions,
                        properties,
                        children,
                        conditions,
                        actions,
                        tooltip,
                        target,
                        style,
                        lazyLoading
                    )
                } else {
                    // An object without "type" is replaced entirely, so every other key it carried
                    // is discarded.
                    invalidComponent
                }
            } ?: error("Can not transform null to ComponentInstruction")
        }

        // type is always written. Each other element is written when it is non-null, or when the
        // format encodes defaults, in which case nulls are written explicitly. Only these thirteen
        // properties are read, so extra state held by a subclass is not written.
        override fun serialize(encoder: Encoder, value: ComponentInstruction) {
            val elm = descriptor
            val composite = encoder.beginStructure(elm)
            composite.encodeStringElement(elm, 0, value.type)
            if (composite.shouldEncodeElementDefault(elm, 1) || value.iterable != null) {
                composite.encodeNullableSerializableElement(elm, 1, Boolean.serializer(), value.iterable)
            }
            if (composite.shouldEncodeElementDefault(elm, 2) || value.paginatable != null) {
                composite.encodeNullableSerializableElement(elm, 2, Boolean.serializer(), value.paginatable)
            }
            if (composite.shouldEncodeElementDefault(elm, 3) || value.generateChildrenOnly != null) {
                composite.encodeNullableSerializableElement(elm, 3, Boolean.serializer(), value.generateChildrenOnly)
            }
            if (composite.shouldEncodeElementDefault(elm, 4) || value.sourceInstructions != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    4,
                    SourceInstructions.serializer(),
                    value.sourceInstructions
                )
            }
            // properties is never null, so it counts as a default when it equals a freshly built
            // Properties().
            if (composite.shouldEncodeElementDefault(elm, 5) || value.properties != Properties()) {
                composite.encodeSerializableElement(elm, 5, Properties.serializer(), value.properties)
            }
            // ListSerializer(Companion) encodes nested components recursively through this same
            // method.
            if (composite.shouldEncodeElementDefault(elm, 6) || value.children != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    6,
                    ListSerializer(Companion),
                    value.children
                )
            }
            if (composite.shouldEncodeElementDefault(elm, 7) || value.conditions != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    7,
                    ListSerializer(ConditionInstruction.serializer()),
                    value.conditions
                )
            }
            if (composite.shouldEncodeElementDefault(elm, 8) || value.actions != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    8,
                    ListSerializer(ComponentAction.serializer()),
                    value.actions
                )
            }
            if (composite.shouldEncodeElementDefault(elm, 9) || value.tooltip != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    9,
                    ComponentAction.serializer(),
                    value.tooltip
                )
            }
            if (composite.shouldEncodeElementDefault(elm, 10) || value.target != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    10,
                    ComponentTarget.serializer(),
                    value.target
                )
            }
            if (composite.shouldEncodeElementDefault(elm, 11) || value.style != null) {
                composite.encodeNullableSerializableElement(elm, 11, String.serializer(), value.style)
            }
            if (composite.shouldEncodeElementDefault(elm, 12) || value.lazyLoading != null) {
                composite.encodeNullableSerializableElement(
                    elm,
                    12,
                    LazyLoading.serializer(),
                    value.lazyLoading
                )
            }
            // endStructure must come after every element write to close the object opened by
            // beginStructure.
            composite.endStructure(elm)
        }
    }

    /**
     * Processes all iterable instructions (or single non-iterable) and generates resulting components.
     * A non-null data source is first resolved through the source instructions, if any.
     */
    open fun morph(dataSource: JsonElement?, config: MirozaConfig? = null): List<ListItem> {
        // Items are appended in production order, so the returned list keeps the order of the
        // array elements and of the children.
        val result: MutableList<ListItem> = mutableListOf()

        // Source instructions apply only to non-null data; a null dataSource passes through
        // unresolved. The !! is required because sourceInstructions is an open val, which Kotlin
        // will not smart-cast.
        val rawDataSource = if (dataSource != null && sourceInstructions != null) sourceInstructions!!.resolve(dataSource) else dataSource

        // iterable, generateChildrenOnly and paginatable are compared with true, so null behaves
        // like false.
        if (iterable == true) {
            if (rawDataSource is JsonArray) {
                // This component emits no item of its own: every child morphs against every
                // element, element by element. For example, 3 elements and 2 children give e0c0,
                // e0c1, e1c0, e1c1, e2c0, e2c1, and each child may itself return several items.
                // paginatable is not applied in this branch.
                if (generateChildrenOnly == true) {
                    rawDataSource.asArray()?.forEach { item ->
                        children?.forEach { child ->
                            result.addAll(child.morph(item, config))
                        }
                    }
                } else {
                    config?.logger?.logInfo("---- Handling iterable component ----")

                    // Each element yields one item, with the whole array as dataSource, the
                    // element as iterableDataSource, and its position as the index that later
                    // feeds title-based refIds such as "Title-2".
                    rawDataSource.asArray()?.forEachIndexed { index, item ->
                        morph(rawDataSource, item, index, config).let { item: ListItem ->
                            item.paginatable = paginatable == true

                            result.add(item)
                        }
                    }

                    config?.logger?.logInfo("---- Processed ${rawDataSource.asArray()?.size ?: 0} iterable components ----")
                }
            } else {
                // A non-array source yields an empty list; the warning and the ErrorIterable event
                // are emitted only when config supplies a logger and a metric reporter.
                config?.logger?.logWarning("Can't iterate, dataSource has to be an array, current value: $rawDataSource")
                config?.metricReporter?.reportEvent("ErrorIterable", "Can't iterate, dataSource has to be an array")
            }
        } else {
            // Both data-source arguments get the same resolved value with index 0, so a
            // title-based refId ends in "-0".
            result.add(morph(rawDataSource, rawDataSource, 0, config))
        }

        return result
    }

    /**
     * Expands current ComponentInstruction into [ListItem],
     * applies conditions and properties.
     *
     * This method handles conditions, properties, actions, and building to the
     * concrete component.
     *
     * @param dataSource resolved data source of this component
     * @param iterableDataSource filtered data source for an iterable component
     * @param i component iteration index
     */
    private fun morph(dataSource: JsonElement?, iterableDataSource: JsonElement?, i: Int, config: MirozaConfig?): ListItem {
        // Properties are resolved against iterableDataSource, and entries whose resolved value is
        // null are dropped, so later lookups see only the keys that resolved.
        val renderProperties: MutableMap<String, JsonElement> =
            PageBuilder.extractProperties(properties, iterableDataSource, i, config).mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        val childrenComponents: MutableList<ListItem> = mutableListOf()

        // Children get the current element when iterating, or otherwise the resolved source, and
        // each applies its own sourceInstructions and iterable rules.
        children?.forEach { child ->
            childrenComponents += child.morph(iterableDataSource ?: dataSource, config)
        }

        // try to transform it manually since it will be used in several places
        val transformedTitle: String? = try {
            renderProperties[PROPERTY_TITLE]?.asString()
        } catch (ex: UnsupportedOperationException) { config?.logger?.logError("Could not extract title: $this", ex); null }

        // Priority is the id property, then title plus index, then a random UUID. Title "Settings"
        // at index 2 gives "Settings-2"; an item with neither id nor title gets a new id on every
        // morph.
        val transformedRefId = renderProperties[PROPERTY_ID]?.asString()
            ?: transformedTitle?.let { "$it-$i" } ?: UuidGenerator.INSTANCE.randomUUID()

        // The target resolves against the same data the children use.
        val componentTarget: RenderTarget? = target?.morph(iterableDataSource ?: dataSource, config)

        // without conditions the component is not hidden and stays enabled
        var hidden = false
        var enabled = true
        // PageBuilder.conditions returns a pair whose first value becomes hidden and whose second
        // becomes enabled.
        conditions?.let { c ->
            val ce = PageBuilder.conditions(c, iterableDataSource ?: dataSource)
            hidden = ce.first
            enabled = ce.second
        }

        // try to transform it manually since enabled takes into account condition result
        try {
            // An explicit "enabled" property overrides the condition result. When the key is
            // absent, the condition value stays; when asBoolean throws
            // UnsupportedOperationException, the error is logged and the condition value is kept.
            enabled = (renderProperties[PROPERTY_ENABLED]?.asBoolean()
                ?: (renderProperties[PROPERTY_ENABLED]?.asBoolean() ?: enabled))
        } catch (ex: UnsupportedOperationException) { config?.logger?.logError("Could not extract enabled: $this, using condition value", ex) }

        // Actions resolve against iterableDataSource only, with index i passed along for per-item
        // values.
        val renderActions: RenderAction? = actions?.let {
            mellavo.morph(it, iterableDataSource, config, i)
        }

        val renderTooltip: RenderAction? = tooltip?.let {
            // The single tooltip action is wrapped in a list so it goes through the same
            // mellavo.morph path as actions.
            mellavo.morph(listOf(it), iterableDataSource, config, i)
        }

        val transformedSubtitle: String? = try {
            ((renderProperties[PROPERTY_SUBTITLE]?.asString()
                    ?: renderProperties[PROPERTY_SUBTITLE]?.asString()))
        } catch (ex: UnsupportedOperationException) { config?.logger?.logError("Could not extract subtitle: $this", ex); null }

        // The style passed on is the value resolved under the "style" render-property key; the
        // instruction-level style field is not read here.
        val transformedStyle: String? = try {
            renderProperties[PROPERTY_STYLE]?.asString()
        } catch (ex: UnsupportedOperationException) { config?.logger?.logError("Could not extract style: $this", ex); null }

        // The full renderProperties map is passed alongside the parsed title, subtitle and
        // accessory title, so those values arrive both raw and parsed. The accessory title is read
        // without a try block.
        return ComponentRegistry.buildComponent(
            type,
            transformedRefId,
            transformedTitle,
            transformedSubtitle,
            renderProperties[PROPERTY_ACCESSORY_TITLE]?.asString(),
            enabled,
            hidden,
            childrenComponents,
            renderActions,
            renderTooltip,
            componentTarget,
            renderProperties,
            style = transformedStyle,
            lazyLoading = lazyLoading
        )
    }

    /**
     * Every field except lazyLoading takes part, so instructions that differ only in lazyLoading
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentInstruction) return false

        if (type != other.type) return false
        if (iterable != other.iterable) return false
        if (paginatable != other.paginatable) return false
        if (generateChildrenOnly != other.generateChildrenOnly) return false
        if (sourceInstructions != other.sourceInstructions) return false
        if (properties != other.properties) return false
        if (children != null) {
            if (other.children == null) return false
            // Compared as sets via mutual containsAll, so order and duplicate counts are ignored:
            // [a, a, b] equals [b, a]. hashCode hashes these lists as sets to match.
            if (!children!!.containsAll(other.children!!) || !other.children!!.containsAll(children!!)) return false
        } else if (other.children != null) return false
        // Conditions and actions follow the same set-style comparison as children, so [c1, c2]
        // equals [c2, c1, c1].
        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions!!.containsAll(other.conditions!!) || !other.conditions!!.containsAll(conditions!!)) return false
        } else if (other.conditions != null) return false
        if (actions != null) {
            if (other.actions == null) return false
            if (!actions!!.containsAll(other.actions!!) || !other.actions!!.containsAll(actions!!)) return false
        } else if (other.actions != null) return false
        if (tooltip != other.tooltip) return false
        if (target != other.target) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Fields are combined with the usual multiplier of 31. style is compared in equals but left
     * out here, which still keeps equal instances hashing equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (iterable?.hashCode() ?: 0)
        result = 31 * result + (paginatable?.hashCode() ?: 0)
        result = 31 * result + (generateChildrenOnly?.hashCode() ?: 0)
        result = 31 * result + (sourceInstructions?.hashCode() ?: 0)
        result = 31 * result + properties.hashCode()
        // toSet removes duplicates and ordering before hashing, so [a, a, b] and [b, a] give the
        // same value, as equals requires.
        result = 31 * result + (children?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (conditions?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (actions?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }
}
