/*
 * The three drawer events a drawer stream emits, each holding the drawer view; slides also carry
 * DrawerLayout's slide offset.
 */
package com.instacart.client.drawer

import android.view.View

sealed class ICDrawerLayoutEvent {
    data class DrawerOpened(val view: View) : ICDrawerLayoutEvent()
    data class DrawerSlide(val view: View, val slideOffset: Float) : ICDrawerLayoutEvent()
    data class DrawerClosed(val view: View) : ICDrawerLayoutEvent()
}
