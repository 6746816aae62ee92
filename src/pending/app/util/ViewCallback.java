/*
 * Single-method callback that receives an androidx.appcompat e0_2 widget.
 */
package app.util;

public interface ViewCallback {
    void handleView(androidx.appcompat.widget.e0_2 widget);
}
