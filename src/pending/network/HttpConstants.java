/*
 * Shared holders for the default request method, an empty header set and an absent body.
 */
package network;

import holders.ValueHolder;

public abstract class HttpConstants {
    public static final ValueHolder getMethod = new ValueHolder("GET");
    public static final ValueHolder defaultHeaders = new ValueHolder(NetworkHeaders.EMPTY);
    public static final ValueHolder noBody = new ValueHolder(null);

}
