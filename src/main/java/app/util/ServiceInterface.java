/*
 * Android binder interface type that adds no methods to IInterface.
 */
package app.util;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
