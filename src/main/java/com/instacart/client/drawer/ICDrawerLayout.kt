/*
 * Extends the drawer layout to report drawer analytics and to hand touch moves to a scrollable
 * child. A listener registered at construction turns each open and close into a DrawerEvent. Each
 * entry into dragging becomes a Swipe, which records whether either drawer is open at that moment.
 */
package com.instacart.client.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class ICDrawerLayout(context: Context, attrs: AttributeSet) : DrawerLayout(context, attrs) {
    var onDrawerEvent: ((ICDrawerAnalyticEvent) -> Unit)? = null
    var scrollableView: ICScrollableView? = null

    init {
        super.addDrawerListener(object : DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                onDrawerEvent?.invoke(ICDrawerAnalyticEvent.DrawerEvent(isOpen = true))
            }

            override fun onDrawerClosed(drawerView: View) {
                onDrawerEvent?.invoke(ICDrawerAnalyticEvent.DrawerEvent(isOpen = false))
            }

            override fun onDrawerStateChanged(newState: Int) {
                if (newState == DrawerLayout.STATE_DRAGGING) {
                    onDrawerEvent?.invoke(
                        ICDrawerAnalyticEvent.Swipe(isOpen = isDrawerOpen(Gravity.START) || isDrawerOpen(Gravity.END))
                    )
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Clearing the callback on detach stops later drawer callbacks from reaching a handler set
        // while attached.
        onDrawerEvent = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the scrollable view's delegate takes a move event, interception is refused so the
        // gesture stays with the child rather than moving the drawer.
        if (ev.action == MotionEvent.ACTION_MOVE && scrollableView?.delegateMotionEvent(ev) == true) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }
}
