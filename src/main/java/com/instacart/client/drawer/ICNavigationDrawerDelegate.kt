package com.instacart.client.drawer

import android.view.Gravity
import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Holds the drawer formula as a public property so callers can reach it.
 */
class ICNavigationDrawerDelegate(
    val formula: ICNavigationDrawerFormula
) {
    /**
     * Renders the formula for [listener] into the left drawer's view, and hands the drawer's open,
     * slide and close events to the list (scroll and visibility) and to accessibility focus.
     */
    fun bind(
        drawerView: ViewGroup,
        layoutController: ICDrawerLayoutController,
        accessibilityController: ICAccessibilityController,
        listener: ICNavigationDrawerFormula.Listener
    ): Disposable {
        val renderView = ICNavigationDrawerRenderView(drawerView)
        val drawerEvents = layoutController.drawerEvents(layoutController.drawerLayout, Gravity.START).share()
        val disposables = CompositeDisposable()
        disposables += formula.toObservable(listener).subscribe { renderView.render(it) }
        disposables += drawerEvents.subscribe(ICNavigationDrawerEventConsumer(renderView))
        disposables += renderView.drawerFocusDriver(drawerEvents, ICAccessibilitySink(accessibilityController, "drawer"))
        return disposables
    }
}
