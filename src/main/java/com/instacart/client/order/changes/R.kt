/*
 * Holds static helpers: one applies a 400 ms threshold to a Single and then moves its result onto
 * the Android main thread, and another turns a service tag's color text into a color int.
 */
package com.instacart.client.order.changes

import android.graphics.Color

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.core.rx.threshold
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class R {
  object string {
    @JvmStatic
    fun <T : Any> Single<T>.enforceMinimumExecutionTime(): Single<T> {
      // observeOn comes after threshold, so subscribers get the result on the main thread
      // whichever thread the threshold step ends on.
      return this.threshold(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The JvmName avoids a JVM signature clash, since the extension above also compiles to a
     * static method taking a single Single.
     */
    @JvmStatic
    @JvmName("enforceMinimumExecutionTimeOf")
    fun <T : Any> enforceMinimumExecutionTime(single: Single<T>): Single<T> = single.enforceMinimumExecutionTime()

    @JvmStatic
    fun parseColor(tag: ICTieredServiceOptions.ServiceTag): Int {
      // If parsing yields null, the chain short-circuits and the color is black.
      return ICColorUtils.parse(tag.color)?.toInt()?.let { ICColor(it).colorInt } ?: Color.BLACK
    }
  }

  object layout
}
