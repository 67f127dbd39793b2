/*
 * Maps an event to the time it was serialized, for use as an RxJava mapping function.
 */
package com.instacart.client.toast

import com.instacart.client.backgroundactions.ICBackgroundActionEvent
import com.instacart.client.core.time.Milliseconds

import io.reactivex.rxjava3.functions.Function

object ICToastFirebaseSerializedAtFunction : Function<Any, Milliseconds> {
  override fun apply(
      it: Any
  ): Milliseconds {
    // Throws ClassCastException if the input is not a background action event.
    return (it as ICBackgroundActionEvent<*>).serializedAt
  }
}
