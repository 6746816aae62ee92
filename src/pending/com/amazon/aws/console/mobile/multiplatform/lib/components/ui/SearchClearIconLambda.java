/*
 * Wraps an ACMAColors.ExtendedColorScheme as a two-argument callback. It calls
 * ACMASearchBarKt.searchIconContent for variant 0 or clearIconContent for any other variant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import kotlin.jvm.functions.Function2;

public final class SearchClearIconLambda implements Function2 {
  // Selects which captured lambda body invoke runs.
  public final int variant;

  public final ACMAColors.ExtendedColorScheme colorScheme;

  public SearchClearIconLambda(ACMAColors.ExtendedColorScheme colorScheme, int variant) {
    this.variant = variant;
    this.colorScheme = colorScheme;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    r2.l composer = (r2.l) obj;
    // Unboxed before the switch, so a null second argument throws NullPointerException in both
    // variants.
    int intValue = (Integer) obj2;
    switch (variant) {
      case 0:
        return ACMASearchBarKt.searchIconContent(this.colorScheme, composer, intValue);
      default:
        return ACMASearchBarKt.clearIconContent(this.colorScheme, composer, intValue);
    }
  }
}
