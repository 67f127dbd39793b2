package com.instacart.formula

/**
 * A source of events that a formula runs while it declares it. Streams are told apart by [key]: a
 * stream keeps running across evaluations while the same key is declared, and is cancelled once it
 * is no longer declared.
 */
interface Stream<out Event> {

  /**
   * Starts the stream; [send] delivers an event to the formula. The returned [Cancelable] stops it.
   */
  fun start(send: (Event) -> Unit): Cancelable?

  fun key(): Any? = null

  companion object {
    /**
     * Emits [data] once when started. A new value starts it again.
     */
    fun <Data> onData(data: Data): Stream<Data> = StartEventStream(data)

    /**
     * Emits once when the formula starts declaring it.
     */
    fun onInit(): Stream<Unit> = StartEventStream(Unit)
  }
}
