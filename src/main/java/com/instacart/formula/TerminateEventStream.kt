package com.instacart.formula

/**
 * Emits once when it is stopped, which happens when the formula is removed.
 */
object TerminateEventStream : Stream<Unit> {
  override fun start(send: (Unit) -> Unit): Cancelable {
    return Cancelable { send(Unit) }
  }

  override fun key(): Any = this
}
