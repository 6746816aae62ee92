/*
 * ContentPasteIcon subclass that carries no state of its own.
 */
package app.coroutines7;

import app.support.ContentPasteIcon;

public final class EmptyHolder extends ContentPasteIcon {
	public EmptyHolder() {
		super();
	}
}
