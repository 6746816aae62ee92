/*
 * Casts a two-argument function to FunctionReferenceImpl, exposing it as reference.
 */
package app.ui.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionWrapper(function: Function2<*, *, *>) {

    val reference = function as FunctionReferenceImpl
}
