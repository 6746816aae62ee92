package app.metrics;

import app.util.KoinHolder;

import java.util.ArrayList;

import ow.Koin;
import pw.KoinComponent;

public final class SymbolAlphabet implements KoinComponent {
  public static final SymbolCompanion Companion;
  public static final ArrayList symbols;

  static {
    Companion = new SymbolCompanion();
    // Built from the ranges 'a'..'z' and '0'..'4', then '~', '!', '@', '#', '$', '%', in that
    // order.
    symbols = js.n_2.T(js.n_2.T(js.n_2.T(js.n_2.T(
        js.n_2.T(js.n_2.T(js.n_2.R(
            new dt.b_2('a', 'z'), new dt.b_2('0', '4')), Character.valueOf('~')),
        Character.valueOf('!')), Character.valueOf('@')), Character.valueOf('#')),
        Character.valueOf('$')), Character.valueOf('%'));
  }

  @Override
  public final Koin getKoin() {
    return KoinHolder.get();
  }
}
