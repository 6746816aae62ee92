/*
 * Declares one suspending operation that takes a float mapper, a fraction and a continuation.
 */
package app.altano;

import kotlin.coroutines.Continuation;

public interface ButtonState {
    Object transform(FloatMapper fromValue, float fraction, Continuation continuation);
}
