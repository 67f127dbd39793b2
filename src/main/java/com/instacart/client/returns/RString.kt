/*
 * Gathers static helpers for clamping and copying insets, choosing an RxJava single-producer
 * queue, and draining queued items to a subscriber after the source has completed. The drain
 * shares an AtomicLong with its caller, in which the top bit flags completion and the lower bits
 * count outstanding requests.
 */
package com.instacart.client.returns

import com.facebook.common.R
import com.google.accompanist.insets.Insets
import com.google.accompanist.insets.MutableInsets
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.BooleanSupplier
import io.reactivex.internal.fuseable.SimpleQueue
import io.reactivex.internal.queue.SpscArrayQueue
import io.reactivex.internal.queue.SpscLinkedArrayQueue
import java.util.Queue
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import org.reactivestreams.Subscriber

object RString {

  /**
   * Coerce values within preset minimums
   */
  @JvmStatic
  fun coerceEachDimensionAtLeast(insets: Insets, minimumValue: Insets): Insets {
    // When every side already meets its minimum, the same insets object is returned. Otherwise a
    // new MutableInsets takes the larger value for each side, for example (0,10,0,5) with minimum
    // (8,8,8,8) gives (8,10,8,8).
    return insets.takeIf {
      it.left >= minimumValue.left && it.top >= minimumValue.top
        && it.right >= minimumValue.right && it.bottom >= minimumValue.bottom
    } ?: MutableInsets(
      max(insets.left, minimumValue.left),
      max(insets.top, minimumValue.top),
      max(insets.right, minimumValue.right),
      max(insets.bottom, minimumValue.bottom)
    )
  }

  /**
   * A negative capacity hint selects an unbounded queue.
   */
  @JvmStatic
  fun <T> createQueue(capacityHint: Int): SimpleQueue<T> {
    if (capacityHint < 0) {
      // For example, -16 gives an unbounded linked queue that grows in chunks of 16, while 16
      // gives a bounded array queue.
      return SpscLinkedArrayQueue<T>(-capacityHint)
    }
    return SpscArrayQueue<T>(capacityHint)
  }

  /**
   * Drains the queue after completion as far as requested; the top bit of the request count marks completion.
   */
  @JvmStatic
  fun <T> postCompleteDrain(
    requested: Long,
    subscriber: Subscriber<in T>,
    queue: Queue<T>,
    state: AtomicLong,
    isCancelled: BooleanSupplier,
  ): Boolean {
    var current = requested
    // emitted keeps the completion bit of requested so it can be compared directly with the state
    // value. Only its lower bits count delivered items.
    var emitted = current and Long.MIN_VALUE
    while (true) {
      if (emitted != current) {
        val cancelled = try {
          isCancelled.asBoolean
        } catch (e: Throwable) {
          Exceptions.throwIfFatal(e)
          true
        }
        if (cancelled) {
          return true
        }
        val value = queue.poll()
        if (value == null) {
          subscriber.onComplete()
          return true
        }
        subscriber.onNext(value)
        emitted += 1L
        continue
      }
      val cancelled = try {
        isCancelled.asBoolean
      } catch (e: Throwable) {
        Exceptions.throwIfFatal(e)
        true
      }
      if (cancelled) {
        return true
      }
      if (queue.isEmpty()) {
        subscriber.onComplete()
        return true
      }
      current = state.get()
      // No new requests arrived, so the emitted count is subtracted from state. For example, state
      // MIN_VALUE|2 after two items drops to MIN_VALUE, and returning false tells the caller that
      // further items wait for the next request.
      if (current == emitted) {
        current = state.addAndGet(-(emitted and Long.MAX_VALUE))
        if ((Long.MAX_VALUE and current) == 0L) {
          return false
        }
        emitted = current and Long.MIN_VALUE
      }
    }
  }

  @JvmStatic
  internal fun updateFrom(insets: MutableInsets, source: androidx.core.graphics.Insets) {
    insets.left = source.left
    insets.top = source.top
    insets.right = source.right
    insets.bottom = source.bottom
  }
}
