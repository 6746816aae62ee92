package app.markdown.style;

/**
 * Final class with no members; it holds no state and has no behavior.
 */
public final class MarkdownDefaults {
}
