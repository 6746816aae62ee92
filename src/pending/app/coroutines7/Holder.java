/*
 * ContentPasteIcon subclass carrying one Handle, null-checked when constructed.
 */
package app.coroutines7;

import app.handles.Handle;
import app.support.ContentPasteIcon;

public final class Holder extends ContentPasteIcon {
	public final Handle handle;

	public Holder(Handle handle) {
		super();
		handle.getClass();
		this.handle = handle;
	}
}
