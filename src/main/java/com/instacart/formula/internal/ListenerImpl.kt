/*
 * Turns an event into a transition result through its attached dispatcher and hands that result to
 * the dispatcher. Listeners detached by having the dispatcher or transition nulled ignore events;
 * events during evaluation, or a real result reaching a dispatcher that has already transitioned
 * and is not terminated, throw.
 */
package com.instacart.formula.internal

import com.instacart.formula.Listener
import com.instacart.formula.Transition

/**
 * Listener that dispatches the transition for an event, as long as it is still attached to a dispatcher.
 */
internal class ListenerImpl<Input, State, Event> : Listener<Any?>, () -> Unit {
  var key: Any?
  var transition: Transition<in Input, State, in Event>? = null
  var transitionDispatcher: TransitionDispatcher<out Input, State>? = null

  constructor(key: Any?) {
    this.key = key
  }

  override operator fun invoke(event: Any?) {
    val dispatcher: TransitionDispatcher<Input, State> = transitionDispatcher as TransitionDispatcher<Input, State>? ?: return
    val safeTransition = transition ?: return
    // The transition runs before the running check, so it still runs for an event that then
    // throws.
    val result = with(safeTransition) { dispatcher.toResult(event as Event) }

    if (!dispatcher.running) {
        throw IllegalStateException("Transitions are not allowed during evaluation")
    }

    if (result == Transition.Result.None) {
      return
    }
    // A result after an earlier transition means this listener came from a stale evaluation.
    if (!dispatcher.terminated && dispatcher.transitionId.hasTransitioned()) {
      throw IllegalStateException("Transition already happened. This is using old event listener: $result.")
    }

    dispatcher.handleTransition(result)
  }

  override fun invoke() = invoke(Unit)
}
