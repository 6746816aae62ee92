/*
 * Wraps one AtomicInteger, starting at 0, that every holder of this object updates atomically.
 */
package app.list.state;

import java.util.concurrent.atomic.AtomicInteger;

final public class RequestCounter {

    final public AtomicInteger count = new AtomicInteger(0);

}
