/*
 * Drives one stubborn focus attempt. ICAccessibilityController passes it to relay.switchMap, so
 * apply runs again for each boolean the relay emits. True starts a 100 ms ticker that keeps asking
 * for focus. The ticker pushes false on success or timeout, which makes switchMap drop it, and
 * apply then returns an empty stream.
 */
package com.instacart.client.core.accessibility

import android.view.View
import com.instacart.client.core.views.util.accessibilityFocus
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Repeatedly sets accessibility focus on the view while the relay emits true.
 * Stops once the view has accessibility focus, after 30 attempts, or when the
 * view is no longer visible or focusable.
 */
internal class StubbornFocusStreamFunction(
  private val controller: ICAccessibilityController,
  private val focus: ICAccessibilityController.Event.Focus,
  private val event: ICAccessibilityController.Event.Focus,
  private val relay: BehaviorRelay<Boolean>
) : Function<Boolean, Observable<*>> {

  override fun apply(on: Boolean): Observable<*> {
    val hasAccessibilityFocus = controller.hasAccessibilityFocusedChild(focus.view)
    val isVisible = focus.view.visibility == View.VISIBLE
    return when {
      // Any of these ends the attempt. False from the relay always lands here, and that is what
      // stops a running ticker.
      hasAccessibilityFocus || !isVisible || !focus.view.isFocusable() || !on -> {
        ICLog.d(
          "turned off ${focus.tag}: hasAccessibilityFocus $hasAccessibilityFocus, isVisible $isVisible, view.isFocusable ${focus.view.isFocusable()}, on $on"
        )
        Observable.empty<Any>()
      }

      else -> {
        // The first tick fires at 0 ms. Ticks are moved to the main thread because Android views
        // must be touched there.
        Observable
          .interval(0L,
            100L,
            TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext { timerCount ->
            ICLog.d("focusing on ${event.tag} ${event.log}")
            // Focus is only requested when nothing in the view's subtree holds it.
            if (!controller.hasAccessibilityFocusedChild(focus.view)) {
              focus.view.accessibilityFocus()
            }
            if (controller.hasAccessibilityFocusedChild(focus.view)) {
              // success!
              relay.accept(false)
            }
            // passive timeout
            if (timerCount >= 30 || focus.view.visibility != View.VISIBLE || !focus.view.isFocusable()) {
              // timerCount starts at 0, so this check first passes on the 31st tick, at 30, about
              // 3000 ms after the start.
              relay.accept(false)
            }
          }
          .map { event }
      }
    }
  }
}
