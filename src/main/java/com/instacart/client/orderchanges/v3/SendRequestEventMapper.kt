/*
 * Turns each send-request response into a result that carries no data. On success it also hands
 * the returned data dependencies to the formula's use case, the same one whose stream the formula
 * reads.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.order.changes.ICDataDependenciesUpdate
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class SendRequestEventMapper(
    private val formula: ICOrderChangesV3Formula
) : Function<UCT<ICDataDependenciesUpdate>, UCT<Unit>> {
    override fun apply(t: UCT<ICDataDependenciesUpdate>): UCT<Unit> {
        return when (val type = t.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> type
            is Type.Content<*> -> {
                // The Content branch of the source holds an ICDataDependenciesUpdate, so the cast
                // matches the request's response type.
                val event = type.value as ICDataDependenciesUpdate
                formula.dataDependencies.updateDependencies(event.meta.dataDependencies)
                Type.Content(Unit)
            }
            else -> error("this should not happen: $type")
        }
    }
}
