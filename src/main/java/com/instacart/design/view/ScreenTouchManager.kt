/*
 * Keeps a set of touch listeners that receive touch-down coordinates. Each subscribe adds a
 * listener and returns a handle that removes it again. The listener set is public, so other code
 * can also remove listeners directly.
 */
package com.instacart.design.view

class ScreenTouchManager {

    /**
     * Ends a [subscribe]; the listener gets no further touches.
     */
    interface Subscription {
        fun unsubscribe()
    }

    fun interface Listener {
        fun onTouchEvent(downX: Int, downY: Int)
    }

    val listeners: MutableSet<Listener> = mutableSetOf()

    fun subscribe(listener: Listener): Subscription {
        // Because listeners is a set, adding the same listener twice stores it only once, and
        // unsubscribing either of its handles removes it.
        listeners.add(listener)
        return object : Subscription {
            override fun unsubscribe() {
                listeners.remove(listener)
            }
        }
    }
}
