/*
 * SizeResolver that returns the Size given at construction: resolve hands it straight back without
 * using the continuation, and equality and hashing both delegate to that stored size.
 */
package size;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {

    public final Size size;

    public RealSizeResolver(Size size) {
        // size must be non-null, since equals and hashCode call methods on it.
        this.size = size;
    }

    @Override
    public Object resolve(Continuation continuation) {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RealSizeResolver) {
                RealSizeResolver realSizeResolver = (RealSizeResolver) obj;
                if (size.equals(realSizeResolver.size)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return size.hashCode();
    }

    @Override
    public String toString() {
        return "RealSizeResolver(size=" + size + ")";
    }
}
