package com.instacart.formula.internal

/**
 * Contains listeners.
 */
internal class Listeners {
  var listeners: MutableMap<Any?, SingleRequestHolder<ListenerImpl<*, *, *>>>? = null

  /**
   * Detaches all event listeners and clears them.
   */
  fun disableAll() {
    // A null map means no listener was ever stored, so there is nothing to detach.
    val listenersMap = this.listeners ?: return
    for ((_, listener) in listenersMap) {
      // Clearing both fields makes any retained reference to this listener ignore later events.
      val value = listener.value as ListenerImpl<Any?, Any?, Any?>
      value.transitionDispatcher = null
      value.transition = null
    }
    listenersMap.clear()
  }
}
