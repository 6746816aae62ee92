/*
 * Mutable step outcome: success flag, optional Exception, untyped value.
 */
package app.conduit

class InstructionResult(
    var success: Boolean,
    var reason: Exception? = null,
){
    var value:Any? = null
}
