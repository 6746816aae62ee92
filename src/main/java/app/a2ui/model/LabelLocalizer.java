package app.a2ui.model;

/** Companion of {@link RuleCatalog}; it has no members of its own. */
public final class LabelLocalizer {
}
