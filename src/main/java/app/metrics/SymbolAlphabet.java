/*
 * Provides a fixed character list built once in the static initializer and resolves Koin through
 * the shared KoinHolder.
 */
package app.metrics;

import app.util.KoinHolder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class SymbolAlphabet implements KoinComponent {
  public static final SymbolCompanion Companion;
  public static final ArrayList symbols;

  static {
    Companion = new SymbolCompanion();
    // The order is a to z, 0 to 4, then ~ ! @ # $ %, which gives 26 + 5 + 6 = 37 characters. The
    // cast throws ClassCastException if plus yields a List that is not an ArrayList.
    symbols = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
        CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
            (Iterable) new CharRange('a', 'z'), (Iterable) new CharRange('0', '4')), Character.valueOf('~')),
        Character.valueOf('!')), Character.valueOf('@')), Character.valueOf('#')),
        Character.valueOf('$')), Character.valueOf('%'));
  }

  /** The alphabet PanoramaMetricsSender draws its random characters from. */
  public final java.util.List getCharacters() {
    // Returns the shared static list itself, not a copy.
    return symbols;
  }

  @Override
  public final Koin getKoin() {
    return KoinHolder.get();
  }
}
