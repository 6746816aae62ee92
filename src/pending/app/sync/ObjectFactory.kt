/*
 * Each invocation returns a new CheckSessionContinuation whose serializer is set to an empty
 * lambda.
 */
package app.sync

object ObjectFactory : () -> Any {

    override fun invoke(): Any {
        val authResponse = CheckSessionContinuation()
        authResponse.serializer = { }
        return authResponse
    }

}
