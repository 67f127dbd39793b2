/*
 * Supplies the current wall-clock time from System.currentTimeMillis, wrapped as Milliseconds,
 * each time call runs.
 */
package com.instacart.client.toast

import com.instacart.client.core.time.Milliseconds

import java.util.concurrent.Callable

object ICToastFirebaseCurrentTimeCallable : Callable<Milliseconds> {
  override fun call(): Milliseconds {
    return Milliseconds(System.currentTimeMillis())
  }
}
