/*
 * Creates the static defaultCodec$delegate once, at class load, wrapping a yc.a_2 built with 29.
 */
package disk.cache;

import is.n_2;

public abstract class CacheConstants {

    public static final n_2 defaultCodec$delegate;

    static {
        yc.a_2 serializerFactory = new yc.a_2(29);
        defaultCodec$delegate = new n_2(serializerFactory);
    }

}
