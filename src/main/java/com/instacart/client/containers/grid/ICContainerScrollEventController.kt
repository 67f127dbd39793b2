package com.instacart.client.containers.grid

import com.instacart.client.core.lifecycle.WithLifecycle
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Forwards grid scroll positions to [onScrollEvent] for the latest grid content.
 * Allows outside world to be notified when the UI changes position.
 */
class ICContainerScrollEventController(
    val gridView: ICContainerGridView,
    val onScrollEvent: (ICGridPosition) -> Unit
) : WithLifecycle {

  /**
   * Behaves as a BehaviorRelay, so a subscriber from start() first gets the latest grid value
   * before later ones.
   */
  val inputRelay = BehaviorRelay.create<UCT<ICContainerGridContent>>()

  override fun start(): Disposable {
    return inputRelay
        .switchMap { grid ->
          val content = grid.contentOrNull()
          // Scroll events are only forwarded while content has modules; switchMap drops the
          // previous grid's stream on each new value.
          if (content != null && content.rows.isNotEmpty()) {
            gridView.scrollEvent()
          } else {
            Observable.empty()
          }
        }
        .subscribe(onScrollEvent)
  }
}
