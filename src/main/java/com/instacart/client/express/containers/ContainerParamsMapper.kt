/*
 * Turns a loading, content or error value holding a raw container into the same state holding a
 * computed container, built from the stored params and the container's initial step. Loading and
 * error pass through unchanged, and any other kind throws.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class ContainerParamsMapper<T : Any, R : Any>(
    private val params: ICContainerParams<*>
) : Function<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R {
    val appConfig = (t as UCT<*>).asLceType()
    return when {
      appConfig is Type.Loading.UnitType -> appConfig as R
      appConfig is Type.Content -> {
        // Content must be an ICContainer, or this cast throws.
        val container = appConfig.value as ICContainer
        Type.Content(ICComputedContainer(params, container, container.initialStep)) as R
      }
      appConfig is Type.Error.ThrowableType -> appConfig as R
      else -> throw IllegalStateException("this should not happen: $appConfig")
    }
  }
}
