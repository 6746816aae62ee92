/*
 * Contract for resolving a Size; DEFAULT_RESOLVER always yields Size.ORIGINAL_SIZE.
 */
package size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object resolve(Continuation continuation);

    static RealSizeResolver DEFAULT_RESOLVER = new RealSizeResolver(Size.ORIGINAL_SIZE);
}
