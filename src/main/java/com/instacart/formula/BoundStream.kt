package com.instacart.formula

import com.instacart.formula.internal.ListenerImpl

/**
 * A stream declared by an evaluation together with the listener its events go to.
 */
class BoundStream<Event> internal constructor(
  internal val key: Any,
  internal val stream: Stream<Event>,
  internal val listener: ListenerImpl<*, *, Event>
)
