/*
 * Wraps each emitted row list in a Content value, paired with the container fixed at construction,
 * so this mapper never yields a loading or error state.
 */
package com.instacart.client.express.containers

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.Type
import io.reactivex.rxjava3.functions.Function

internal class ContainerRowsMapper<T : Any, R : Any>(
    private val container: ICComputedContainer<ICLoggedInAppConfiguration>
) : Function<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R {
    // the emitted rows are passed through unchanged together with their container
    val data = ICExpressContainerFormula.State.ContainerAndRows(t as List<Nothing>, container)
    return Type.Content(data) as R
  }
}
