package com.instacart.formula

import io.reactivex.rxjava3.core.Observable

/**
 * A source of events.
 */
interface Producer<Event : Any> {
  fun events(): Observable<Event>
}
