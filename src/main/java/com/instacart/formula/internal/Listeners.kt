package com.instacart.formula.internal

import com.instacart.formula.Transition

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

  /**
   * Returns the listener kept under [key], or a new one; a key asked for twice in one evaluation
   * gets a position so both callbacks work.
   */
  fun <Input, State, Event> initOrFindListener(key: Any?, transition: Transition<Input, State, Event>, dispatcher: TransitionDispatcher<Input, State>): ListenerImpl<Input, State, Event> {
    val map = listeners ?: LinkedHashMap<Any?, SingleRequestHolder<ListenerImpl<*, *, *>>>().also { listeners = it }
    var finalKey = key
    var index = 1
    while (map[finalKey]?.requested == true) finalKey = JoinedKey(key, index++)
    val holder = map.getOrPut(finalKey) { SingleRequestHolder(ListenerImpl<Input, State, Event>(finalKey)) }
    holder.requested = true
    @Suppress("UNCHECKED_CAST")
    val listener = holder.value as ListenerImpl<Input, State, Event>
    listener.transition = transition
    listener.transitionDispatcher = dispatcher
    return listener
  }

  /**
   * After an evaluation: listeners it did not ask for are detached and dropped.
   */
  fun disableUnrequested() {
    val listenersMap = this.listeners ?: return
    val iterator = listenersMap.values.iterator()
    while (iterator.hasNext()) {
      val holder = iterator.next()
      if (holder.requested) {
        holder.requested = false
      } else {
        val value = holder.value as ListenerImpl<Any?, Any?, Any?>
        value.transitionDispatcher = null
        value.transition = null
        iterator.remove()
      }
    }
  }
}
