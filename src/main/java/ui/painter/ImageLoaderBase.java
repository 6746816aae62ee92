/*
 * An abstract base that adds nothing to ResultCallback, so subclasses supply all behaviour.
 */
package ui.painter;

import callbacks.ResultCallback;

public abstract class ImageLoaderBase implements ResultCallback {
}
