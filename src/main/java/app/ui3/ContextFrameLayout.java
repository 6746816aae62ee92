/*
 * Plain FrameLayout whose single constructor passes the context, attributes and default style
 * attribute straight to the platform constructor.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ContextFrameLayout extends FrameLayout {
	public ContextFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
