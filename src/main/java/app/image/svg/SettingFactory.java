/*
 * Returns the ink theme color, boxed by Color2.box, whatever Boolean it receives; one shared
 * instance serves all callers.
 */
package app.image.svg;

import app.ui.theme.ThemeColors;

import n3.Color2;

import kotlin.jvm.functions.Function1;

public final class SettingFactory implements Function1 {
   public static final SettingFactory INSTANCE = new SettingFactory();

   @Override
   public final Object invoke(Object object) {
      ((Boolean)object).booleanValue();
      long color = ThemeColors.ink;
      return Color2.box(color);
   }
}
