/*
 * Closes a drawer layout's start and end drawers and reports whether the end drawer is open. A
 * single listener registered at construction forwards every drawer-closed event, from either side,
 * to the replaceable drawerCloseListener. closeLeftDrawer puts a one-shot callback there, so a
 * caller's action runs after the start drawer finishes closing, or at once if that drawer is not
 * visible.
 */
package com.instacart.client.drawer

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class ICDrawerLayoutController(
    val drawerLayout: ICDrawerLayout,
    val hasLeftDrawer: Boolean = true,
    val hasRightDrawer: Boolean = true
) {

    var drawerCloseListener: (() -> Unit)? = null

    init {
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                drawerCloseListener?.invoke()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // no-op
            }

            override fun onDrawerOpened(drawerView: View) {
                // no-op
            }

            override fun onDrawerStateChanged(newState: Int) {
                // no-op
            }
        })
    }

    fun closeLeftDrawer(closedListener: (() -> Unit)? = null) {
        // Nothing happens, and closedListener is never called, when there is no start drawer or it
        // is locked closed.
        if (hasLeftDrawer && drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            closedListener?.let {
                // A visible drawer still has its closed event to come, so the action waits for it
                // and the wrapper clears itself after one run.
                if (drawerLayout.isDrawerVisible(Gravity.START)) {
                    drawerCloseListener = {
                        closedListener()
                        drawerCloseListener = null
                    }
                } else {
                    // An already hidden drawer sends no closed event, so any pending callback is
                    // dropped and the action runs now.
                    drawerCloseListener = null
                    closedListener()
                }
            }
            drawerLayout.closeDrawer(Gravity.START)
        }
    }

    /**
     * Returns whether a close was requested; false when the layout has no end drawer.
     */
    fun closeRightDrawer(): Boolean {
        if (hasRightDrawer) {
            drawerLayout.closeDrawer(Gravity.END)
            return true
        } else {
            return false
        }
    }

    /**
     * Each subscription registers its own listener on the given view, not on drawerLayout.
     */
    fun drawerEvents(view: DrawerLayout, gravity: Int): Observable<ICDrawerLayoutEvent> {
        return ObservableCreate(ICDrawerLayoutDrawerOpenedOnSubscribe(view, gravity))
    }

    fun isRightDrawerOpen(): Boolean {
        return drawerLayout.isDrawerOpen(Gravity.END)
    }
}
