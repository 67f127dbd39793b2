/*
 * Feeds an RxJava emitter with the open, slide and close events of one drawer side. subscribe
 * registers a drawer listener that keeps only callbacks whose drawer gravity matches the requested
 * one and forwards them as ICDrawerLayoutEvent values. It then ties removal of that listener to
 * disposal of the subscription. START and LEFT count as one side, END and RIGHT as the other.
 */
package com.instacart.client.drawer

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.instacart.client.core.ensureMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class ICDrawerLayoutDrawerOpenedOnSubscribe constructor(val view: DrawerLayout, val gravity: Int) : ObservableOnSubscribe<ICDrawerLayoutEvent> {

    override fun subscribe(emitter: ObservableEmitter<ICDrawerLayoutEvent>) {
        ensureMainThread()
        val listener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Callbacks can still arrive after disposal until the listener is removed, so
                // every handler checks isDisposed before emitting.
                if (!emitter.isDisposed) {
                    // Gravity is read from the layout params of the drawer that moved, so events
                    // from the layout's other drawer are dropped.
                    val drawerGravity = (drawerView.layoutParams as DrawerLayout.LayoutParams).gravity
                    if (gravityMatches(drawerGravity, gravity)) {
                        emitter.onNext(ICDrawerLayoutEvent.DrawerSlide(drawerView, slideOffset))
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                if (!emitter.isDisposed) {
                    val drawerGravity = (drawerView.layoutParams as DrawerLayout.LayoutParams).gravity
                    if (gravityMatches(drawerGravity, gravity)) {
                        emitter.onNext(ICDrawerLayoutEvent.DrawerOpened(drawerView))
                    }
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                if (!emitter.isDisposed) {
                    val drawerGravity = (drawerView.layoutParams as DrawerLayout.LayoutParams).gravity
                    if (gravityMatches(drawerGravity, gravity)) {
                        emitter.onNext(ICDrawerLayoutEvent.DrawerClosed(drawerView))
                    }
                }
            }
        }
        view.addDrawerListener(listener)
        // MainThreadDisposable runs onDispose on the main thread, so the listener is removed on
        // the same thread that added it.
        emitter.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() {
                view.removeDrawerListener(listener)
            }
        })
    }

    /**
     * Compares exact values only, so a gravity that combines flags, such as START with
     * CENTER_VERTICAL, falls to the else branch and gives false.
     */
    private fun gravityMatches(drawerGravity: Int, targetGravity: Int): Boolean {
        return when (drawerGravity) {
            Gravity.START, Gravity.LEFT -> {
                targetGravity == Gravity.START || targetGravity == Gravity.LEFT
            }
            Gravity.END, Gravity.RIGHT -> {
                targetGravity == Gravity.END || targetGravity == Gravity.RIGHT
            }
            else -> false
        }
    }
}
