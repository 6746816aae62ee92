/*
 * Adapts one stored function object into a LiveData Observer, with an integer kind choosing which
 * concrete function type the object is cast to before each use. Change notifications, the exposed
 * functionDelegate, equality and hashing all go through the same kind switch, so all four act on
 * the same delegate. Kinds 1 and 2 both map to SwitchLambda, 3 and 7 both map to LambdaDispatcher,
 * and any kind outside 0 to 7 falls to CaseDispatchFunction.
 */
package app.notifications.ui

import androidx.lifecycle.Observer
import app.actions.SwitchLambda
import app.actions2.LambdaDispatcher
import app.bootstrap.ConsoleActionViewModel
import app.composable.Endpoint
import app.cost.CaseDispatchFunction
import app.signin3.ViewModelCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val delegate: Function1<*, *>,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            // If the delegate is not of the type that kind picks, the cast throws
            // ClassCastException when a value arrives.
            0 -> (delegate as ConfigurationCreateDialogHandler).invoke(value)
            1 -> (delegate as SwitchLambda).invoke(value)
            2 -> (delegate as SwitchLambda).invoke(value)
            3 -> (delegate as LambdaDispatcher).invoke(value)
            4 -> (delegate as Endpoint).invoke(value)
            5 -> (delegate as ConsoleActionViewModel).invoke(value)
            6 -> (delegate as ViewModelCallback).invoke(value)
            7 -> (delegate as LambdaDispatcher).invoke(value)
            else -> (delegate as CaseDispatchFunction).invoke(value)
        }
    }

    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> delegate as ConfigurationCreateDialogHandler
            1 -> delegate as SwitchLambda
            2 -> delegate as SwitchLambda
            3 -> delegate as LambdaDispatcher
            4 -> delegate as Endpoint
            5 -> delegate as ConsoleActionViewModel
            6 -> delegate as ViewModelCallback
            7 -> delegate as LambdaDispatcher
            else -> delegate as CaseDispatchFunction
        }

    /**
     * Accepts any observer that is also a FunctionAdapter and compares only delegates, not kinds,
     * so two adapters around the same function are equal even when their kinds differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return when (kind) {
                0 -> delegate as ConfigurationCreateDialogHandler == other.functionDelegate
                1 -> delegate as SwitchLambda == other.functionDelegate
                2 -> delegate as SwitchLambda == other.functionDelegate
                3 -> delegate as LambdaDispatcher == other.functionDelegate
                4 -> delegate as Endpoint == other.functionDelegate
                5 -> delegate as ConsoleActionViewModel == other.functionDelegate
                6 -> delegate as ViewModelCallback == other.functionDelegate
                7 -> delegate as LambdaDispatcher == other.functionDelegate
                else -> (delegate as CaseDispatchFunction) == other.functionDelegate
            }
        } else {
            return false
        }
    }

    /**
     * Taken from the delegate alone so that it agrees with equals, which lets lookups by observer
     * treat two such adapters as one.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (delegate as ConfigurationCreateDialogHandler).hashCode()
        1 -> (delegate as SwitchLambda).hashCode()
        2 -> (delegate as SwitchLambda).hashCode()
        3 -> (delegate as LambdaDispatcher).hashCode()
        4 -> (delegate as Endpoint).hashCode()
        5 -> (delegate as ConsoleActionViewModel).hashCode()
        6 -> (delegate as ViewModelCallback).hashCode()
        7 -> (delegate as LambdaDispatcher).hashCode()
        else -> (delegate as CaseDispatchFunction).hashCode()
    }
}
