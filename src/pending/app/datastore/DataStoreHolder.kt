/*
 * Builds one DataStore for a named file on construction, wiring in a corruption handler and
 * SharedPreferences migrations from DataStoreInitializer. It runs on an IO dispatcher with a
 * supervisor job, so one failing child does not cancel the scope. runWithDataStore runs a suspend
 * task against the store by blocking the calling thread.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import app.callbacks.FunctionWrapper
import app.coroutines.CoroutineBuilders
import app.coroutines.DispatcherHolder
import app.preferences.PreferenceMap
import app.prefs.DataStoreDelegate
import app.scheduling.IoDispatchers
import app.coroutines3.SuspendLambdaTask
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class DataStoreHolder(
    context: Context,
    val name: String,
) {
    val dataStore: DataStore<*>
    val localState = ThreadLocal<Any?>()
    init {
        val corruptionHandler = FunctionWrapper(23, DataStoreInitializer(this, 0))
        val migrations = DataStoreInitializer(this, 1)
        val ioDispatcher = DispatcherHolder.io
        val scope = CoroutineBuilders.scopeOf(IoDispatchers.default.plus(CoroutineBuilders.supervisorJob()))
        // The delegate resolves the store through the reflective dataStore property reference,
        // with context as the receiver, the way a property delegate's getValue would.
        val property = dataStoreDelegates[0]
        val delegate = DataStoreDelegate(name, corruptionHandler, migrations, scope)
        val obj = delegate.resolve(property, context)
        dataStore = obj as DataStore<*>
    }

    fun runWithDataStore(block: (Any?) -> Any?) {
        val task = SuspendLambdaTask(this, block, null, 17)
        // runBlockingOn blocks the caller until the task finishes, so calling it on the main
        // thread stalls that thread; the cast throws if the task returns anything but a
        // PreferenceMap.
        val result = CoroutineBuilders.runBlockingOn(EmptyCoroutineContext, task) as PreferenceMap
    }

    companion object {
        /**
         * A single property reference for a Context extension getDataStore returning DataStore,
         * used only as the KProperty handed to the delegate.
         */
        @JvmField
        val dataStoreDelegates: Array<KProperty<*>> = arrayOf<KProperty<*>>(PropertyReference1Impl(CallableReference.NO_RECEIVER, DataStoreHolder::class.java, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))
    }

}
