package com.instacart.formula.events

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Events are added to [queue] and delivered by [purgeQueue]; while nobody listens they stay queued
 * and are delivered to the next subscriber.
 */
class ICBufferedEventStream<Event : Any> : ICEventStream<Event> {
  val queue: MutableList<Event> = ArrayList()
  private val relay = PublishRelay.create<Event>()

  fun purgeQueue() {
    if (!relay.hasObservers()) return
    while (queue.isNotEmpty()) relay.accept(queue.removeAt(0))
  }

  override fun observable(): Observable<Event> = Observable.defer {
    val pending = queue.toList()
    queue.clear()
    relay.startWithIterable(pending)
  }
}
