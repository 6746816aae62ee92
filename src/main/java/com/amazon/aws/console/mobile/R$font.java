/*
 * Maps eight font names to ids 0x7f090000 through 0x7f090007, one apart in declaration order,
 * looked up through their field names.
 */
package com.amazon.aws.console.mobile;

public final class R$font {

  public static int amazon_ember_bd = 0x7f090000;
  public static int amazon_ember_lt = 0x7f090001;
  public static int amazon_ember_rg = 0x7f090002;
  public static int ember = 0x7f090003;
  public static int roboto = 0x7f090004;
  public static int roboto_bold = 0x7f090005;
  public static int roboto_light = 0x7f090006;
  public static int roboto_regular = 0x7f090007;
}
