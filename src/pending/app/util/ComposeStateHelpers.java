/*
 * Composer-driven helpers: rememberStateHolder creates or reuses, call after call, a descriptor,
 * parser, handler, input bundle, holder and effect, and createWithCallbacks assembles a uq.a_2
 * wired to its source. Reuse follows one pattern throughout: the value from Q() is kept unless it
 * equals the r2.k_2.a marker or a g()/h() check on a dependency returns true, in which case a new
 * object is built and passed to n0.
 */
package app.util;

public abstract class ComposeStateHelpers {
    public static final gq.n_2 rememberStateHolder(int flags, String key, r2.l composer, int changed) {
        // Throws NullPointerException on a null key before the composer is touched.
        key.getClass();
        boolean trueValue = true;
        boolean optionEnabled;
        // optionEnabled is false exactly when bit value 4 of changed is set.
        if ((changed & 4) != 0) {
            optionEnabled = false;
        } else {
            optionEnabled = true;
        }
        r2.o_2 composerImpl = (r2.o_2) composer;
        Object cached = composerImpl.Q();
        r2.e_2 empty = r2.k_2.a;
        if (cached == empty) {
            cached = new wv.c();
            composerImpl.n0(cached);
        }
        wv.c descriptor = (wv.c) cached;
        r2.o_2 composerImpl2 = (r2.o_2) composer;
        boolean descriptorChanged = composerImpl2.g(descriptor);
        Object cachedParser = composerImpl2.Q();
        if (descriptorChanged || cachedParser == empty) {
            cachedParser = new bw.e_2(descriptor);
            composerImpl2.n0(cachedParser);
        }
        bw.e_2 parser = (bw.e_2) cachedParser;
        r2.o_2 composerImpl3 = (r2.o_2) composer;
        Object cachedHandler = composerImpl3.Q();
        if (cachedHandler == empty) {
            cachedHandler = new gq.r_2();
            composerImpl3.n0(cachedHandler);
        }
        gq.r_2 handler = (gq.r_2) cachedHandler;
        // Example for the key part: flags 4 gives (4 ^ 6) = 2, so g(key) is skipped but (4 & 6) ==
        // 4 forces true; flags 0 gives 6 > 4, so g(key) decides.
        boolean keyChanged = ((flags & 0xe ^ 6) > 4 && ((r2.o_2) composer).g(key) || (flags & 6) == 4)
                | ((flags & 0x70 ^ 0x30) > 32 && ((r2.o_2) composer).h(true) || (flags & 0x30) == 32);
        r2.o_2 composerImpl4 = (r2.o_2) composer;
        boolean invalid = keyChanged | composerImpl4.g(descriptor) | composerImpl4.g(parser)
                | ((0x70000 & flags ^ 0x30000) > 131072 && composerImpl4.g(handler) || (flags & 0x30000) == 131072)
                | (((flags & 0x380 ^ 0x180) <= 256 || !composerImpl4.h(optionEnabled)) && (flags & 0x180) != 256 ? false : trueValue);
        Object cachedInput = composerImpl4.Q();
        if (invalid || cachedInput == empty) {
            gq.j_2 newInput = new gq.j_2(key, descriptor, parser, handler, optionEnabled);
            composerImpl4.n0(newInput);
            cachedInput = newInput;
        }
        gq.j_2 input = (gq.j_2) cachedInput;
        Object cachedHolder = composerImpl4.Q();
        // The holder is created once, has a() run before it is passed to n0, and is not rebuilt
        // when input changes; new input reaches it only through the effect below.
        if (cachedHolder == empty) {
            gq.n_2 newHolder = new gq.n_2(input);
            cachedHolder = newHolder;
            newHolder.a();
            composerImpl4.n0(cachedHolder);
        }
        gq.n_2 holder = (gq.n_2) cachedHolder;
        r2.v0 latestInput = androidx.compose.runtime.d_2.k(input, composerImpl4);
        boolean inputChanged = composerImpl4.g(latestInput);
        Object cachedEffect = composerImpl4.Q();
        if (inputChanged || cachedEffect == empty) {
            cachedEffect = new f1.e2_2(latestInput, holder, null, 13);
            composerImpl4.n0(cachedEffect);
        }
        xs.p_2 effect = (xs.p_2) cachedEffect;
        r2.p_2.h(is.z_2.a, composerImpl4, effect);
        return holder;
    }

    public static uq.a_2 createWithCallbacks(uq.e_2 source, xs.l callback) {
        kr.q_2 config = source.d().a();
        source.getClass();
        config.getClass();
        // result exists before b and x are assigned because both are constructed with a reference
        // to it.
        uq.a_2 result = new uq.a_2(source.a);
        result.b = new uq.b_2(result, source.c(), 0);
        result.x = new uq.c(result, source.d(), callback, config);
        return result;
    }
}
