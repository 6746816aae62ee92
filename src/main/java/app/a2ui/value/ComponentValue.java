package app.a2ui.value;

/**
 * The children of a container component: explicit component ids
 * ({@link app.a2ui.model.ExplicitComponentList}) or one template component repeated over a data
 * path ({@link app.a2ui.model.TemplateReference}). {@link DynamicValueParser#parseChildren} reads one.
 */
public abstract class ComponentValue {
}
