/*
 * Holds a single mutable static ImageVector that callers can read or overwrite.
 */
package app.support;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class HandlerHolderB {
   public static ImageVector sharedHandler;
}
