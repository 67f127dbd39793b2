/*
 * Maps every boolean emission to Unit, discarding the value, for Rx streams.
 */
package com.instacart.client.browse.containers

import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal object ICBooleanToUnitMapper : Function<Boolean, Unit> {
  override fun apply(t: Boolean) { }
}
