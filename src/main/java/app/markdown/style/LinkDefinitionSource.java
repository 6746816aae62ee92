/*
 * Exposes a lowercase-keyed link definition map; MarkdownLoader's load results are of this type.
 */
package app.markdown.style;

public interface LinkDefinitionSource {
  LowercaseMap getLinkDefinitions();
}
