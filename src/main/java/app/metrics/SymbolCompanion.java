package app.metrics;

/** The companion object of SymbolAlphabet (the alphabet itself is SymbolAlphabet.symbols). */
public final class SymbolCompanion {
}
