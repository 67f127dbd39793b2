/*
 * Delivers items and terminal signals to one Subscriber or Observer, using a shared AtomicInteger
 * work counter so calls never overlap and a shared AtomicThrowable to collect errors. A terminal
 * method signals only when it finds the counter at zero. onNext raises the counter to one while it
 * delivers an item, and it sends the terminal signal itself if another thread raised the counter
 * in the meantime.
 */
package com.instacart.client.returns

import io.reactivex.Observer
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Subscriber

/**
 * Helpers that serialize terminal and item signals to a subscriber or observer through a work counter.
 */
object RDimen {

  @JvmStatic
  fun onComplete(subscriber: Subscriber<*>, wip: AtomicInteger, error: AtomicThrowable) {
    // Only the caller that moves the counter from zero signals. Otherwise the onNext that is still
    // running sees the raised count and terminates in its place.
    if (wip.getAndIncrement() == 0) {
      val e = error.terminate()
      if (e != null) {
        subscriber.onError(e)
      } else {
        subscriber.onComplete()
      }
    }
  }

  @JvmStatic
  fun onError(subscriber: Subscriber<*>, e: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
    // addThrowable fails once the error holder is terminated, so a late error goes to the global
    // RxJava error handler instead of the subscriber.
    if (error.addThrowable(e)) {
      if (wip.getAndIncrement() == 0) {
        subscriber.onError(error.terminate())
      }
    } else {
      RxJavaPlugins.onError(e)
    }
  }

  @JvmStatic
  fun <T> onNext(subscriber: Subscriber<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable) {
    // An item that arrives while another emission or a terminal signal is in progress is not
    // delivered.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
      subscriber.onNext(value)
      if (wip.decrementAndGet() != 0) {
        val e = error.terminate()
        if (e != null) {
          subscriber.onError(e)
        } else {
          subscriber.onComplete()
        }
      }
    }
  }

  /**
   * Mixes the bits of the given hash code.
   */
  @JvmStatic
  fun scrambleHash(hash: Int): Int = (Integer.rotateLeft(hash * -0x3361d2af, 15) * 461845907).toInt()

  @JvmStatic
  fun onComplete(observer: Observer<*>, wip: AtomicInteger, error: AtomicThrowable) {
    if (wip.getAndIncrement() == 0) {
      val e = error.terminate()
      if (e != null) {
        observer.onError(e)
      } else {
        observer.onComplete()
      }
    }
  }

  @JvmStatic
  fun onError(observer: Observer<*>, e: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
    if (error.addThrowable(e)) {
      if (wip.getAndIncrement() == 0) {
        observer.onError(error.terminate())
      }
    } else {
      RxJavaPlugins.onError(e)
    }
  }

  /**
   * Observer counterpart of the Subscriber onNext above, following the same counter protocol.
   */
  @JvmStatic
  fun <T : Any> onNext(observer: Observer<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable) {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
      observer.onNext(value)
      if (wip.decrementAndGet() != 0) {
        val e = error.terminate()
        if (e != null) {
          observer.onError(e)
        } else {
          observer.onComplete()
        }
      }
    }
  }

}
