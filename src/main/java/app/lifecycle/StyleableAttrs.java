/*
 * Holds three public constant int arrays with one attribute id each; enabledStateAttrs and
 * indicatorAttrs carry the same value.
 */
package app.lifecycle;

public abstract class StyleableAttrs {
   public static final int[] enabledStateAttrs = {16842755};
   public static final int[] indicatorAttrs = {16842755};
   public static final int[] pressedStateAttrs = {2130968994};
}
