package size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object resolve(Continuation continuation);

    /**
     * Shared default that resolves to the original size on both axes.
     */
    static ImageTransform DEFAULT_RESOLVER = new ImageTransform(SizeRange.ORIGINAL_SIZE);
}
