package com.instacart.design.view

class ScreenTouchManager {

    /**
     * Marker type with no members; implementers add their own behavior.
     */
    interface Subscription

    interface Listener {
        fun onTouchEvent(downX: Int, downY: Int)
    }

    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    val listeners: MutableSet<Listener> = mutableSetOf()
}
