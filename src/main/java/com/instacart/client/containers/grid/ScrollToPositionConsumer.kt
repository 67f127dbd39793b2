/*
 * Consumer that, when it accepts a disposable, smoothly scrolls the controller's grid recycler
 * view to the trigger's position.
 */
package com.instacart.client.containers.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ScrollToPositionConsumer(
  private val controller: ICContainerScrollEventController,
  private val trigger: ICScrollToPositionTrigger
) : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    controller.gridView.recyclerView.smoothScrollToPosition(trigger.position)
  }
}
