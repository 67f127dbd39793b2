package com.instacart.formula

import com.instacart.formula.internal.JoinedKey

/**
 * Collects the streams an evaluation declares, each with the transition its events go to.
 */
class StreamBuilder<out Input, State> internal constructor(
  private val context: FormulaContext<Input, State>
) {
  internal val streams = mutableListOf<BoundStream<*>>()

  val input: Input get() = context.input
  val state: State get() = context.state

  fun <Event> events(stream: Stream<Event>, transition: Transition<Input, State, Event>) {
    var key: Any = JoinedKey(stream::class, stream.key())
    // The same stream declared twice gets a position, so both run.
    var index = 1
    while (streams.any { it.key == key }) key = JoinedKey(key, index++)
    streams += BoundStream(key, stream, context.listener(JoinedKey(StreamBuilder::class, key), transition))
  }

  fun <Event> onEvent(stream: Stream<Event>, transition: Transition<Input, State, Event>) {
    events(stream, transition)
  }

  @JvmName("onEventOf")
  fun <Event> Stream<Event>.onEvent(transition: Transition<Input, State, Event>) {
    events(this, transition)
  }
}
