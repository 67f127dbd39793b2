/*
 * Zero-argument function that, when invoked, hands its stored view binding to the stored
 * one-argument function, deferring that call.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ICWeightsMeasuresPriceRowBindRunner(
  private val thisRun: Function1<Any, Unit>,
  private val binding: ViewBinding
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    thisRun.invoke(binding)
  }
}
