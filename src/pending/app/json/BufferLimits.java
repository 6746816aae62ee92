package app.json;

import app.cache.SerializerFactory;

public abstract class BufferLimits {
    /**
     * A single factory built with 25 and shared by all users of this class.
     */
    public static final SerializerFactory CACHE = new SerializerFactory(25);
}
