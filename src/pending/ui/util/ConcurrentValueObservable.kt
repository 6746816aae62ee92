package ui.util

import core.Observable
import core.Observer
import core.ObserverWrapper
import events.EventListener
import modifier.ModifierNode
import modifier.NodeElement
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * A thread-safe observable which stores its value in an [AtomicReference].
 *
 * Observers added via [addObserver] are wrapped and notified on the given [Executor].
 * Instances built with the second constructor instead compare entries of two item lists
 * through [areItemsTheSame].
 */
class ConcurrentValueObservable<T> : Observable<T> {

    /**
     * The fields are typed Any? because the two constructors store different things in them.
     */
    val listeners: Any?
    var listenerMap: Any? = null
    var data: Any? = null
    /**
     * @param value              The initial value to store in the ConcurrentValueObservable.
     */
    constructor(value: T?) {
        listeners = CopyOnWriteArraySet<ObserverWrapper<T>>()
        listenerMap = HashMap<Observer<T>, ObserverWrapper<T>>()
        data = AtomicReference(value)
    }

    constructor(
        renderer: PanelRenderer,
        node: ModifierNode,
        offset: Int,
        oldItems: EventListener,
        newItems: EventListener,
        active: Boolean
    ) {
        // Property initializers run before this body, so these assignments replace the default
        // lock, offset 0 and active false. addObserver and removeObserver cast these fields, so
        // they only work on instances made by the first constructor.
        listeners = renderer
        lock = node
        this.offset = offset
        data = oldItems
        listenerMap = newItems
        this.active = active
    }

    /**
     * Compares the entries at the given positions of the two item lists, by equality or by class.
     */
    fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Both positions are shifted by offset. Items count as the same when they are equal or
        // share a class. If only one side is null, !! throws.
        val oldItem: NodeElement? = ((data as EventListener).items[oldItemPosition + offset] as NodeElement?)
        val newItem: NodeElement? = ((listenerMap as EventListener).items[offset + newItemPosition] as NodeElement?)
        return ((oldItem == newItem) || (oldItem!!.javaClass === newItem!!.javaClass))
    }

    var offset = 0
    var active = false

    /** Internal lock used to ensure thread safety.  */
    var lock: Any? = Any()

    /**
     * Adds an observer to listen for changes to the value stored in this ConcurrentValueObservable.
     *
     * @param executor The executor on which the observer is executed.
     * @param observer The observer to add.
     */
    override fun addObserver(
        executor: Executor,
        observer: Observer<T>
    ) {
        val wrapperListener: ObserverWrapper<T>
        // The map and the set are changed together under the lock, so both always hold the same
        // wrappers.
        synchronized((lock)!!) {
            // Replace any existing wrapper for this observer.
            val existing: ObserverWrapper<T>? =
                (listenerMap as HashMap<Observer<T>, ObserverWrapper<T>>).remove(observer)
            if (existing != null) {
                // The replaced wrapper is marked inactive and dropped before the new one is added.
                // Each observer then has one wrapper at a time.
                existing.active.set(false)
                (listeners as CopyOnWriteArraySet<ObserverWrapper<T>>).remove(existing)
            }
            wrapperListener = ObserverWrapper(
                data as AtomicReference<T?>,
                executor,
                observer
            )
            (listenerMap as HashMap<Observer<T>, ObserverWrapper<T>>).put(observer, wrapperListener)
            (listeners as CopyOnWriteArraySet<ObserverWrapper<T>>).add(wrapperListener)
        }
        // The first update runs after the lock is released, so nothing done in update runs while
        // the lock is held.
        wrapperListener.update(0)
    }

    /**
     * Removes an observer from this ConcurrentValueObservable.
     *
     * @param observer The observer to remove.
     */
    override fun removeObserver(observer: Observer<T>) {
        synchronized((lock)!!) {
            val wrapperListener: ObserverWrapper<T>? =
                (listenerMap as HashMap<Observer<T>, ObserverWrapper<T>>).remove(observer)
            // Removing an observer that was never added does nothing.
            if (wrapperListener != null) {
                wrapperListener.active.set(false)
                (listeners as CopyOnWriteArraySet<ObserverWrapper<T>>).remove(wrapperListener)
            }
        }
    }
}
