/*
 * Decides whether the main activity's status bar uses light styling and applies it. Consumers set
 * the open flags and then call refresh, which reads the flags and the screen's preference.
 * isOpenEvents turns raw drawer events into a deduplicated open/closed Boolean stream.
 */
package com.instacart.client.main

import com.instacart.client.ICMainActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.drawer.ICDrawerLayoutEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICStatusBarColorController {
    /**
     * While this is null, refresh computes a value but applies nothing.
     */
    var activity: ICMainActivity? = null
    var isNavOpen: Boolean = false
    var isCartOpen: Boolean = false
    var hasScreenRequestedLightStatusBar: Boolean = true

    val disposables = CompositeDisposable()

    fun isOpenEvents(
        observable: Observable<ICDrawerLayoutEvent>,
        isActive: Boolean
    ): Observable<Boolean> {
        // For example, with isActive false, a Closed event emits nothing, while Opened emits true.
        // Events other than Opened and Closed are dropped.
        return observable
            .flatMap {
                when {
                    it is ICDrawerLayoutEvent.DrawerOpened -> Observable.just(true)
                    it is ICDrawerLayoutEvent.DrawerClosed -> Observable.just(false)
                    else -> Observable.empty()
                }
            }.startWithItem(isActive)
            .distinctUntilChanged()
    }

    fun refresh() {
        // With the cart open, the bar is light only when an activity exists and the app is not in
        // dark mode. Otherwise the screen's request decides.
        val isLight = when {
            isCartOpen -> activity?.let { !ICContexts.isAppInDarkMode(it) } ?: false
            else -> hasScreenRequestedLightStatusBar
        }

        // Applied once the decor view is ready.
        activity?.let { activity ->
            activity.window?.decorView?.post { activity.updateStatusBarIsLightStatusBar(isLight) }
        }
    }
}
