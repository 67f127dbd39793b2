/*
 * Maps replacement request events for RxJava. On content, it pushes the returned data dependencies
 * into the shared ICDataDependenciesUseCase, then replaces the value with the replacement's
 * action. Error and loading events pass through unchanged, and any other type throws.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.order.changes.ICDataDependenciesUpdate
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class ICReplaceItemContentMapper(
  private val useCase: ICOrderChangesReplacementUseCase,
  private val dataQty: ICOrderChangesReplacementDataQty
) : Function<UCT<*>, Any> {

  override fun apply(uct: UCT<*>): Any {
    return when (val lce = uct.asLceType()) {
      is Type.Content -> {
        val updatedDependencies = (lce.value as ICDataDependenciesUpdate).meta.dataDependencies
        useCase.dataDependencies.updateDependencies(updatedDependencies)
        // The server's update is not passed on. Downstream receives the replacement's own action
        // as content.
        Type.Content(dataQty.data.action)
      }

      is Type.Error.ThrowableType -> lce

      is Type.Loading.UnitType -> lce

      else -> throw IllegalStateException("this should not happen: $lce")
    }
  }
}
