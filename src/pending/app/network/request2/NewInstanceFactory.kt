/*
 * Zero-argument function reference to the RequestBuilder constructor, and each call returns a new
 * RequestBuilder.
 */
package app.network.request2

import kotlin.jvm.internal.FunctionReferenceImpl

class NewInstanceFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<RequestBuilder> {

    override fun invoke(): RequestBuilder {
        return RequestBuilder()
    }

    companion object {
        /**
         * Arity 0 and the "<init>()V" signature describe the no-argument constructor.
         */
        @JvmField
        val INSTANCE = NewInstanceFactory(0, RequestBuilder::class.java, "<init>", "<init>()V", 0)
    }
}
