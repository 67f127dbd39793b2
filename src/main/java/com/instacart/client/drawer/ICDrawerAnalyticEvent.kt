package com.instacart.client.drawer

/**
 * Swipe fires when a drag starts, and DrawerEvent fires when the drawer settles, so one gesture
 * can send both.
 */
sealed class ICDrawerAnalyticEvent {
    /**
     * Triggered when the user opens or closes the drawer through swipe gesture.
     */
    data class Swipe(val isOpen: Boolean) : ICDrawerAnalyticEvent()

    /**
     * Triggered when the drawer state changes from closed to open or open to closed.
     */
    data class DrawerEvent(val isOpen: Boolean) : ICDrawerAnalyticEvent()
}
