/*
 * Turns the activity lifecycle and the end-side drawer's events into two streams: one emits Unit
 * each time the activity rises to at least STARTED, and the other reports whether the right drawer
 * is open. The open-state stream follows the current logged-in delegate and then its drawer view
 * through switchMap, so it resubscribes whenever either one is replaced.
 */
package com.instacart.client.cart.drawer

import android.view.Gravity
import androidx.lifecycle.Lifecycle
import com.instacart.client.ICMainActivity
import com.instacart.client.drawer.ICDrawerLayoutEvent
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Observable

internal class ICCartUIEventProducerImpl(
  private val context: ActivityStoreContext<ICMainActivity>,
) : ICCartUIEventProducer {
  override fun checkCacheEvents(): Observable<Unit> {
    // distinctUntilChanged comes before flatMap, so STARTED followed by RESUMED emits only once;
    // CREATED→STARTED→RESUMED→STARTED gives one Unit, and a later stop and restart gives another.
    return context.activityLifecycleState()
      .map { it.isAtLeast(Lifecycle.State.STARTED) }
      .distinctUntilChanged()
      .flatMap { isStarted ->
        if (isStarted) Observable.just(Unit)
        else Observable.empty()
      }
  }

  override fun isCartOpenState(): Observable<Boolean> {
    return context.selectActivityEvents { activity ->
      activity.loggedInDelegateRelay.switchMap { delegate ->
        delegate.viewRelay.switchMap { drawerLayout ->
          drawerLayout.drawersController.drawerEvents(
            view = drawerLayout.drawersController.drawerLayout,
            gravity = Gravity.END
          )
            .map { drawerEvent ->
              when (drawerEvent) {
                is ICDrawerLayoutEvent.DrawerOpened -> true
                is ICDrawerLayoutEvent.DrawerClosed -> false
                // While sliding the drawer keeps its current state.
                is ICDrawerLayoutEvent.DrawerSlide -> drawerLayout.drawersController.isRightDrawerOpen()
              }
            }
            .startWith(Observable.fromCallable {
              // Seeds each drawer subscription with the drawer's state at subscribe time, so a
              // subscriber gets a value before any drawer event arrives. The outer
              // distinctUntilChanged drops the repeat when a new drawer view reports the same
              // state.
              drawerLayout.drawersController.isRightDrawerOpen()
            })
            .distinctUntilChanged()
        }
      }
    }.distinctUntilChanged()
  }
}
