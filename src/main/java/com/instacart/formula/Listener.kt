package com.instacart.formula

/**
 * An event callback handed out by a formula.
 */
interface Listener<in Event> : (Event) -> Unit

fun <Event> Listener(listener: (Event) -> Unit): Listener<Event> = object : Listener<Event> {
  override fun invoke(event: Event) = listener(event)
}

operator fun Listener<Unit>.invoke() = invoke(Unit)
