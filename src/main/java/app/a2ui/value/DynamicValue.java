package app.a2ui.value;

/**
 * A string property of a component as a message gives it: a literal
 * ({@link app.a2ui.model.LiteralStringValue}), a path into the surface's data model
 * ({@link app.a2ui.model.PathStringValue}) or a function call
 * ({@link app.a2ui.model.FunctionCallReference}). {@link DynamicValueParser#parse} reads one.
 */
public abstract class DynamicValue {
}
